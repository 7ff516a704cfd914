/*
 * Registers the device through restService before every request except those whose last path
 * segment is "device", "revokeToken" or "registerDeviceCapabilities", then forwards the request
 * unchanged.
 */
package com.salesforce.android.smi.network.internal.api.rest.interceptors


import com.salesforce.android.smi.network.internal.api.rest.RestService

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class DeviceRegistrationInterceptor private constructor(
    private val restService: RestService,
    ) : AllowedEndpointsInterceptor() {

    override fun shouldIntercept(request: Request): Boolean {
        return when (request.url.pathSegments.last()) {
            "device", "revokeToken", "registerDeviceCapabilities" -> false
            else -> true
        }
    }

    override fun interceptAllowedEndpoints(chain: Interceptor.Chain): Response {
        // Synchronized so that only one device registration runs at a time.
        synchronized(this) {
            // The registration result is discarded, so the request proceeds whether or not
            // registration succeeded. runBlocking holds both the calling thread and the lock until
            // it finishes.
            runBlocking { restService.registerDevice() }
        }
        return chain.proceed(chain.request())
    }

    internal companion object {
        fun create(restService: RestService): DeviceRegistrationInterceptor {
            return DeviceRegistrationInterceptor(restService)
        }
    }
}
