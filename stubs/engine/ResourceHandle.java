// Stand-in for Glide's Resource<T> (generic, so no alias fits): gives access to a loaded value.
package engine;

public interface ResourceHandle {
    Object get();
}
