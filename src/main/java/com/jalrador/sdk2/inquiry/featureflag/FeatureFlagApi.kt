package com.jalrador.sdk2.inquiry.featureflag

import com.jalrador.sdk2.inquiry.featureflag.network.FeatureFlagResponse

/** The gates an inquiry session asks the server about. */
internal class FeatureFlagConfig(val features: List<String>)

/**
 * Holds the feature flags of the running inquiry session: the gates to ask for and the answers the
 * server gave.
 */
internal class FeatureFlagApi(private val config: FeatureFlagConfig) {
  @Volatile
  private var flags: Map<String, Boolean> = emptyMap()

  fun featureFlagConfig(): FeatureFlagConfig = config

  /** A null response (empty body) keeps the flags known so far. */
  fun updateFeatureFlags(response: FeatureFlagResponse?) {
    if (response != null) flags = response.data.associate { it.id to it.enabled }
  }

  fun isEnabled(feature: String): Boolean = flags[feature] == true
}
