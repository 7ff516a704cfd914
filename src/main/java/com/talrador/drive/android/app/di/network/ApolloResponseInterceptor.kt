/*
 * Watches GraphQL responses as they leave the interceptor chain and publishes an unauthorized
 * event on the shared RxBus whenever one carries an HTTP 401 or 403 failure. Every response is
 * still emitted downstream unchanged.
 */
package com.talrador.drive.android.app.di.network

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * The GraphQL side of [ResponseInterceptor]: a 401 or 403 from the GraphQL server raises the
 * unauthorized event. Responses are passed on unchanged.
 */
class ApolloResponseInterceptor : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        return chain.proceed(request).onEach { response ->
            val code = (response.exception as? ApolloHttpException)?.statusCode
            if (code == 401 || code == 403) {
                RxBus.publish(RxEvent.UnauthorizedRequest())
            }
        }
    }
}
