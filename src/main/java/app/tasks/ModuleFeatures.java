/*
 * Holds a fixed Feature array and reports it as the optional features of a module API.
 */
package app.tasks;

import com.google.android.gms.common.Feature;
import com.google.mlkit.common.sdkinternal.OptionalModuleUtils;

public final class ModuleFeatures implements com.google.android.gms.common.api.OptionalModuleApi {
    public final Feature[] features;

    public ModuleFeatures(Feature[] featureArray) {
        this.features = featureArray;
    }

    @Override
    public final Feature[] getOptionalFeatures() {
        Feature[] unused = OptionalModuleUtils.EMPTY_FEATURES;
        // Returns the stored array itself, so changes a caller makes to it are seen by later
        // calls.
        return this.features;
    }
}
