/*
 * Describes the serializable body of a stop event, pairing an optional event type with a nested
 * data object that holds an optional location.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.EventType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StopEventBody(
  @SerialName("event_type")
  var type: EventType? = null,
  @SerialName("data")
  var data: Data
) : java.io.Serializable {
  /**
   * Encoded under the "data" key; location has no default, so it must be passed even when null.
   */
  @Serializable
  data class Data(
    @SerialName("location")
    var location: BasicLocation?
  ) : java.io.Serializable
}
