/*
 * Adds fixed User-Agent and Accept headers to every Apollo GraphQL request and, when a stored
 * access token is non-empty, also Access-Token and Authorization Bearer headers, then hands the
 * rebuilt request on down the chain.
 */
package com.talrador.drive.android.app.di.network

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.talrador.drive.android.app.data.local.PreferenceStore
import kotlinx.coroutines.flow.Flow

class ApolloRequestInterceptor(val preferenceStore: PreferenceStore) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        val requestBuilder = request.newBuilder().addHttpHeader(
            "User-Agent",
            "android-retrofit"
        ).addHttpHeader(
            "Accept",
            "application/json"
        )
        // A null token becomes an empty string, so null and empty both skip the auth headers; the
        // token is read on each request, so a new token applies from the next call.
        val tokenStr = preferenceStore.accessToken ?: ""
        if (tokenStr != "") {
            requestBuilder.addHttpHeader("Access-Token", tokenStr)
            requestBuilder.addHttpHeader(
                "Authorization",
                "Bearer $tokenStr"
            )
        }
        return chain.proceed(requestBuilder.build())
    }
}
