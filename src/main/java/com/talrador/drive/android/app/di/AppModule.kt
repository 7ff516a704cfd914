/*
 * Makes the Application injectable wherever a plain Context is requested.
 */
package com.talrador.drive.android.app.di

import android.app.Application
import android.content.Context
import dagger.Binds
import dagger.Module

@Module
abstract class AppModule {

    @Binds
    abstract fun bindContext(application: Application): Context

}
