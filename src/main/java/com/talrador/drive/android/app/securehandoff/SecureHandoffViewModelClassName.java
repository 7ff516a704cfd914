package com.talrador.drive.android.app.securehandoff;

/**
 * Fully qualified name of the secure handoff view model class.
 */
public abstract class SecureHandoffViewModelClassName {
    /**
     * Public and not final, so any code may reassign it; the string is not checked against a class
     * at compile time.
     */
    public static String className = "com.talrador.drive.android.app.securehandoff.SecureHandoffViewModel";
}
