// Stand-in for Glide's BitmapPool: takes back bitmaps for reuse.
package pool;

import android.graphics.Bitmap;

public interface BitmapStore {
    void put(Bitmap bitmap);
}
