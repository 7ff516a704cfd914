/*
 * Holds the Apollo ObjectType descriptor named Subscription together with argument definitions
 * named gigIds, n, e, s and w. Each argument is built once into a private companion value when the
 * companion is first initialized. Its public double-underscore getter returns that same instance
 * on every read, so callers share one definition per argument rather than building a new one.
 */
package com.talrador.drive.android.app.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Subscription {
    companion object {
        private val activeRouteGigIdsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
		name = "gigIds").build()

        val __activeRoute_gigIds: CompiledArgumentDefinition
          get() = activeRouteGigIdsArgument

        /**
         * The four activeSearch-prefixed arguments n, e, s and w follow the same build-once,
         * expose-by-getter pattern as gigIds.
         */
        private val activeSearchNArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
		name = "n").build()

        val __activeSearch_n: CompiledArgumentDefinition
          get() = activeSearchNArgument

        private val activeSearchEArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
		name = "e").build()

        val __activeSearch_e: CompiledArgumentDefinition
          get() = activeSearchEArgument

        private val activeSearchSArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
		name = "s").build()

        val __activeSearch_s: CompiledArgumentDefinition
          get() = activeSearchSArgument

        private val activeSearchWArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
		name = "w").build()

        val __activeSearch_w: CompiledArgumentDefinition
          get() = activeSearchWArgument

        val `type`: ObjectType = ObjectType.Builder(
		name = "Subscription").build()
    }
}
