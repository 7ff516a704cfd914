package app.network

/**
 * The User-Agent value RequestSigningInterceptor sends: the same client name the other request
 * interceptors (di/network RequestInterceptor, ApolloRequestInterceptor) write.
 */
object UserAgentProvider {
    fun userAgent(): String = "android-retrofit"
}
