package app.tasks;

import com.google.android.gms.common.Feature;

public final class ModuleFeatures implements com.google.android.gms.common.api.e_2 {
    public final Feature[] features;

    public ModuleFeatures(Feature[] featureArray) {
        this.features = featureArray;
    }

    @Override
    public final Feature[] l() {
        // Reading this static field makes sure FeatureRegistry is initialized; the instance array
        // is what gets returned.
        Feature[] unused = FeatureRegistry.features;
        return this.features;
    }
}
