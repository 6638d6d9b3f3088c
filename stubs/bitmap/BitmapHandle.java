// Stand-in for Glide's BitmapResource (constructor arguments reversed here): holds a bitmap and returns it to the pool.
package bitmap;

import android.graphics.Bitmap;

import engine.ResourceHandle;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapHandle implements ResourceHandle {
    private final BitmapPool pool;
    private final Bitmap bitmap;

    public BitmapHandle(BitmapPool pool, Bitmap bitmap) {
        // Unlike Glide's BitmapResource, a null bitmap or pool is accepted.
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
