/*
 * Holds one Apollo GraphQL client built over the shared OkHttp client and tells every registered
 * repository when that client closes or becomes ready. initApolloClient builds the client only
 * when the preference store reports Apollo enabled. Queries go over HTTP and subscriptions over a
 * WebSocket. clearClient drops the client. A repository that registers after a client is set gets
 * no onClientReady for that client.
 */
package com.talrador.drive.android.app.apollo

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.http.HttpNetworkTransport
import com.apollographql.apollo.network.okHttpClient
import com.apollographql.apollo.network.ws.GraphQLWsProtocol
import com.apollographql.apollo.network.ws.WebSocketNetworkTransport
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.exceptions.WebSocketReconnectException
import okhttp3.OkHttpClient

class ApolloClientController(
    private val preferenceStore: DriverPreferences,
    private val okHttpClient: OkHttpClient
) {
    private var apolloClient: ApolloClient? = null

    /**
     * Repositories are notified in the order they registered.
     */
    private val repositories = ArrayList<ApolloRepository>()

    fun getApolloClient() = apolloClient

    private fun updateClient(client: ApolloClient?) {
        // Runs when clearing, and also when replacing an existing client. The old client is closed
        // and repositories hear onClientClosed before the new client is stored and announced, so
        // subscriptions on the old client stop first.
        if (client == null || apolloClient != null) {
            Log.d("ApolloClientController", "Clearing ApolloClient and subscriptions")
            apolloClient?.close()
            repositories.forEach(ApolloRepository::onClientClosed)
        }
        apolloClient = client
        if (client != null) repositories.forEach(ApolloRepository::onClientReady)
    }

    fun clearClient() = updateClient(null)

    fun initApolloClient() {
        Log.d("ApolloClientController", "Initializing ApolloClient")

        // When Apollo is disabled nothing changes, and any existing client stays in place.
        if (preferenceStore.isApolloEnabled()) updateClient(
            ApolloClient.Builder()
                .networkTransport(
                    HttpNetworkTransport.Builder()
                        .serverUrl("https://drive-server.example/graphql")
                        .okHttpClient(okHttpClient)
                        .build()
                )
                .subscriptionNetworkTransport(
                    WebSocketNetworkTransport.Builder()
                        .serverUrl("wss://drive-server.example/graphql")
                        .protocol(
                            GraphQLWsProtocol.Factory(
                                connectionPayload = {
                                    mapOf("X-Sign-In-Token" to (preferenceStore.getSsoToken() ?: ""))
                                }
                            )
                        )
                        .reopenWhen { throwable, attempt ->
                            Log.e("ApolloClientController", "WebSocket closed with error: $throwable, attempt: $attempt. Reattempting")
                            // A WebSocketReconnectException always reopens the socket. Any other
                            // error reopens it only while attempt is below 3, so an IOException on
                            // attempt 3 stops reconnecting.
                            throwable is WebSocketReconnectException || attempt < 3L
                        }
                        .okHttpClient(okHttpClient)
                        .build()
                )
                .build()
        )
    }

    fun registerRepository(repository: ApolloRepository) {
        this.repositories.add(repository)
    }
}
