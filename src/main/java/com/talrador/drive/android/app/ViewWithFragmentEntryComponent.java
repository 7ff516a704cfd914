/*
 * Abstract component type for fragment-hosted views; it only wraps Hilt's
 * ViewWithFragmentComponent.
 */
package com.talrador.drive.android.app;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewWithFragmentEntryComponent implements ViewWithFragmentComponent, GeneratedComponent {
}
