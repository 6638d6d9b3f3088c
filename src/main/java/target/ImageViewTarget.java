/*
 * Shows image-load results in an ImageView, as a Bitmap or a Drawable depending on kind, and works
 * out the size a load should aim for. getSize answers at once when both dimensions are usable;
 * otherwise it queues the callback and attaches one pre-draw listener to the view tree, and
 * clearResource detaches that listener and drops the queue. An Animatable result is started when
 * shown, restarted and stopped by onStart and onStop, and stopped when cleared. The current
 * request is kept as a keyed view tag.
 */
package target;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import request.Request;

import request.SizeReadyCallback;

import sizing.PreDrawSizeListener;

public final class ImageViewTarget implements Target {
    /**
     * Non-null only while the shown resource is Animatable; placeholder, error and clear each
     * reset it to null.
     */
    public Animatable animatable;
    // 0 shows Bitmap resources, anything else shows Drawable resources.
    public final int kind;
    public final ImageView view;
    /**
     * Holds the view, the pending size callbacks and the pre-draw listener shared by getSize,
     * removeSizeCallback and clearResource.
     */
    public final SizeDeterminer sizeDeterminer;

    @Override // target.Target
    public final void removeSizeCallback(SizeReadyCallback sizeReadyCallback) {
        this.sizeDeterminer.callbacks.remove(sizeReadyCallback);
    }

    @Override // target.Target
    public final void setRequestTag(Request request) {
        // Stored under the same key that getRequestTag reads.
        this.view.setTag(2131296611, request);
    }

    /**
     * A null resource clears the image; kind 0 casts to Bitmap, so passing a Drawable to a kind-0
     * target throws a ClassCastException.
     */
    public final void setResource(Object obj) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                this.view.setImageBitmap(bitmap);
                break;
            default:
                Drawable drawable = (Drawable) obj;
                this.view.setImageDrawable(drawable);
                break;
        }
    }

    @Override // lifecycle.LifecycleListener
    public final void onDestroy() {
    }

    @Override // lifecycle.LifecycleListener
    public final void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override // lifecycle.LifecycleListener
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    public final String toString() {
        return "Target for: " + this.view;
    }

    public ImageViewTarget(ShapeableImageView shapeableImageView, int i) {
        this.kind = i;
        this.view = shapeableImageView;
        this.sizeDeterminer = new SizeDeterminer(shapeableImageView);
    }

    @Override // target.Target
    public final void showError(Drawable drawable) {
        // The old resource is cleared before the error drawable is shown, and the animatable
        // reference is dropped.
        setResource(null);
        this.animatable = null;
        this.view.setImageDrawable(drawable);
    }

    @Override // target.Target
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        View view = sizeDeterminer.view;
        // Horizontal padding is summed, for example 8 left and 8 right give 16, and passed to
        // getDimension along with the measured width and the layout width.
        int i = view.getPaddingLeft();
        int i3 = view.getPaddingRight() + i;
        ViewGroup.LayoutParams layoutParamsGetLayoutParams = view.getLayoutParams();
        int width = layoutParamsGetLayoutParams != null ? layoutParamsGetLayoutParams.width : 0;
        int dimension = sizeDeterminer.getDimension(view.getWidth(), width, i3);
        int i4 = view.getPaddingTop();
        int i5 = view.getPaddingBottom() + i4;
        ViewGroup.LayoutParams layoutParamsGetLayoutParams2 = view.getLayoutParams();
        int height = layoutParamsGetLayoutParams2 != null ? layoutParamsGetLayoutParams2.height : 0;
        int dimension2 = sizeDeterminer.getDimension(view.getHeight(), height, i5);
        // Positive values and Integer.MIN_VALUE count as ready; zero or another negative value in
        // either dimension defers the callback, so width 200 with height 0 is queued.
        if (dimension > 0 || dimension == Integer.MIN_VALUE) {
            if (dimension2 > 0 || dimension2 == Integer.MIN_VALUE) {
                sizeReadyCallback.onSizeReady(dimension, dimension2);
                return;
            }
        }
        ArrayList arrayList = sizeDeterminer.callbacks;
        // A callback already waiting is not queued again.
        if (!arrayList.contains(sizeReadyCallback)) {
            arrayList.add(sizeReadyCallback);
        }
        // Only one pre-draw listener is attached, however many callbacks are waiting.
        if (sizeDeterminer.preDrawListener == null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            PreDrawSizeListener preDrawListener = new PreDrawSizeListener(sizeDeterminer);
            sizeDeterminer.preDrawListener = preDrawListener;
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
        }
    }

    @Override // target.Target
    public final void showPlaceholder(Drawable drawable) {
        setResource(null);
        this.animatable = null;
        this.view.setImageDrawable(drawable);
    }

    @Override // target.Target
    public final Request getRequestTag() {
        // Returns null when no tag is set and throws when the tag under this key is not a Request.
        Object tag = this.view.getTag(2131296611);
        if (tag != null) {
            if (tag instanceof Request) {
                return (Request) tag;
            }
            throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
        }
        return null;
    }

    @Override // target.Target
    public final void clearResource(Drawable drawable) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
        // The observer is only asked to remove the listener while it is alive, but the listener
        // reference and the callbacks are dropped either way.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
        }
        sizeDeterminer.preDrawListener = null;
        sizeDeterminer.callbacks.clear();
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        this.animatable = null;
        this.view.setImageDrawable(drawable);
    }

    @Override // target.Target
    public final void showResource(Object obj) {
        setResource(obj);
        // A non-animatable result clears any earlier animatable reference; an animatable one is
        // kept and started at once.
        if (!(obj instanceof Animatable)) {
            this.animatable = null;
        } else {
            Animatable animatable = (Animatable) obj;
            this.animatable = animatable;
            animatable.start();
        }
    }
}
