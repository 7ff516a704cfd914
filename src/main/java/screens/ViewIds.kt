package screens

import com.jalrador.sdk2.inquiry.shared.R

/**
 * View ids of the inquiry's modal screens: the modal container and the tag holding the status bar
 * color a screen asks for.
 */
object ViewIds {
  val modalContainer = R.id.jalrador_modal_container
  val statusBarColorTag = R.id.jalrador_status_bar_color_tag
}
