/*
 * Holds the latest webview command type in a state flow that starts at null. findBlocks and
 * findZones each launch a coroutine that sets that value.
 */
package com.talrador.drive.android.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.data.model.WebviewListener
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewModel @Inject constructor(): ViewModel() {

  /**
   * A state flow skips a value equal to its current one, so calling findBlocks twice in a row
   * notifies collectors only once.
   */
  private val stateFlow = MutableStateFlow<WebviewListener.Type?>(null)

  val state: MutableStateFlow<WebviewListener.Type?> = stateFlow

  fun findBlocks() {
    viewModelScope.launch {
      stateFlow.emit(WebviewListener.Type.FIND_BLOCKS)
    }
  }

  fun findZones() {
    viewModelScope.launch {
      stateFlow.emit(WebviewListener.Type.FIND_ZONES)
    }
  }

}
