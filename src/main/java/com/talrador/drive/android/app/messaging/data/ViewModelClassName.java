/*
 * Holds one mutable public string giving a view-model class by fully qualified name.
 */
package com.talrador.drive.android.app.messaging.data;

public abstract class ViewModelClassName {
    public static String className = "com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel";
}
