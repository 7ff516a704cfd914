/*
 * The second data layer's feature switches, read from the app's stored settings: GraphQL from the
 * switch HomeActivity stores from Remote Config ("enable_graphql_sockets"); the fit check and the
 * consolidation reads over GraphQL from their own keys, off until a setting turns them on.
 */
package com.talrador.drive.android.data

import com.talrador.drive.android.data.local.PreferencesHolder

class FeatureFlags(private val preferences: PreferencesHolder) {

    fun isGraphQlEnabled(): Boolean = preferences.isGraphQlEnabled

    fun isFitCheckEnabled(): Boolean = preferences.preferences.getBoolean("Preferences.Config.FitCheck", false)

    fun isConsolidationEnabled(): Boolean = preferences.preferences.getBoolean("Preferences.Config.Consolidation.GraphQL", false)
}
