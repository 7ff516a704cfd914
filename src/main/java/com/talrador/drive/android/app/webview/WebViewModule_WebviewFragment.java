/*
 * Declares a Dagger subcomponent with the FragmentScoped scope. Its factory creates an
 * AndroidInjector that injects a WebViewFragment.
 */
package com.talrador.drive.android.app.webview;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WebViewModule_WebviewFragment.WebViewFragmentSubcomponent.class)
public abstract class WebViewModule_WebviewFragment {

    @FragmentScoped
    @Subcomponent
    public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewFragment> {}
    }
}
