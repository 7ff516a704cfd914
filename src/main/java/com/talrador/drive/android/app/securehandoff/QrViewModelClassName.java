package com.talrador.drive.android.app.securehandoff;

/**
 * Fully qualified name of the secure handoff QR view model class.
 */
public abstract class QrViewModelClassName {
    /**
     * Public and not final, so any code may reassign it; nothing checks this string against the
     * class at compile time.
     */
    public static String className = "com.talrador.drive.android.app.securehandoff.ViewModelSecureHandoffQr";
}
