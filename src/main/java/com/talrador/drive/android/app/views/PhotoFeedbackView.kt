/*
 * Shows face-capture guidance as one icon-and-label row. The view inflates ImageTextRowBinding2
 * into itself when it is constructed. setFeedback then maps each State to a drawable and a string
 * resource and writes both to that row. Every state except COMPLETE uses the same marked-circle
 * icon; COMPLETE switches to ic_check with the completion message.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import app.binding.ImageTextRowBinding2

class PhotoFeedbackView(
 context: Context,
 attrs: AttributeSet?
) : LinearLayout(
 context,
 attrs
) {

 /**
  * Each value picks one message in setFeedback's when; a new value needs its own branch there to
  * get an icon and label.
  */
 enum class State {
  NEED_SMILE,
  NEED_NO_SMILE,
  CENTER_FACE,
  FACE_TOO_BIG,
  FACE_TOO_SMALL,
  COMPLETE,
  FACE_GOOD_HOLD_STILL,
  FACE_NOT_DETECTED,
  FACE_TOO_LEFT,
  FACE_TOO_RIGHT,
  FACE_TOO_HIGH,
  FACE_TOO_LOW
 }

 /**
  * Assigned by inflateLayout during init, so it is set before any setFeedback call can reach it.
  */
 lateinit var binding: ImageTextRowBinding2

 /**
  * Hold the resources chosen by the last setFeedback call; both stay 0 until the first call.
  */
 @DrawableRes private var iconResId = 0
 @StringRes private var messageResId = 0

 init {
  inflateLayout()
 }

 private fun inflateLayout() {
  val inflater = LayoutInflater.from(context)
  // attachToParent is false because the root is added by hand on the next step; passing true as
  // well would add it twice.
  binding = ImageTextRowBinding2.inflate(
   inflater,
   this,
   false
  )
  addView(binding.root)
 }

 /**
  * The when only picks the ids, and both are applied together afterwards, so the icon and the
  * label always belong to the same state.
  */
 fun setFeedback(state: State) {
  when (state) {
   State.FACE_TOO_BIG -> {
    iconResId = R.drawable.round_checkbox_marked_circle_24
    messageResId = R.string.label_face_too_big
   }
   State.FACE_TOO_SMALL -> {
    iconResId = R.drawable.round_checkbox_marked_circle_24
    messageResId = R.string.label_face_too_small
   }
   State.CENTER_FACE -> {
    iconResId = R.drawable.round_checkbox_marked_circle_24
    messageResId = R.string.label_center_face
   }
   State.FACE_TOO_LEFT -> {
    iconResId = R.drawable.round_checkbox_marked_circle_24
    messageResId = R.string.label_face_too_left
   }
   State.FACE_TOO_RIGHT -> {
    iconResId = R.drawable.round_checkbox_marked_circle_24
    messageResId = R.string.label_face_too_right
   }
   State.FACE_TOO_HIGH -> {
    iconResId = R.drawable.round_checkbox_marked_circle_24
    messageResId = R.string.label_face_too_high
   }
   State.FACE_TOO_LOW -> {
    iconResId = R.drawable.round_checkbox_marked_circle_24
    messageResId = R.string.label_face_too_low
   }
   State.NEED_SMILE -> {
    iconResId = R.drawable.round_checkbox_marked_circle_24
    messageResId = R.string.label_need_smile
   }
   State.NEED_NO_SMILE -> {
    iconResId = R.drawable.round_checkbox_marked_circle_24
    messageResId = R.string.label_need_no_smile
   }
   State.FACE_NOT_DETECTED -> {
    iconResId = R.drawable.round_checkbox_marked_circle_24
    messageResId = R.string.feedback_face_not_detected
   }
   State.FACE_GOOD_HOLD_STILL -> {
    iconResId = R.drawable.round_checkbox_marked_circle_24
    messageResId = R.string.label_photo_good_hold_still
   }
   State.COMPLETE -> {
    iconResId = R.drawable.ic_check
    messageResId = R.string.message_photo_complete
   }
  }
  binding.icon.setImageResource(iconResId)
  // Resolves the string id through this view's context at call time.
  binding.label.text = ContextCompat.getString(
   context,
   messageResId
  )
 }
}
