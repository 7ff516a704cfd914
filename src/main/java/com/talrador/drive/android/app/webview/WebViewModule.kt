package com.talrador.drive.android.app.webview

import com.talrador.drive.android.app.di.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The web view screen's module in the activity subcomponents (di.ActivityBindingModule): its
 * fragment injector (WebViewModule_WebviewFragment).
 */
@Module
abstract class WebViewModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun webviewFragment(): WebViewFragment
}
