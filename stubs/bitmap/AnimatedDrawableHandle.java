// Stand-in for Glide's AnimatedImageDecoder.AnimatedImageDrawableResource (private there): holds an animated drawable.
package bitmap;

import android.graphics.drawable.AnimatedImageDrawable;

import engine.ResourceHandle;

public final class AnimatedDrawableHandle implements ResourceHandle {
    private final AnimatedImageDrawable drawable;

    /** kind is the merged-class selector of the original (2 here); it does not change behaviour. */
    public AnimatedDrawableHandle(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
    }

    @Override
    public AnimatedImageDrawable get() {
        return drawable;
    }

    /** ARGB_8888 bytes of one frame, twice: the frame shown and the frame being decoded. */
    public int getSize() {
        return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4 * 2;
    }

    public void recycle() {
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }
}
