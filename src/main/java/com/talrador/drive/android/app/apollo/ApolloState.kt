package com.talrador.drive.android.app.apollo

import com.talrador.drive.android.app.ActiveRouteSubscription

/**
 * What [ApolloRouteRepository]'s route subscription last delivered (its `state` flow, null until
 * the first): the followed gig and its route as the server pushed them.
 */
class ApolloState(val activeRoute: ActiveRouteSubscription.ActiveRoute)

/**
 * A one-off happening of [ApolloRouteRepository]'s route subscription (its `events` flow, null
 * until the first). No class reads or sets it yet, so it declares no members.
 */
class ApolloEvent
