package com.talrador.drive.android.app.apollo

/**
 * What [ApolloRouteRepository]'s route subscription last delivered (its `state` flow, null until
 * the first). No class reads or sets it yet, so it declares no members.
 */
class ApolloState

/**
 * A one-off happening of [ApolloRouteRepository]'s route subscription (its `events` flow, null
 * until the first). No class reads or sets it yet, so it declares no members.
 */
class ApolloEvent
