package com.talrador.drive.android.app.messaging.data

import android.util.Log
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.repositories.OrderState
import com.talrador.drive.android.app.data.repositories.OrderUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects order state updates and forwards them to handleScanState, which updates the view model.
 */
internal class StateCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<OrderState> {
    override suspend fun emit(value: OrderState) = handleScanState(value)

    private suspend fun handleScanState(state: OrderState) {
        Log.d("scan_test", state.toString())
        // Label and LabelScanned reuse the order info mapping and override only the icon and button text;
        // other states build a fresh OrderUiState, and anything unmatched gets the defaults.
        val next = when (state) {
            is OrderState.Label -> model.toOrderInformationState(state.label).copy(error = R.drawable.ic_close, responseValue = R.string.next)
            is OrderState.Loading -> OrderUiState(
                errorVisibility = true,
                error = R.drawable.ic_arrow_circle,
                info = model.application.getString(R.string.list),
                response = model.application.getString(R.string.checking_quantity),
                progress = true,
                responseValue = R.string.list
            )
            is OrderState.LabelScanned  -> model.toOrderInformationState(state.label).copy(error = R.drawable.ic_check_circle, responseValue = R.string.item_list)
            is OrderState.Retrying -> OrderUiState(
                errorVisibility = true,
                error = R.drawable.ic_arrow_circle,
                info = model.application.getString(R.string.server_message_1),
                response = model.application.getString(R.string.trying_again),
                progress = true,
                responseValue = R.string.list
            )
            is OrderState.Failed ->  OrderUiState(
                errorVisibility = true,
                error = R.drawable.ic_check_circle,
                info = model.application.getString(R.string.failed_to_find_that_order),
                responseValue = R.string.item_list,
                showConfirm = true
            )
            is OrderState.Idle -> OrderUiState(
                errorVisibility = true,
                error = R.drawable.ic_check_circle,
                info = model.application.getString(R.string.scan_label_message),
                responseValue = R.string.item_list,
                showConfirm = true
            )
            else -> OrderUiState()
        }
        // The UI state is set before the reset below, so observers see the Failed or Idle UI
        // first.
        model.orderInformationStateFlow.value = next
        // Failed and Idle both clear labelItems, which resets it after a terminal or
        // idle result.
        if (state == OrderState.Idle || state == OrderState.Failed) {
            model.labelItems.clear()
        }
    }
}
