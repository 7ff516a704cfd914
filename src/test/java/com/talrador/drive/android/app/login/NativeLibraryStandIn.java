package com.talrador.drive.android.app.login;

import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands for the app's native library (libnative-lib, built for phones only, not here): it holds the key
 * the app signs request bodies with. The stand-in loads nothing and hands out a key made for this run,
 * which a test shares with the backend stand-in so that it can check the signatures.
 */
@Implements(className = "com.talrador.drive.android.app.Native")
public class NativeLibraryStandIn {

    /** The signing key of this run. */
    public static final String KEY = UUID.randomUUID().toString();

    @Implementation
    protected static void __staticInitializer__() {
        // What the class initializer does, but System.loadLibrary("native-lib"): no such library here.
        ClassLoader loader = NativeLibraryStandIn.class.getClassLoader();
        Class<?> outer = ReflectionHelpers.loadClass(loader, "com.talrador.drive.android.app.Native");
        Class<?> companion = ReflectionHelpers.loadClass(loader, "com.talrador.drive.android.app.Native$Companion");
        ReflectionHelpers.setStaticField(outer, "Companion", ReflectionHelpers.callConstructor(companion));
    }

    @Implements(className = "com.talrador.drive.android.app.Native$Companion")
    public static class Companion {
        @Implementation
        protected String getTalradorHmacSecretKey() {
            return KEY;
        }
    }
}
