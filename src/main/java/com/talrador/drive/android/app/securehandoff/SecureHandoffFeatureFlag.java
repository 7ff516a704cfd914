/*
 * A static switch whose isEnabled check is hard-wired on.
 */
package com.talrador.drive.android.app.securehandoff;

public abstract class SecureHandoffFeatureFlag {

    /**
     * @return always {@code true}.
     */
    public static boolean isEnabled() {
        return true;
    }
}
