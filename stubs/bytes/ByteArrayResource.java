// Stand-in for Glide's BytesResource (unpublished under this name): a resource holding a byte array.
package bytes;

import resource.CachedResource;

public final class ByteArrayResource implements CachedResource {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    /** A byte array has nothing to give back. */
    @Override
    public void release() {
    }
}
