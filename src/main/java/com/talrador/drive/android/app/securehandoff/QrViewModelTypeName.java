package com.talrador.drive.android.app.securehandoff;

/**
 * Fully qualified name of the secure handoff QR view model class.
 */
public abstract class QrViewModelTypeName {
    /**
     * Same string as QrViewModelClassName.className; they are separate fields, so changing one
     * does not change the other.
     */
    public static String className = "com.talrador.drive.android.app.securehandoff.ViewModelSecureHandoffQr";
}
