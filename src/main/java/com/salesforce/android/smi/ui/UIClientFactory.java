/*
 * Builds a UIClient from a UIConfiguration through its single create method.
 */
package com.salesforce.android.smi.ui;

public interface UIClientFactory {
    UIClient create(UIConfiguration config);
}
