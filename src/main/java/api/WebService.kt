package api

/**
 * The app's main REST API under the name its older screens import: the same interface as
 * [TalradorApi] (one Retrofit service, one set of endpoints).
 */
typealias WebService = TalradorApi
