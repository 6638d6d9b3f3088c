// Stand-in for Glide's BitmapResource (constructor arguments reversed here): holds a bitmap and returns it to the pool.
package bitmap;

import android.graphics.Bitmap;

import engine.ResourceHandle;
import pool.BitmapStore;

public final class BitmapHandle implements ResourceHandle {
    private final BitmapStore pool;
    private final Bitmap bitmap;

    public BitmapHandle(BitmapStore pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    public void recycle() {
        pool.put(bitmap);
    }
}
