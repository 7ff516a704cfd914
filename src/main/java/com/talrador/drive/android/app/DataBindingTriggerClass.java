/*
 * Empty class whose only role is carrying the androidx data binding BindingBuildInfo annotation.
 */
package com.talrador.drive.android.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
