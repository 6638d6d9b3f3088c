// Stand-in for Glide's DefaultOnHeaderDecodedListener (its constructor takes Glide's Options): sizes an ImageDecoder decode to the request.
package decoder;

import android.graphics.ImageDecoder;
import android.util.Size;

import com.bumptech.glide.load.Options;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    /** Glide's Target.SIZE_ORIGINAL: use the source size. */
    private static final int SIZE_ORIGINAL = Integer.MIN_VALUE;
    /** Glide's smallest target side that may use a hardware bitmap. */
    private static final int MIN_HARDWARE_SIDE = 128;
    private final int width;
    private final int height;

    /**
     * Options is ignored; Glide's listener takes decode format, downsample strategy and hardware
     * permission from it.
     */
    public HeaderDecodedListener(int width, int height, Options options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width < MIN_HARDWARE_SIDE || height < MIN_HARDWARE_SIDE) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        Size size = info.getSize();
        int targetWidth = width == SIZE_ORIGINAL ? size.getWidth() : width;
        int targetHeight = height == SIZE_ORIGINAL ? size.getHeight() : height;
        // Glide's default strategy (CENTER_OUTSIDE): the scale at which the image just covers the target.
        float scale = Math.max((float) targetWidth / size.getWidth(), (float) targetHeight / size.getHeight());
        decoder.setTargetSize(Math.round(scale * size.getWidth()), Math.round(scale * size.getHeight()));
    }
}
