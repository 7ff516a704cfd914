package com.talrador.drive.android.app.securehandoff;

/**
 * Fully qualified name of the secure handoff view model class.
 */
public abstract class SecureHandoffViewModelTypeName {
    /**
     * Holds the same string as SecureHandoffViewModelClassName.className; the fields are separate,
     * so changing one leaves the other.
     */
    public static String className = "com.talrador.drive.android.app.securehandoff.SecureHandoffViewModel";
}
