/*
 * Gathers ten composable lambdas under descriptive names, each read from a field on its own holder
 * object. The holder numbers do not match the lambda numbers, so check the source object rather
 * than the suffix. Because these are vals on an object, each is read once at initialisation and
 * every later read returns that same instance.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the search panel and its previews.
object ComposableSingletonsSearchPanelKt {
    val labelTextLambda: @Composable () -> Unit = ComposableSingletonsSearchPanelKt1.lambda1

    val iconLambda: @Composable () -> Unit = ComposableSingletonsSearchPanelKt3.lambda2

    val trailingIconLambda: @Composable () -> Unit = ComposableSingletonsSearchPanelKt4.lambda3

    /**
     * Its LazyItemScope receiver means it can only be passed where a lazy list item block is
     * expected, not as an ordinary slot.
     */
    val lazyItemLambda: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSearchPanelKt5.lambda4

    val fillerTextLambda: @Composable () -> Unit = ComposableSingletonsSearchPanelKt6.lambda5

    val queryPanelLambda: @Composable () -> Unit = ComposableSingletonsSearchPanelKt7.lambda6

    val testTextLambda: @Composable () -> Unit = ComposableSingletonsSearchPanelKt8.lambda7

    val placeholderTextLambda: @Composable () -> Unit = ComposableSingletonsSearchPanelKt9.lambda8

    val fieldTestLambda: @Composable () -> Unit = ComposableSingletonsSearchPanelKt10.lambda9

    /**
     * Its holder reads fieldTestLambda from this object only when its lambda runs, not at
     * initialisation, so no initialisation cycle arises.
     */
    val searchFieldLambda: @Composable () -> Unit = ComposableSingletonsSearchPanelKt2.lambda10

}
