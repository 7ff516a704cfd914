/*
 * View contract for a web content screen: clear the cache, request an access token for a URL, load
 * a URL or reload, on top of ResultCallback.
 */
package com.talrador.drive.android.app.webview;

import com.talrador.drive.android.app.ResultCallback;

public interface WebViewView extends ResultCallback {
    void clearCache();

    void getAccessToken(String url);

    void loadUrl(String url);

    void reload();

    /**
     * Static helper for callers that leave out getAccessToken's argument, for example mask 1 calls
     * getAccessToken(null), while mask 0 passes str through.
     */
    public static abstract class DefaultImpls {
        // Applies the default (null) token when bit 0 of the mask is set.
        public static void getAccessToken$default(WebViewView webViewView, String str, int i, Object obj) {
            // A non-null last argument marks a super call, which this helper rejects by throwing.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccessToken");
            }
            if ((i & 1) != 0) {
                str = null;
            }
            webViewView.getAccessToken(str);
        }
    }
}
