/*
 * Abstract activity-level component type that joins the home, login and splash activity entry
 * points with Hilt's activity component and its view-model factory, fragment-builder and
 * view-builder entry points. Callers reach an entry point by casting the component, as
 * BaseTalradorApplication does with ApplicationInjector, so any activity interface that is needed
 * must be listed here.
 */
package com.talrador.drive.android.app;

import com.talrador.drive.android.app.home.HomeActivityEntryPoint;
import com.talrador.drive.android.app.login.LoginActivityEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import com.talrador.drive.android.app.splash.SplashActivityEntryPoint;

public abstract class ActivityEntryComponent implements HomeActivityEntryPoint, LoginActivityEntryPoint, SplashActivityEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
