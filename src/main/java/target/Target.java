/*
 * Contract for a view that shows load results: it stores the current request, reports its size to
 * callbacks, shows a placeholder, error or result, and reacts to the lifecycle events it inherits.
 */
package target;

import android.graphics.drawable.Drawable;

import lifecycle.LifecycleListener;

import request.Request;

import request.SizeReadyCallback;

public interface Target extends LifecycleListener {
    Request getRequestTag();

    void getSize(SizeReadyCallback sizeReadyCallback);

    void removeSizeCallback(SizeReadyCallback sizeReadyCallback);

    void setRequestTag(Request request);

    void showError(Drawable drawable);

    void showResource(Object obj);

    void showPlaceholder(Drawable drawable);

    // Also drops pending size callbacks before showing the drawable.
    void clearResource(Drawable drawable);
}
