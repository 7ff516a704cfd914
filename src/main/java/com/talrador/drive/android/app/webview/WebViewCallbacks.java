/*
 * Host callbacks for web content, adding navigation, page-finished and error hooks to
 * WaitDialogHost.
 */
package com.talrador.drive.android.app.webview;

import com.talrador.drive.android.app.WaitDialogHost;

public interface WebViewCallbacks extends WaitDialogHost {
    void navigateTo(String token);

    void onPageFinished();

    void showError(String url);
}
