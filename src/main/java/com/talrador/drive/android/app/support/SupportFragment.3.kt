package com.talrador.drive.android.app.support

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import codec.JsonCodec
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.SupportButton
import com.talrador.drive.android.app.data.model.SupportItem
import com.talrador.drive.android.app.data.model.SupportPath
import com.talrador.drive.android.app.data.model.SupportView
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.views.GetHelpFragment
import com.talrador.drive.android.app.views.support.GigListView
import com.talrador.drive.android.app.views.support.InputFormView
import com.talrador.drive.android.app.views.support.SupportAlertView
import com.talrador.drive.android.app.views.support.SupportContentView
import com.talrador.drive.android.app.views.support.SupportOptionsView
import com.talrador.drive.android.app.views.support.SupportTimerView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ScrollTextBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.UUID

@AndroidEntryPoint
class SupportFragment : HiltSupportFragment() {

  @Inject
  lateinit var json: JsonCodec
  @Inject
  lateinit var analyticsManager: AnalyticsManager

  private var timestamp: Long = 0
  private var stopDetail: StopDetail? = null
  private var consolidations: ArrayList<Consolidation>? = null
  private var gigIndex: Int = 0
  private var inputs: List<SupportView> = emptyList()

  private var choiceName: String? = null
  private lateinit var reusableSupportViews: List<SupportView>
  private var consolidationId: Int = 0

  private var activePath: SupportPath? = null
  private var appMenuPath: String? = null
  private var lastButtonName: String? = null
  private var pendingCount: Int = 0

  private var cancelCollectionPath: SupportPath? = null
  private var cancelWaitPath: SupportPath? = null
  private var cancelDeclinedPath2: SupportPath? = null
  private var anotherIssuePath: SupportPath? = null
  private var gigCancelPath: SupportPath? = null
  private var identityPath: SupportPath? = null
  private var currentPath: SupportPath? = null
  private var currentStatus: String? = null

  /**
   * Builds at most one screen for the given step. Some types render nothing here and instead
   * follow a path, open another screen or start chat. Only a built view replaces the current
   * content.
   */
  private suspend fun showView(viewData: SupportView) {
    Log.d("support_flow_test", "showView $viewData")
    var view: View? = null
    when (viewData.type) {
      SupportView.Type.ACTION -> {
        view = SupportContentView(requireActivity())
        view.title = viewData.title
        // The return flow shows the return address in the alert; every other action shows the
        // sender's name.
        if (viewData.title.equals("Confirm Return")) {
          view.addMessageAlert(viewData.alert, null, stopDetail?.gig?.returnLocation?.displayAddress)
        } else {
          view.addMessageAlert(viewData.alert, stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName, null)
        }
        // Only the first matching placeholder in this order is filled. A body with both {{payout}}
        // and {{sender_name}} keeps the sender token. An empty body leaves the view's body unset.
        viewData.body?.takeIf { it.isNotEmpty() }?.let { body ->
          when {
            body.contains("{{payout}}") -> {
              view.body = body.replace("{{payout}}", getString(R.string.dollar) + stopDetail?.gig?.pricing?.amountPaidToTalrador)
            }
            body.contains("{{cancel_fee}}") -> {
              val gig = stopDetail?.getGigDetail(gigIndex) ?: stopDetail?.gig
              val cancelFee = gigSizeCode(gig?.size)
              view.body = body.replace("{{cancel_fee}}", cancelFee)
            }
            body.contains("{{sender_name}}") -> {
              view.body = body.replace("{{sender_name}}", stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName ?: "")
            }
            else -> {
              view.body = viewData.body
            }
          }
        }
        // Placeholders like {{package_count}} and {{block_time}} are filled only when the caption
        // also has {{choice_name}} or {{order}`}`; otherwise only {{multi_gig_support_text}} is
        // filled.
        viewData.caption.let { caption ->
          if (!caption.isNullOrEmpty() && (caption.contains("{{choice_name}}") || caption.contains("{{order}}"))) {
            // A null or empty result falls through to the generic pickup text below.
            val con = consolidations?.filter { it.id == consolidationId }
            val noun = stopDetail?.gigIds?.size ?: 0
            var pckgngStr: String
            var onlySelected = true
            if (con != null && con.isNotEmpty()) {
              if (stopDetail?.isPickup == true) {
                pckgngStr = con.first().title + "\n"
              } else if (gigIndex <= 0) {
                // After a failure reason, only gigs needing a signature are listed.
                var failureGig = if (ValidationUtils.isFailureReason(lastButtonName)) {
                  stopDetail?.gigDetails?.filter { detail -> requiresSignature(detail.id) } ?: emptyList()
                } else {
                  emptyList()
                }
                // False only when some, but not all, gigs need a signature. That partial case adds
                // the partial-failure alert below.
                onlySelected = failureGig.isEmpty() || failureGig.size == stopDetail?.gigDetails?.size
                pckgngStr = ""
                if (failureGig.isNotEmpty()) {
                  failureGig.forEachIndexed { index, detail ->
                    pckgngStr += "${detail.referenceId} - ${detail.deliveryAgent?.name ?: ""}"
                    // Entries are joined by newlines with none after the last, e.g. "A1 - Ann\nB2
                    // - Bob".
                    if (index+1 < failureGig.size) pckgngStr += "\n"
                  }
                } else {
                  stopDetail?.gigDetails?.forEachIndexed { index, detail ->
                    pckgngStr += "${detail.referenceId} - ${detail.deliveryAgent?.name ?: ""}"
                    if (index+1 < (stopDetail?.gigDetails?.size ?: 0)) pckgngStr += "\n"
                  }
                }
              } else {
                stopDetail?.getGigDetail(gigIndex).run {
                  pckgngStr = "${this?.referenceId} - ${this?.deliveryAgent?.name ?: ""}"
                }
              }
            } else {
              pckgngStr = getString(R.string.package_pickup_info)
            }

            var previous = ""
            var additional = ""

            if (gigIndex <= 0) {
              if (onlySelected) {
                if (stopDetail?.isReturn == true) {
                  previous = getString(R.string.partial_return_cancel_warning1)
                }
              } else if (onlySelected.not()) {
                previous = getString(R.string.partial_efail_info)
                additional = getString(R.string.info_uds_efail)
              }
            }

            // An alert with only the first text shows only when the stop has more than one gig. A
            // null gig list counts as one.
            if (additional.isEmpty()) {
              if (previous.isNotEmpty() && (stopDetail?.gigDetails?.size ?: 1) > 1) {
                view.addAlert(previous, additional, SupportAlertView.Type.INFO)
              }
            } else {
              view.addAlert(previous, additional, SupportAlertView.Type.INFO)
            }
            // Fields fall back to empty strings, so a missing match still renders, as "\n to , $".
            // A match renders like "Route\nX to Y, $25".
            val item = con?.find { i -> i.id == stopDetail?.gig?.consolidationId }
            val first = item?.firstStop?.city ?: ""
            val last = item?.lastStop?.city ?: ""
            val pay = item?.payout ?: ""
            val name = item?.title ?: ""
            val information = "$name\n$first to $last, $$pay"
            // The same package text fills three tokens.
            view.caption = caption
              .replace("{{multi_gig_support_text}}", pckgngStr)
              .replace("{{support_text}}", pckgngStr)
              .replace("{{choice_name}}", choiceName ?: "")
              .replace("{{order}}", stopDetail?.gig?.referenceId ?: "")
              .replace("{{reference_title}}", stopDetail?.gig?.referenceId ?: "")
              .replace("{{return_customer}}", stopDetail?.gig?.pickupAgent?.name ?: "")
              .replace("{{package_count}}", requireContext().resources.getQuantityString(R.plurals.pluralPackageCount, noun, noun))
              .replace("{{consolidation_information}}", information)
              .replace("{{block_title}}", getBlock()?.blockTitle ?: "")
              .replace("{{block_time}}", DateUtils2.formatBlockRange(getBlock()))
              .replace("{{gig_information}}", pckgngStr)
          } else if (!caption.isNullOrEmpty() && caption.contains("{{multi_gig_support_text}}")) {
            var pckgngStr = ""
            stopDetail?.gigDetails?.forEachIndexed { index, gigDetail ->
              pckgngStr += "${gigDetail.referenceId} - ${gigDetail.deliveryAgent?.name ?: ""}"
              if (index+1 < (stopDetail?.gigDetails?.size ?: 0)) pckgngStr += "\n"
            }

            // The branch condition already rules out a null caption.
            view.caption = viewData.caption!!.replace("{{multi_gig_support_text}}", pckgngStr)

          } else {
            view.caption = viewData.caption
          }
        }
        viewData.buttons?.forEach { button ->
          val name = when {
            button.name.contains("{{sender_name}}") ->
              button.name.replace("{{sender_name}}", stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName ?: "")
            else -> button.name
          }
          // Button types fill slots with different names: PRIMARY goes to the tertiary slot and
          // DESTRUCTIVE to the primary slot.
          when (button.type) {
            SupportButton.Type.PRIMARY -> view.setTertiaryButton(name, createClickListener(button))
            SupportButton.Type.SECONDARY -> view.setQuaternaryButton(name, createClickListener(button))
            SupportButton.Type.OPTIONAL -> view.setSecondaryButton(name, createClickListener(button))
            SupportButton.Type.DESTRUCTIVE -> view.setPrimaryButton(name, createClickListener(button))
          }
        }
      }

      SupportView.Type.LIST -> {
        var info = if (inputs.find { it.type == SupportView.Type.CONSOLIDATION_CHOICE } != null) {
          // A null list returns without showing a view. first throws unless some consolidation has
          // consolidationId.
          val con = consolidations?.first { it.id == consolidationId } ?: return
          context?.getString(
            R.string.consolidation_display,
            con.stops?.first()?.location?.city,
            con.stops?.last()?.location?.city,
            "$${con.formattedPrice}"
          ).toString()
        } else {
          val gig = stopDetail?.getGigDetail(gigIndex)
          // The patient-name label is matched ignoring case.
          val patientName =
            gig?.pickupInfo?.firstOrNull { it?.label?.equals("patient name", true) == true }
          (if (gig?.hasEvent(EventType.ARRIVED_AT_PICKUP) == true) {
            "${gig.refId ?: gig.title} - ${patientName?.value ?:gig.deliveryAgent?.name}"
          } else {
            gig?.title
          }).toString()
        }
        // a missing value turns into the text "null" above
        if (info == "null") info = ""

        view = SupportOptionsView(requireActivity()).apply {
          title = viewData.title
          body = viewData.body
          val size = stopDetail?.gigIds?.size ?: 0
          val pckgngStr = requireContext().resources.getQuantityString(R.plurals.pluralPackageCount, size, size)
          caption = viewData.caption
            ?.replace("{{support_text}}", info)
            ?.replace("{{package_count}}", pckgngStr)
            ?.replace("{{consolidation_title}}", getConsolidationTitle())
            ?.replace("{{consolidation_titles}}", consolidations?.joinToString { it.title } ?: "")
            ?.replace("{{return_customer}}", stopDetail?.gig?.pickupAgent?.name ?: "")
            ?.replace("{{block_title}}", getBlock()?.blockTitle ?: "")
            ?.replace("{{block_time}}", DateUtils2.formatBlockRange(getBlock()))
            ?.replace("{{single_information}}", info)
            ?.replace("{{gig_information}}", info)
            ?.replace("{{consolidation_information}}", info)
          showAlert(viewData.alert, viewData.alertCaption)
          val choices = mutableListOf<SupportItem>()
          // The name is overwritten on the shared choice item. After a view is shown once, its
          // placeholders are gone for later showings.
          viewData.choices.forEach { support ->
            support.name = support.name
              .replace("{{waited_minutes}}", "${resolveWaitTime(true)} minutes")
              .replace("{{package_count}}", requireContext().resources.getQuantityString(R.plurals.pluralPackageCount, size, size))
            // A choice is kept only if every typed condition equals its evaluated value.
            // Conditions with no type are skipped. Choices with null or empty conditions are
            // always kept.
            support.conditions?.takeIf { it.isNotEmpty() }?.let { conditions ->
              var allMatch = true
              conditions.forEach { condition ->
                val type = condition.type ?: return@forEach
                val value = evaluateCondition(type)
                if (value != condition.value) allMatch = false
              }
              if (allMatch) choices.add(support)
            } ?: choices.add(support)
          }

          addOptionRows(choices, createItemClickListener(choices))
        }
      }

      SupportView.Type.INPUT -> {
        view = InputFormView(requireActivity()).apply {
          title = viewData.title
          // INPUT steps must have a body; a null body throws here.
          body = viewData.body!!.let {
            when {
              it.contains("{{sender_name}}") ->
                it.replace("{{sender_name}}", stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName ?: "")
              else -> viewData.body
            }
          }
          caption = viewData.caption
          showAlert(viewData.alert, stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName ?: "")
          // Each assignment replaces the last, so only the final input stays set.
          viewData.inputs.forEach { input = it }
          viewData.buttons?.forEach { support ->
            val name = when {
              support.name.contains("{{sender_name}}") ->
                support.name.replace("{{sender_name}}", stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName ?: "")
              else -> support.name
            }
            // Only SECONDARY and OPTIONAL buttons appear on input forms; other types are dropped.
            when (support.type) {
              SupportButton.Type.SECONDARY -> setSecondaryButton(name, createClickListener(support, this))
              SupportButton.Type.OPTIONAL -> setPrimaryButton(name, createClickListener(support, this))
              else -> {}
            }
          }
        }
      }

      SupportView.Type.TIMER -> {
        view = SupportTimerView(requireActivity()).apply {
          title = viewData.title
          body = viewData.body
          caption = viewData.caption
          val gig = stopDetail?.getGigDetail(gigIndex) ?: stopDetail?.gig
          // With no stop detail, the arrival is read as a pickup.
          val arrivedAt = gig?.getArrivedTime(stopDetail?.isPickup ?: true)
          if (gig != null && arrivedAt != null) {
            lifecycleScope.launch {
              // The countdown starts from the last contact if one is known, else from arrival.
              val contactedAt = checkContactedAsync() ?: arrivedAt
              // Remaining milliseconds until the gig's deadline. A deadline 10 minutes after
              // contact, 4 minutes ago, gives 360000, shown as "6:00".
              timestamp = computeGigDuration(gig, contactedAt) - DateTime.now().millis
              startCountdown(timestamp, 1000L, { time ->
                setTimerText(DateTimeFormat.forPattern("m:ss").print(time))
              }, {
                // On expiry, chat is turned off and the timer cleared before the expiry flow runs.
                setSalesForceChatEnabled(false)
                timestamp = 0L
                lifecycleScope.launch {
                  onTimerExpired()
                }
              })
            }
          } else {
            // With no gig or arrival time there is nothing to count, so the step goes straight to
            // its path. The path must be set.
            showViews(getViewsFor(viewData.path!!))
          }
        }
      }

      SupportView.Type.GIG_CHOICE -> {
        view = GigListView(requireActivity()).apply {
          title = viewData.title
          addGigRows(stopDetail?.gigDetails, createGigItemClickListener())
        }
      }

      SupportView.Type.ITEM_CHOICE -> {
        view = GigListView(requireActivity()).apply {
          title = resources.getString(R.string.duplicate_gig_barcodes)
          body = resources.getString(R.string.duplicate_gig_message)
          addBatchScanRows(stopDetail?.gigDetails, createMailInnovationsClickListener(), preferenceStore.batchScanEnabled)
        }
      }

      SupportView.Type.CONSOLIDATION_CHOICE -> {
        view = GigListView(requireActivity()).apply {
          title = viewData.title
          addConsolidationRows(consolidations, createConsolidationItemClickListener())
        }
      }

      SupportView.Type.CHAT -> {
        // When cancellation requirements apply, the step follows its path instead of opening chat.
        if (checkForCancellationRequirement()) {
          showViews(getViewsFor(viewData.path!!))
        } else  {
          messageSupport(true)
        }
      }

      SupportView.Type.ROSIE -> {
        if (preferenceStore.menuChatDeflection.not()) {
          // The chat id is created once and saved, so later chats reuse it.
          val token = presenter.driverPreferences.chatId.takeIf { !it.isNullOrEmpty() }
              ?: UUID.randomUUID().toString()
          presenter.driverPreferences.chatId = token
          // ROSIE steps need stop detail; a null one throws.
          val category = if (stopDetail!!.isPickup) "pickup" else "delivery"
          val pharmacy = stopDetail!!.gig?.hasCertification(DeliveryCertification.PHARMACY_GIG) == true
          val allow = stopDetail!!.gig?.settings?.allowPartialBarcodeMatch ?: false
          // A consolidationId of zero means none was chosen, so the first consolidation is sent.
          val consolidation = if (consolidationId == 0) consolidations?.firstOrNull()?.id else consolidationId
          ContactLauncher.openSupportChat(activity,
            profileStore.getProfileLite(), true, category, stopDetail!!.gig?.shipmentType, choiceName,
          stopDetail!!.getGigDetail(gigIndex)?.showableSupportId,"", token, allow, pharmacy, consolidation?.toString() ?: "",
          stopDetail!!.getGigDetail(gigIndex)?.sender?.id?.toString(), currentStatus?.take(100))
        } else {
          messageSupport(false)
        }
      }

      SupportView.Type.PATH -> {
        showViews(getViewsFor(viewData.path!!))
      }

      SupportView.Type.VIEW -> {
        // The referencing step's conditions overwrite those on the shared view. An unknown name
        // shows nothing.
        reusableSupportViews.find { it.name == viewData.view }?.also {
          it.conditions = viewData.conditions
          showViews(listOf(it))
        }
      }

      SupportView.Type.FAQ -> {
        GetHelpFragment().show(requireActivity().supportFragmentManager, "GetHelpFragment")
      }

      SupportView.Type.MESSAGE_BLOCK_SUPPORT -> {
        showNotice()
      }

      SupportView.Type.HELPCENTER -> {
        disableSalesForceChat()
      }
    }
    // Old content is removed before the transition, so only one step view is ever shown.
    view?.also {
      (binding as ScrollTextBinding?)?.contentLayout?.removeAllViews()
      applyEndTransition()
      (binding as ScrollTextBinding?)?.contentLayout?.addView(it)
    }
  }

}
