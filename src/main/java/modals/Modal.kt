package modals

import com.squareup.workflow1.ui.Named
import screens.ModalRendering

/** The inquiry's modal rendering: a screen with the dialogs shown over it (see `screens.ModalRendering`). */
typealias Modal = ModalRendering

/** [modals] over [beneath], the screen kept under [name] so that renderings of the same name update one view. */
fun Modal(beneath: Any, modals: List<Any>, name: String): Modal = ModalRendering(Named(beneath, name), modals)

/** This dialog over [beneath]. */
fun Any.toModal(beneath: Any, name: String): Modal = Modal(beneath, listOf(this), name)
