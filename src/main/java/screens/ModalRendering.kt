package screens

import com.squareup.workflow1.ui.modal.HasModals

/**
 * A screen with the dialogs shown over it, in order (the last on top); shown by the inquiry's
 * modal container (`modal.CustomModalViewContainer`).
 */
data class ModalRendering(
  override val beneathModals: Any,
  override val modals: List<Any> = emptyList(),
) : HasModals<Any, Any>
