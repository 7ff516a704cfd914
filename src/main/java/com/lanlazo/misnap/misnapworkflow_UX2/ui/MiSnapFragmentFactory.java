/*
 * Maps a controller name constant to a fragment created by reflection from a fixed class name, so
 * a module left out of the build yields null instead of a compile-time failure.
 * loadControllerFragment picks the class name for one of five constants and hands it to
 * instantiateFragment, which loads that class and calls its no-argument constructor. Callers must
 * handle a null result both for unknown names and for classes that cannot be loaded or
 * instantiated.
 */
package com.lanlazo.misnap.misnapworkflow_UX2.ui;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class MiSnapFragmentFactory {

    public static final String MISNAP_CONTROLLER = "MISNAP_CONTROLLER";
    public static final String MISNAP_EXTRACTION_CONTROLLER = "MISNAP_EXTRACTION_CONTROLLER";
    public static final String MISNAP_HYBRID_BARCODE_CONTROLLER = "MISNAP_HYBRID_BARCODE_CONTROLLER";
    public static final String MISNAP_BARCODE_CONTROLLER = "MISNAP_BARCODE_CONTROLLER";
    public static final String MISNAP_CREDIT_CARD_CONTROLLER = "MISNAP_CREDIT_CARD_CONTROLLER";

    /**
     * Any exception is logged and turned into null, such as a missing class, an inaccessible
     * constructor, or a class that is not a Fragment.
     */
    private static Fragment instantiateFragment(String name) {
        Fragment newInstance;
        try {
            newInstance = (Fragment) Class.forName(name).newInstance();
        } catch (Exception e) {
            Log.e("MiSnapFragmentFactory", "Unable to load fragment! Did you include it's module in the build.gradle file?", e);
            newInstance = null;
        }
        return newInstance;
    }

    @Nullable
    public static Fragment loadControllerFragment(String controllerName) {
        Fragment requestedFragment;
        // Switching on a String throws NullPointerException when controllerName is null, so null
        // is not treated like an unknown name.
        switch (controllerName) {
            case MISNAP_CONTROLLER:
                requestedFragment = instantiateFragment("com.lanlazo.misnapcontroller.MiSnapFragment");
                break;
            case MISNAP_EXTRACTION_CONTROLLER:
                requestedFragment = instantiateFragment("com.lanlazo.misnapextractioncontroller.MiSnapExtractionFragment");
                break;
            case MISNAP_HYBRID_BARCODE_CONTROLLER:
                requestedFragment = instantiateFragment("com.lanlazo.misnaphybridcontroller.MiSnapHybridFragment");
                break;
            case MISNAP_BARCODE_CONTROLLER:
                requestedFragment = instantiateFragment("com.lanlazo.misnap.barcode.BarcodeFragment");
                break;
            case MISNAP_CREDIT_CARD_CONTROLLER:
                requestedFragment = instantiateFragment("com.lanlazo.creditcardcontroller.CreditCardFragment");
                break;
            default:
                requestedFragment = null;
        }
        return requestedFragment;
    }
}
