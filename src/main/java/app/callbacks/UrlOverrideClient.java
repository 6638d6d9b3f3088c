/*
 * Sets how a WebView handles link navigation, using a mode fixed at construction.
 */
package app.callbacks;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient {
    /**
     * Mode 0 loads each URL from the String callback into the same WebView. For request callbacks,
     * 1 blocks loading, 2 lets the WebView load the URL itself, and other values use the default.
     */
    public final int mode;

    public UrlOverrideClient(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mode == 0) {
            view.loadUrl(url);
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 1:
                return true;
            case 2:
                return false;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
