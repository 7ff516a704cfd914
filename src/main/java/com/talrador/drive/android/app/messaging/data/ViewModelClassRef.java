/*
 * Mutable public static field holding the same fully qualified view-model class name.
 */
package com.talrador.drive.android.app.messaging.data;

public abstract class ViewModelClassRef {
    public static String className = "com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel";
}
