/*
 * A static secure handoff check that takes no input and cannot change.
 */
package com.talrador.drive.android.app.securehandoff;

public abstract class SecureHandoffFeatureToggle {

    /**
     * @return always {@code true}.
     */
    public static boolean isEnabled() {
        return true;
    }
}
