// Stand-in for Glide's BitmapEncoder: writes a bitmap to a file, PNG when it has alpha, else JPEG at quality 90; false when that fails.
package bitmap;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.bumptech.glide.load.Options;

public final class BitmapFileEncoder {
    public boolean encode(BitmapHandle handle, File file, Options options) {
        Bitmap bitmap = handle.get();
        // Options never override format or quality here, unlike Glide's encoder.
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            Log.d("BitmapEncoder", "Failed to encode Bitmap", e);
            return false;
        }
    }
}
