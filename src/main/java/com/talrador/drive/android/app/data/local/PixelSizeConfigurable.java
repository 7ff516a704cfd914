/*
 * Declares a chainable setPixelSize(Context, float) and a static helper that fills in a default
 * dpi before forwarding the call to the given implementation.
 */
package com.talrador.drive.android.app.data.local;

import android.content.Context;

public interface PixelSizeConfigurable {

    PixelSizeConfigurable setPixelSize(Context context, float dpi);


    abstract class PixelSizeConfigurableDefaults {

        /**
         * Calls {@link PixelSizeConfigurable#setPixelSize} with Kotlin default arguments; bit 2 of {@code mask}
         * selects the default size.
         */
        public static PixelSizeConfigurable setPixelSizeWithDefaults(
                PixelSizeConfigurable PixelSizeConfigurable,
                Context context,
                float dpi,
                int mask,
                Object module
        ) {
            // A non-null module argument always ends in UnsupportedOperationException, before any
            // default is applied.
            if (module != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setPixelSize");
            }

            // Only the bit with value 2 matters: a mask of 2 or 3 replaces the passed dpi with 60,
            // while 0 or 1 keeps it.
            if ((mask & 2) != 0) {
                dpi = 60.0F;
            }

            return PixelSizeConfigurable.setPixelSize(context, dpi);
        }
    }
}
