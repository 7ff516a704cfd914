package com.talrador.drive.android.app.support

import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.SupportButton
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.views.support.InputFormView
import com.talrador.drive.android.app.webview.WebViewFragment

internal suspend fun SupportFragment.runSupportButton(button: SupportButton, view: View?) {
    // The title is only replaced when the button has a non-empty code, so a null or empty code
    // keeps the current title.
    if (!button.code.isNullOrEmpty()) setTitleText(button.code)

    // On an input form, non-optional buttons stop here when validation fails; optional buttons
    // skip validation entirely.
    if (
        view is InputFormView &&
        button.type != SupportButton.Type.OPTIONAL &&
        !validateInputs(view.inputs, view)
    ) return

    // The label prefers the Associate input and falls back to Reason when Associate is null or
    // empty.
    if (button.name == "Continue Cancellation") {
        if (view is InputFormView) setSupportLabel(
            if (view.validatedInputs["Associate"].isNullOrEmpty()) view.validatedInputs["Reason"]
            else view.validatedInputs["Associate"]
        )
    }

    if (button.name == "Continue") {
        if (view is InputFormView) setSupportLabel(view.validatedInputs["Reason"])
    }

    // A button with a path only navigates: it never reaches the action, issue key or dismiss
    // below.
    button.path?.let { path ->
        if (path.name == "CURRENT_PATH") {
            // On the current path, Submit buttons run their form handling before the current
            // inputs are shown again.
            if (view is InputFormView) {
                when (button.name) {
                    "Submit Name" -> runVerifySenderName(view)
                    "Submit" -> processSupportView(view)
                }
            }
            continueShowViews(inputs)
        } else {
            inputs = getPathsForName(path)
            continueShowViews(getPathsForName(path))
        }
        return
    }

    // A nonzero retryCount is used as the id; otherwise the stop's gig id, or 0 when there is
    // none.
    val gigId = if (retryCount == 0) stopDetail?.gig?.id ?: 0 else retryCount
    setIssueKey("${senderName} > ${button.name}")

    when (button.action) {
        SupportButton.Action.CALL_PICKUP_CONTACT -> {
            presenter.showNotification(gigId, pickup = true, type = "call")
        }
        SupportButton.Action.TEXT_PICKUP_CONTACT -> {
            presenter.showNotification(gigId, pickup = true, type = "sms")
        }
        SupportButton.Action.CALL_RECIPIENT -> {
            presenter.showNotification(gigId, pickup = false, type = "call")
        }
        SupportButton.Action.TEXT_RECIPIENT -> {
            presenter.showNotification(gigId, pickup = false, type = "sms")
        }
        SupportButton.Action.CALL_SUPPORT -> ContactLauncher.dialSupportNumber(activity)
        SupportButton.Action.TEXT_SUPPORT -> {
            val message = getString(
                R.string.template_support_chat_deep_link,
                stopDetail?.getGigDetail(retryCount)?.showableSupportId.orEmpty()
            )
            ContactLauncher.sendSmsToSupport(activity, message)
        }
        SupportButton.Action.CONFIRM_PERMISSION -> confirmPermission()
        SupportButton.Action.MESSAGE_SUPPORT -> updateSalesForceChat(true)
        SupportButton.Action.MESSAGE_BLOCK_SUPPORT -> refreshStop()
        SupportButton.Action.CALL_SENDER_SUPPORT -> {
            // Nothing happens without a sender support number; otherwise the stop detail is
            // refetched before dialing.
            stopDetail?.gig?.senderSupportPhoneNumber.orEmpty().let { number ->
                if (number.isNotEmpty()) {
                    presenter.fetchStopDetail(gigId)
                    ContactLauncher.dialPhone(activity, number)
                }
            }
        }
        SupportButton.Action.REMOVE_ME -> resolveStartPath()
        SupportButton.Action.CANCEL -> handleSupportButton(button.name)
        SupportButton.Action.PICKUP_ISSUE -> checkSupportConditions()
        SupportButton.Action.CREATE_RETURN -> resumeRecipientContactTime()
        SupportButton.Action.DELIVERY_ATTEMPTED -> refreshPaths()
        SupportButton.Action.VERIFY_IDENTITY -> {
            if (view is InputFormView) runVerifyIdentity(view)
        }
        SupportButton.Action.MANUALLY_VERIFY -> runVerifyScanDelivery()
        SupportButton.Action.CANCEL_PICKUP -> handleSupportButton()
        SupportButton.Action.CANCEL_COLLECTION -> resetConsolidationState()
        SupportButton.Action.LEAVE_BLOCK -> resetSupportState()
        SupportButton.Action.FIND_UPS_STORE -> openWebPageFor(WebViewFragment.Page.FIND_UPS_STORE)
        SupportButton.Action.CALL_RETURN_CUSTOMER -> {
            presenter.showNotification(gigId, pickup = true, type = "call")
        }
        SupportButton.Action.CLEAR_PICKUP_ATTEMPT -> {
            presenter.roomRepository.storePickupAttempted(gigId, false)
            presenter.setFollowMode(false)
        }
        else -> {}
    }

    // Actions in this set keep the sheet open; every other action, including unhandled ones,
    // dismisses it.
    if (button.action !in setOf(
            SupportButton.Action.REMOVE_ME,
            SupportButton.Action.CANCEL,
            SupportButton.Action.CREATE_RETURN,
            SupportButton.Action.CALL_PICKUP_CONTACT,
            SupportButton.Action.TEXT_PICKUP_CONTACT,
            SupportButton.Action.CALL_RECIPIENT,
            SupportButton.Action.TEXT_RECIPIENT,
            SupportButton.Action.MESSAGE_SUPPORT,
            SupportButton.Action.CANCEL_COLLECTION,
            SupportButton.Action.CANCEL_PICKUP,
            SupportButton.Action.LEAVE_BLOCK,
            SupportButton.Action.CALL_RETURN_CUSTOMER,
            SupportButton.Action.PICKUP_ISSUE,
            SupportButton.Action.DELIVERY_ATTEMPTED
        )
    ) {
        dismiss()
    }
}
