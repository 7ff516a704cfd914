package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.jalrador.sdk2.inquiry.network.dto.ui.InputSelectBoxComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * The style the server gives a select input of a UI step (the select box's style); no member is
 * read yet.
 */
@Parcelize
class InputSelectComponentStyle() : InputSelectBoxComponentStyle
