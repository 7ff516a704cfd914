package com.jalrador.sdk2.inquiry.modal

import screens.ModalRendering
import screens.ViewIds
import styles.DialogStyles

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.WindowCompat

import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.modal.ModalViewContainer
import com.jalrador.sdk2.inquiry.shared.StatusBarColors
import com.jalrador.sdk2.inquiry.shared.ui.UiUtils
import com.jalrador.sdk2.inquiry.shared.ui.ViewLifecycle

// Customizes the dialog created for each modal so it carries the status bar color
// of the shown screen.
internal class CustomModalViewContainer(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ModalViewContainer(context, attrs, defStyleAttr, defStyleRes) {
  override fun buildDialogForView(view: View): Dialog {
    val dialog = Dialog(context, DialogStyles.modalDialogTheme)
    // Read the status bar color from the content view rather than from the
    // dialog's window, i.e. don't use `dialog.window?.statusBarColor`.
    val statusBarColor =
      ViewLifecycle.viewHierarchy(view).firstOrNull {
          // The first view in the hierarchy whose tag is an Int wins; with none, the window keeps
          // the theme's status bar color.
          it.getTag(ViewIds.statusBarColorTag) is Int
      }?.getTag(ViewIds.statusBarColorTag) as? Int
    dialog.setContentView(view)
    dialog.window?.let {
      if (statusBarColor != null) {
        StatusBarColors.set(it, statusBarColor)
      }

      // Clear the dialog background and let the dialog fill the whole screen
      it.setBackgroundDrawable(null)
      it.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT)
      // With this off, the full-screen window draws behind the status and navigation bars.
      WindowCompat.setDecorFitsSystemWindows(it, false)
      // Without edge-to-edge, the navigation bar gets a solid black background.
      if (!UiUtils.isEdgeToEdgeEnabled()) {
        it.setNavigationBarColor(Color.BLACK)
      }
    }
    return dialog
  }

  companion object : ViewFactory<ModalRendering> by BuilderViewFactory(
    ModalRendering::class,
    { initialRendering, initialEnv, contextForNewView, _ ->
    CustomModalViewContainer(contextForNewView).apply {
      id = ViewIds.modalContainer
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
      // Registers update so later ModalRendering values refresh this container in place rather
      // than building a new one.
      bindShowRendering(initialRendering, initialEnv, ::update)
    }
  })
}
