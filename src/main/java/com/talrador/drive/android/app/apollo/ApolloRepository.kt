/*
 * Base for repositories that register themselves with the controller as they are constructed and
 * react when its client closes or becomes ready.
 */
package com.talrador.drive.android.app.apollo

abstract class ApolloRepository(private val apolloClientController: ApolloClientController) : ApolloSubscriptionManager() {

    init {
        apolloClientController.registerRepository(this)
    }

    abstract fun onClientClosed()

    abstract fun onClientReady()
}
