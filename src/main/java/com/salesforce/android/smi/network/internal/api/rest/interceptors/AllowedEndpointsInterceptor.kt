package com.salesforce.android.smi.network.internal.api.rest.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An interceptor that acts only on the requests [shouldIntercept] picks; all others pass unchanged.
 */
internal abstract class AllowedEndpointsInterceptor : BaseInterceptor() {

    abstract fun shouldIntercept(request: Request): Boolean

    abstract fun interceptAllowedEndpoints(chain: Interceptor.Chain): Response

    override fun intercept(chain: Interceptor.Chain): Response =
        if (shouldIntercept(chain.request())) interceptAllowedEndpoints(chain) else chain.proceed(chain.request())
}
