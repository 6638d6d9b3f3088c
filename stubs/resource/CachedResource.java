// Stand-in for Glide's Resource (recycle() there, release() here): a value that can be handed back when done.
package resource;

public interface CachedResource {
    Object get();

    void release();
}
