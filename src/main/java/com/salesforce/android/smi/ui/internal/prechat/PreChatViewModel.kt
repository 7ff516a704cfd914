package com.salesforce.android.smi.ui.internal.prechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * The state of the View-based pre-chat viewer: the pre-chat fields it lists ([preChatFields]),
 * which the viewer's list and its field rows bind to.
 */
internal class PreChatViewModel(fields: List<PreChatField>) : ViewModel() {
    private val fields = MutableLiveData(fields)

    val preChatFields: LiveData<List<PreChatField>> get() = fields
}
