package com.talrador.drive.android.app.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * A custom scope for objects that live as long as a Fragment.
 */
@Retention(RUNTIME)
@Scope
annotation class FragmentScoped
