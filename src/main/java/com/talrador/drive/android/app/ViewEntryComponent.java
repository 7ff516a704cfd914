/*
 * Abstract view-level component type over Hilt's ViewComponent, with no entry points added.
 */
package com.talrador.drive.android.app;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewEntryComponent implements ViewComponent, GeneratedComponent {
}
