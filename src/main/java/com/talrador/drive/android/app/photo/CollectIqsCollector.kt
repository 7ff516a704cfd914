/*
 * Reacts to each upload state: success stores the returned id in gigCode and calls
 * finishWithResult(false), error calls finishWithResult(true), and any other state is ignored.
 */
package com.talrador.drive.android.app.photo

import com.talrador.drive.android.app.photo.data.UploadImageState
import kotlinx.coroutines.flow.FlowCollector

internal class CollectIqsCollector(
  private val fragment: GigPhotoFragment,
) : FlowCollector<UploadImageState> {
  override suspend fun emit(value: UploadImageState) {
    when (value) {
      is UploadImageState.Success -> {
        fragment.gigCode = value.id
        fragment.finishWithResult(false)
      }
      is UploadImageState.Error -> fragment.finishWithResult(true)
      else -> {}
    }
  }
}
