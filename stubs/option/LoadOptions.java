// Stand-in for Glide's Options as ResponseHandler's transcoder role names it: no options are read.
package option;

public final class LoadOptions {
}
