package com.talrador.drive.android.app.apollo

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Holds the home screen's live GraphQL subscriptions (active route, active search) under their
 * keys, so the presenter can find, replace and drop them. Written from HomePresenter, its only user.
 * The component injects the app's [ApolloRepository] (the route repository) under this type.
 */
open class ApolloSubscriptionManager @Inject constructor() {

    private val subscriptions = HashMap<String, Flow<ApolloCall<Operation.Data>>>()

    /** A second subscription under the same key replaces the first. */
    fun add(key: String, subscription: Flow<ApolloCall<Operation.Data>>) {
        subscriptions[key] = subscription
    }

    fun remove(key: String) {
        subscriptions.remove(key)
    }

    fun get(key: String): Flow<ApolloCall<Operation.Data>>? = subscriptions[key]

    fun clear() {
        subscriptions.clear()
    }
}
