/*
 * Shows a step-by-step delivery photo confirmation strip: each step sets an instruction message,
 * colours three progress dividers and wires two buttons. `setStep` draws a step, and the primary
 * button first reports that step to the hosting `GigPhotoFragment` through `onActivityResult`
 * (request code 10001) and then draws the next step. The secondary button opens an issue bottom
 * sheet with request code 10000. The view must sit inside a `GigPhotoFragment`'s view tree,
 * because `findFragment` is resolved on every step report and every click.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewDeliveryConfirmationPromptsBinding as DialogButtonsBinding
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.utils.ViewUtils

class DeliveryConfirmationPromptsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
  enum class Step {
    ITEMS, LOCATION, VEHICLE, FINAL
  }

  private var itemWithPeople = false
  lateinit var binding: DialogButtonsBinding
  /**
   * Sends the current step as the "step" extra with `RESULT_OK`, then picks the next step: ITEMS
   * goes to LOCATION, then to FINAL. No branch returns VEHICLE, so that step is drawn only when a
   * caller passes it to `setStep` directly.
   */
  private fun nextStep(currStep: Step) :Step {
    val intent = Intent()
    intent.putExtra("step", currStep)
    // Report the confirmed step back to the hosting photo screen
    findFragment<GigPhotoFragment>().onActivityResult(10001,
      Activity.RESULT_OK, intent)
    return when (currStep){
      Step.ITEMS ->{ Step.LOCATION}
      Step.LOCATION ->{ Step.FINAL}
      Step.VEHICLE ->{ Step.FINAL}
      else ->{ Step.FINAL}
    }

  }

  /**
   * `binding` is `lateinit`, so it is inflated during construction, before any `setStep` call
   * touches the dividers or buttons.
   */
  init {
    initBinding()
  }

  /**
   * The flag is read when the secondary button is tapped, not when a step is drawn, so it can be
   * set after `setStep`.
   */
  fun setItemWithPeople(withPeople: Boolean) {
    itemWithPeople = withPeople
  }

  /**
   * Dividers show progress by how many are yellow: ITEMS lights 1 of 3, LOCATION 2 and VEHICLE 3.
   * FINAL leaves the dividers as the previous step left them.
   */
  fun setStep(step: Step = Step.ITEMS) {
    val instruction:String
    when (step) {
      Step.ITEMS ->{ instruction=context.getString(
        R.string.gig_delivery_photo_content_items_where_are_the_items)
        binding.divider1.setBackgroundColor(ContextCompat.getColor(context, R.color.main_yellow_solid_color))
        binding.divider2.setBackgroundColor(ContextCompat.getColor(context, R.color.dd_marketplace_button_background))
        binding.divider3.setBackgroundColor(ContextCompat.getColor(context, R.color.dd_marketplace_button_background))

      }
      Step.LOCATION ->{
        instruction= context.getString(
          R.string.gig_delivery_photo_content_items_find_the_drop_off_location)
        binding.divider1.setBackgroundColor(ContextCompat.getColor(context, R.color.main_yellow_solid_color))
        binding.divider2.setBackgroundColor(ContextCompat.getColor(context, R.color.main_yellow_solid_color))
        binding.divider3.setBackgroundColor(ContextCompat.getColor(context, R.color.dd_marketplace_button_background))
      }
      Step.VEHICLE -> {
        instruction= context.getString(
          R.string.gig_delivery_photo_content_items_find_the_vehicle_location)
        binding.divider1.setBackgroundColor(ContextCompat.getColor(context, R.color.main_yellow_solid_color))
        binding.divider2.setBackgroundColor(ContextCompat.getColor(context, R.color.main_yellow_solid_color))
        binding.divider3.setBackgroundColor(ContextCompat.getColor(context, R.color.main_yellow_solid_color))
      }
      Step.FINAL ->{
        // FINAL shows no instruction and makes the host fragment drop its photo and barcode state.
        instruction = ""
        findFragment<GigPhotoFragment>().clearPhoto(false)
        findFragment<GigPhotoFragment>().resetBarcodeState()
      }
    }
    binding.message.text = instruction
    // Both listeners are replaced on every call, so they capture the step just drawn. On FINAL, a
    // primary tap reports FINAL again and redraws FINAL, which clears the photo again.
    ViewUtils.setDebouncedClick(binding.primaryButton){
      setStep(nextStep(step))
    }
    ViewUtils.setDebouncedClick(binding.secondaryButton){
      DeliveryPhotoIssueBottomSheetFragment.newInstance(step = step, itemWithPeople = itemWithPeople).also {
                dlg ->
        dlg.isCancelable = false
        // The sheet cannot be cancelled and targets the nearest enclosing fragment with request
        // code 10000. It is shown on the `GigPhotoFragment`'s parent fragment manager.
        dlg.setTargetFragment(findFragment<Fragment>(), 10000)
        findFragment<GigPhotoFragment>().also {
          dlg.show(it.parentFragmentManager, "DelivPhotoIssueFrag")
        }
      }}
  }
  fun initBinding(){
    // Inflated with `attachToRoot` false and then added explicitly, so the inflated root becomes a
    // child of this `ConstraintLayout`.
    binding =  DialogButtonsBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
  }


}
