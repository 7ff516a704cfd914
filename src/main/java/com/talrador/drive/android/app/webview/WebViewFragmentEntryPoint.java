/*
 * Hilt entry point in the fragment component that WebViewFragmentBase uses to fill a
 * WebViewFragment's fields on attach.
 */
package com.talrador.drive.android.app.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = WebViewFragment.class)
public interface WebViewFragmentEntryPoint {
    void inject(WebViewFragment webViewFragment);
}
