package com.jalrador.sdk2.inquiry.internal

import android.app.Application
import android.content.Context
import android.view.Window
import coil3.ImageLoader
import dagger.Module
import dagger.Provides

/**
 * The inquiry's host-given dependencies (written from its factories: ApplicationFactory, ContextFactory,
 * WindowFactory, ImageLoaderFactory): the screen's context and window, and the image loader of the steps.
 */
@Module
class AppModule(private val context: Context, private val window: Window) {
  @Provides
  fun provideApplication(): Application = context.applicationContext as Application

  @Provides
  fun provideContext(): Context = context

  @Provides
  fun provideWindow(): Window = window

  @Provides
  fun provideImageLoader(context: Context): ImageLoader = ImageLoader.Builder(context).build()
}
