/*
 * Workflow worker that makes one address-autocomplete call for the typed text and reports either
 * the suggestions or an error. Factory holds the network service, so callers supply only the
 * session token, the triggering component and the text. run builds an AddressAutocompleteRequest,
 * calls the service and emits one Result unless the call throws. doesSameWorkAs compares only the
 * text.
 */
package com.jalrador.sdk2.inquiry.ui.network

import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.core.toErrorInfo
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.network.Suggestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UiAddressAutocompleteWorker private constructor(
    private val sessionToken: String,
    private val triggeringComponent: UiComponent,
    private val addressText: String,
    private val uiService: UiComponentNetworkService
) : Worker<UiAddressAutocompleteWorker.Result> {

    class Factory(
        private val uiService: UiComponentNetworkService
    ) {
        fun create(
            sessionToken: String,
            triggeringComponent: UiComponent,
            addressText: String,
        ) = UiAddressAutocompleteWorker(
            sessionToken,
            triggeringComponent,
            addressText,
            uiService,
        )
    }

    sealed class Result {
        class Success(val results: List<Suggestion>) : Result()
        class Error(val cause: InternalErrorInfo) : Result()
    }

    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
        // The session token and component are ignored, so a new worker with the same text but a
        // different component counts as the same work.
        return otherWorker is UiAddressAutocompleteWorker &&
                this.addressText == otherWorker.addressText
    }

    override fun run(): Flow<Result> = flow {
        val httpResponse = uiService.addressAutocomplete(
            sessionToken = sessionToken,
            request = AddressAutocompleteRequest.create(
                component = triggeringComponent,
                addressText = addressText
            )
        )
        if (!httpResponse.isSuccessful) {
            emit(Result.Error(httpResponse.toErrorInfo()))
        } else {
            // A successful response with no body, meta or addresses gives a Success with an empty
            // list, not an Error.
            val results = httpResponse.body()?.meta?.addresses ?: listOf()
            emit(Result.Success(results))
        }
    }
}
