package com.salesforce.android.smi.network.api.rest

/**
 * Which way an entry query reads from its timestamp: older entries (Descending) or newer ones (Ascending).
 */
enum class QueryDirection {
    Ascending,
    Descending,
}
