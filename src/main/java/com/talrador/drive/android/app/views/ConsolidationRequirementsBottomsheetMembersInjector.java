/*
 * Static setters that write a ConsolidationRequirementsBottomsheet's preferences and cached
 * profile data straight into its fields.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;

import dagger.MembersInjector;

/**
 * The setters are independent and unchecked, so call order does not matter and null is stored as
 * is.
 */
public abstract class ConsolidationRequirementsBottomsheetMembersInjector implements MembersInjector<ConsolidationRequirementsBottomsheet> {
    public static void injectPreferenceStore(ConsolidationRequirementsBottomsheet instance, DriverPreferences preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    public static void injectProfileStore(ConsolidationRequirementsBottomsheet instance, DriverDataCache profileStore) {
        instance.profileStore = profileStore;
    }
}
