/*
 * Moves the pre-chat viewer screen's arguments into and out of a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle write configuration, preChatFields and state under fixed string
 * keys, and fromBundle and fromSavedStateHandle read them back under the same keys, so all four
 * methods must change together. configuration and preChatFields are required: the readers throw
 * IllegalArgumentException when either is missing or null. state falls back to 2 when absent.
 * configuration is stored as Parcelable or Serializable, whichever UIConfiguration implements;
 * otherwise every method throws UnsupportedOperationException.
 */
package com.salesforce.android.smi.ui.internal.prechat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIConfiguration
import java.io.Serializable

data class PreChatViewerFragmentArgs(
  val configuration: UIConfiguration,
  val preChatFields: Array<PreChatField>,
  val state: Int = 2
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not the instance, and Parcelable is checked first, so a
    // type implementing both interfaces is always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
      result.putParcelable("configuration", this.configuration as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
      result.putSerializable("configuration", this.configuration as Serializable?)
    } else {
      throw UnsupportedOperationException(UIConfiguration::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Each field is cast to Parcelable so the whole array can go in as a Parcelable array; a field
    // that is not Parcelable throws ClassCastException here.
    result.putParcelableArray("preChatFields", this.preChatFields.map { it as Parcelable }.toTypedArray())
    result.putInt("state", this.state)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
      result.set("configuration", this.configuration as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
      result.set("configuration", this.configuration as Serializable?)
    } else {
      throw UnsupportedOperationException(UIConfiguration::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The typed array is stored as it is; fromSavedStateHandle reads it back as Array<Parcelable>
    // and casts each element to PreChatField.
    result.set("preChatFields", this.preChatFields)
    result.set("state", this.state)
    return result
  }

  @Suppress("UNCHECKED_CAST")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreChatViewerFragmentArgs {
      // Points the Bundle at this library's class loader so its own Parcelable types can be
      // rebuilt when the values are unpacked.
      bundle.classLoader = PreChatViewerFragmentArgs::class.java.classLoader
      val __configuration : UIConfiguration?
      if (bundle.containsKey("configuration")) {
        if (Parcelable::class.java.isAssignableFrom(UIConfiguration::class.java) ||
            Serializable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
          // A value under this key that is not a UIConfiguration fails with ClassCastException
          // rather than the IllegalArgumentException below.
          __configuration = bundle.get("configuration") as UIConfiguration?
        } else {
          throw UnsupportedOperationException(UIConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__configuration == null) {
          throw IllegalArgumentException("Argument \"configuration\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"configuration\" is missing and does not have an android:defaultValue")
      }
      val __preChatFields : Array<PreChatField>?
      if (bundle.containsKey("preChatFields")) {
        // getParcelableArray returns a Parcelable array, so each element is cast back to
        // PreChatField and a new typed array is built.
        __preChatFields = bundle.getParcelableArray("preChatFields")?.map {
          it as PreChatField
        }?.toTypedArray()
        if (__preChatFields == null) {
          throw IllegalArgumentException("Argument \"preChatFields\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preChatFields\" is missing and does not have an android:defaultValue")
      }
      val __state : Int
      if (bundle.containsKey("state")) {
        // Only a present key is read; an absent key takes the same default of 2 as the
        // constructor.
        __state = bundle.getInt("state")
      } else {
        __state = 2
      }
      return PreChatViewerFragmentArgs(__configuration, __preChatFields, __state)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreChatViewerFragmentArgs {
      val __configuration : UIConfiguration?
      if (savedStateHandle.contains("configuration")) {
        if (Parcelable::class.java.isAssignableFrom(UIConfiguration::class.java) ||
            Serializable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
          __configuration = savedStateHandle.get<UIConfiguration?>("configuration")
        } else {
          throw UnsupportedOperationException(UIConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__configuration == null) {
          throw IllegalArgumentException("Argument \"configuration\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"configuration\" is missing and does not have an android:defaultValue")
      }
      val __preChatFields : Array<PreChatField>?
      if (savedStateHandle.contains("preChatFields")) {
        __preChatFields = savedStateHandle.get<Array<Parcelable>>("preChatFields")?.map {
          it as PreChatField
        }?.toTypedArray()
        if (__preChatFields == null) {
          throw IllegalArgumentException("Argument \"preChatFields\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preChatFields\" is missing and does not have an android:defaultValue")
      }
      val __state : Int?
      if (savedStateHandle.contains("state")) {
        // A SavedStateHandle can hold an explicit null under a present key, so a null state is
        // rejected instead of falling back to the default.
        __state = savedStateHandle.get<Int>("state")
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" of type integer does not support null values")
        }
      } else {
        __state = 2
      }
      return PreChatViewerFragmentArgs(__configuration, __preChatFields, __state)
    }
  }
}
