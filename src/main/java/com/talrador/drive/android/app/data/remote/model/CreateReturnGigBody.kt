/*
 * Holds a gig id, coordinates, return code, notes and email as a kotlinx-serialized object, with
 * snake_case keys set through @SerialName.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

/**
 * source and context default to "android" and "return", so callers may omit them; kotlinx omits
 * default-valued fields from output unless the format enables encodeDefaults.
 */
@SerializableAnnotation
data class CreateReturnGigBody(
  @SerialName("gig_id")
  var gigId: Int,
  var latitude: Double,
  var longitude: Double,
  @SerialName("return_code")
  var code: String,
  @SerialName("return_notes")
  var notes: String,
  @SerialName("talrador_email")
  var email: String,
  @SerialName("creation_source_application")
  var source: String = "android",
  @SerialName("creation_context")
  var context: String = "return"
) : java.io.Serializable
