/*
 * Creates a fresh WebViewPresenter through its no-argument constructor on every call.
 */
package com.talrador.drive.android.app.webview;

import dagger.internal.Factory;

public abstract class WebViewPresenterFactory implements Factory<WebViewPresenter> {
    public static WebViewPresenter newInstance() {
        return new WebViewPresenter();
    }
}
