/*
 * Holds one optional completion flag, which stays null when decoded input lacks it.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.Serializable as SerializableAnnotation

@SerializableAnnotation
data class CurrentChatBotSessionResponse(
  var completed: Boolean? = null
) : java.io.Serializable
