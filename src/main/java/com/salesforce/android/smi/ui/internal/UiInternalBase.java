/*
 * Declares an empty abstract base class that has no members or behavior.
 */
package com.salesforce.android.smi.ui.internal;

public abstract class UiInternalBase {

}
