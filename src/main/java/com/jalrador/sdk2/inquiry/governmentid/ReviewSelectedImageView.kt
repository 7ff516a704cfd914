/*
 * Shows a picked file for review, with a title, a body, a confirm button and a button to choose
 * another file. ReviewSelectedImageView is an immutable rendering whose viewFactory inflates the
 * layout once, applies window insets and then calls updateViews for each rendering. Image files
 * are loaded into the preview by Coil behind a transparent placeholder sized from the file's
 * decoded bounds, while other types show an icon and the file name. Button, back and cancel events
 * go to the rendering's lambdas, and optional step styles are applied last, so they override the
 * defaults set just before.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import inquiry.ui.image.getBackgroundDrawable
import coil3.ImageLoader
import coil3.asImage
import coil3.request.ImageRequest
import coil3.request.target
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2GovernmentidReviewSelectedImageBinding
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationState
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationStateBinder
import com.jalrador.sdk2.inquiry.shared.showErrorSnackbarIfNeeded
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar
import com.jalrador.sdk2.inquiry.shared.ui.applyWindowInsets
import java.io.File
import com.jalrador.sdk2.inquiry.shared.StatusBarColors
import styling.applyLoadingStyle
import styling.applyStyle
import styling.applyTextStyle

internal data class ReviewSelectedImageView(
  private val imageLoader: ImageLoader,
  private val title: String,
  private val body: String,
  private val confirmButtonText: String,
  private val chooseNewPhotoText: String,
  private val fileToReviewPath: String,
  private val fileMimeType: String,
  private val fileName: String?,
  private val navigationState: NavigationState,
  private val onUsePhotoClick: () -> Unit,
  private val onChooseNewPhotoClick: () -> Unit,
  private val onBack: () -> Unit,
  private val onCancel: () -> Unit,
  private val error: String?,
  private val onErrorDismissed: () -> Unit,
  private val styles: StepStyles.GovernmentIdStepStyle?,
  private val isAutoClassifying: Boolean
) : AndroidViewRendering<ReviewSelectedImageView> {
  override val viewFactory: ViewFactory<ReviewSelectedImageView> = LayoutRunner.bind(
    Pi2GovernmentidReviewSelectedImageBinding::inflate,
  ) { binding: Pi2GovernmentidReviewSelectedImageBinding ->
    binding.root.applyWindowInsets()
    // Runs for each rendering given to this view, so text, listeners, visibility and loading state
    // are all reassigned every time rather than set once.
    LayoutRunner { rendering, viewEnvironment ->
      updateViews(binding, this, rendering, viewEnvironment)
    }
  }

  companion object {
    private fun updateViews(
      binding: Pi2GovernmentidReviewSelectedImageBinding,
      view: ReviewSelectedImageView,
      rendering: ReviewSelectedImageView,
      viewEnvironment: ViewEnvironment,
    ) = with(binding) {
      title.text = rendering.title
      body.text = rendering.body
      usePhotoButton.text = rendering.confirmButtonText
      // Listeners are replaced on each update, so a click always reaches the lambdas of the
      // rendering shown most recently.
      usePhotoButton.setOnClickListener { onUsePhotoClicked(rendering, it) }
      chooseNewPhotoButton.text = rendering.chooseNewPhotoText
      chooseNewPhotoButton.setOnClickListener { onChooseNewPhotoClicked(rendering, it) }
      val imageFile = File(rendering.fileToReviewPath)
      // Only the bounds are decoded so the placeholder takes the image's size.
      val bitmapOptions = BitmapFactory.Options()
      bitmapOptions.inJustDecodeBounds = true
      BitmapFactory.decodeFile(rendering.fileToReviewPath, bitmapOptions)
      // The preview is chosen by MIME type: "image/png" or "image/jpeg" loads the file into
      // imageView, while "application/pdf" hides imageView and shows the icon with fileName
      // instead.
      if (rendering.fileMimeType.startsWith("image/")) {
        imageView.visibility = View.VISIBLE
        fileIcon.visibility = View.GONE
        fileNameText.visibility = View.GONE
        val requestBuilder = ImageRequest.Builder(imageView.context)
          .data(imageFile)
          .target(imageView)
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight, which size
        // this placeholder so the ImageView keeps the image's size while loading.
        val imagePlaceholder = GradientDrawable()
        imagePlaceholder.shape = GradientDrawable.RECTANGLE
        imagePlaceholder.setSize(bitmapOptions.outWidth, bitmapOptions.outHeight)
        // Transparent, so the user sees empty space of the right size rather than a colored box
        // until the bitmap arrives.
        imagePlaceholder.setColor(Color.TRANSPARENT)
        requestBuilder.placeholder(imagePlaceholder.asImage())

        // enqueue loads asynchronously and delivers the result to imageView through the target set
        // on the builder.
        rendering.imageLoader.enqueue(requestBuilder.build())
      } else {
        imageView.visibility = View.GONE
        fileIcon.visibility = View.VISIBLE
        fileNameText.visibility = View.VISIBLE
        fileNameText.text = rendering.fileName
      }
      // Back and cancel are wrapped so they go through the same forwarding helpers as the buttons.
      NavigationStateBinder.bind(
        navigationState = rendering.navigationState,
        onBack = { onBackClicked(rendering) },
        onCancel = { onCancelClicked(rendering) },
        navigationBar = navigationBar,
        rootView = root
      )

      // The confirm button shows its loading indicator while auto classification runs.
      usePhotoButton.setIsLoading(rendering.isAutoClassifying)
      showErrorSnackbarIfNeeded(root, rendering.error, rendering.onErrorDismissed)
      view.styles?.let {
        view.applyStyle(
          style = it,
          view = root,
          navigationBar = navigationBar,
          title = title,
          body = body,
          primaryButton = usePhotoButton,
          secondaryButton = chooseNewPhotoButton,
          viewEnvironment = viewEnvironment,
        )
      }
    }

    /**
     * Each helper only calls the matching lambda of the rendering it was given.
     */
    private fun onUsePhotoClicked(view: ReviewSelectedImageView, clickedView: View) {
      view.onUsePhotoClick()
    }

    private fun onChooseNewPhotoClicked(view: ReviewSelectedImageView, clickedView: View) {
      view.onChooseNewPhotoClick()
    }

    private fun onBackClicked(view: ReviewSelectedImageView) {
      view.onBack()
    }

    private fun onCancelClicked(view: ReviewSelectedImageView) {
      view.onCancel()
    }
  }

  /**
   * Every style value is optional and a null value leaves that view unchanged.
   */
  private fun applyStyle(
    style: StepStyles.GovernmentIdStepStyle,
    view: View,
    navigationBar: Pi2NavigationBar,
    title: TextView,
    body: TextView,
    primaryButton: ButtonWithLoadingIndicator,
    secondaryButton: Button,
    viewEnvironment: ViewEnvironment,
  ) {
    style.backgroundColorValue?.let {
      val backgroundColor = it.toInt()
      view.setBackgroundColor(backgroundColor)
      StatusBarColors.setStatusBarColor(viewEnvironment, backgroundColor)
    }

    // Applied after the background color, so when both are set this drawable replaces the color on
    // the view, while the status bar keeps the color.
    style.getBackgroundDrawable(view.context)?.let {
      view.background = it
    }

    style.headerButtonColorValue?.let {
      navigationBar.setControlsColor(it.toInt())
    }

    style.titleStyleValue?.let {
      title.applyTextStyle(it)
    }

    style.textStyleValue?.let {
      body.applyTextStyle(it)
    }

    // The primary button is a ButtonWithLoadingIndicator and takes a loading style, unlike the
    // plain secondary Button.
    style.buttonPrimaryStyleValue?.let {
      primaryButton.applyLoadingStyle(it)
    }

    style.buttonSecondaryStyleValue?.let {
      secondaryButton.applyStyle(it)
    }
  }
}
