/*
 * Abstract view-model component type that joins Hilt's ViewModelComponent with the entry point
 * HiltViewModelFactory uses to obtain view-model factories.
 */
package com.talrador.drive.android.app;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelEntryComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
