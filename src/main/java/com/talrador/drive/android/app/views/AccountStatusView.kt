/*
 * Shows a status panel on an error background with a text-and-button layout, and lets callers
 * attach a debounced action to its button. The binding is created during construction, so the
 * click setter can be called right after the view is built.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TextAndButtonBinding
import com.talrador.drive.android.R

class AccountStatusView(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs) {

  lateinit var binding: TextAndButtonBinding

  init {
    background = AppCompatResources.getDrawable(context, R.drawable.status_description_error_background)
    initViews()
  }

  private fun initViews() {
    binding = TextAndButtonBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
  }

  fun setUpdateAccountOnClickListener(function: () -> Unit) {
    // Each call to this setter starts a fresh timestamp captured by the new listener; starting at
    // 0 lets the first click through.
    var lastClickTime: Long = 0
    binding.actionButton.setOnClickListener {
      // Ignore clicks that come within 500 ms of the last handled one
      val currentTime = System.currentTimeMillis()
      if (currentTime - lastClickTime > 500) {
        lastClickTime = currentTime
        function.invoke()
      }
    }
  }
}
