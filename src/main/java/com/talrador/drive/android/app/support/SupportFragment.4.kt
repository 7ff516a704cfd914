package com.talrador.drive.android.app.support

import android.os.Bundle
import android.util.Log
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.SupportPath
import com.talrador.drive.android.app.data.model.SupportView
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.webview.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.encodeToString
import org.joda.time.DateTime

@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment() {
	private var startPath: StartPath? = null
	private var chatPath: SupportPath? = null
	private var codePath: SupportPath? = null
	private var deliveryPath: SupportPath? = null
	private var deliveryPath2: SupportPath? = null
	private var deliveryPath3: SupportPath? = null
	private var age18RequiredPath: SupportPath? = null
	private var altPath: SupportPath? = null
	private var blockHelpPath: SupportPath? = null
	private var cancelPickupPath: SupportPath? = null
	private var cancelDeclinedPath: SupportPath? = null
	private var cancelNoWaitPath: SupportPath? = null
	private var cancelWaitPath: SupportPath? = null
	private var cancelPath: SupportPath? = null
	private var attemptCollectionPath: SupportPath? = null
	private var attemptCollectionPath2: SupportPath? = null
	private var cancelCollectionPath: SupportPath? = null
	private var confirmReturnPath: SupportPath? = null
	private var gigItemPath: SupportPath? = null
	private var arrivalPath: SupportPath? = null
	private var activePath: SupportPath? = null
	private var appMenuPath: SupportPath? = null
	private var currentStatus: String? = null
	private var previousStatus: String? = null

	private var gigIndex: Int = -1
	private var consolidationId: Int = -1

	private var consolidations: ArrayList<Consolidation>? = null
	private var stopDetail: StopDetail? = null

	private var lastButtonName: String? = null

	private var pendingCount = 0

	// Shows the first view without conditions, or the first one with a condition that matches.
	private suspend fun showViews(views: List<SupportView>) {
		for (view in views) {
			if (view.conditions.isNullOrEmpty()) {
				showView(view)
				return
			}
			for (condition in view.conditions!!) {
				if (condition.type == null || checkConditionType(condition.type!!) == condition.value) {
					Log.d("support_flow_test", "showView")
					showView(view)
					return
				}
			}
		}
	}

	private fun showWebPage(page: WebViewFragment.Page) {
		val bundle = Bundle()
		val fragment = WebViewFragment()
		val supportFragmentManager = requireActivity().supportFragmentManager
		bundle.putSerializable("page", page)
		fragment.arguments = bundle
		fragment.g1(supportFragmentManager, "WebViewFragment")
	}

	private suspend fun getRecipientContactTime(): DateTime? {
		return talradorRoomRepository
			.getRecipient(stopDetail!!.gig.id)?.let {
				DateTime.j0(it.recipientContacted)
			}
	}

	private fun launchContact() {
		ContactLauncher.launch(activity, "")
	}

	private suspend fun storeBarcodesSkipped(gig: GigDetail) {
		val barcodes = json.encodeToString(gig.optionalBarcodes)
		val barcodeScan = getBarcodeData(gig.id) ?: BarcodeScan(gig.id)
		talradorRoomRepository.insertBarcodeScan(barcodeScan.copy(skippedBarcodes = barcodes))
		talradorRoomRepository.setBarcodesSkipped(gig.id, true)
	}

	private suspend fun getSenderSupportName(): String {
		return if (stopDetail == null) {
			""
		} else talradorRoomRepository.getSupport(stopDetail!!.gig.id)?.senderSupportName.orEmpty()
	}

	private fun getConsolidationTitle(): String {
		return if (hasActiveRequests()) {
			consolidations?.filter {
				it.id == consolidationId
			}?.firstOrNull()?.title.orEmpty()
		} else {
			consolidations?.firstOrNull()?.title.orEmpty()
		}
	}

	private fun requiresSignature(): Boolean {
		return stopDetail!!.isSignatureRequired
	}

	private fun shouldShowSignature(): Boolean {
		return requiresSignature() && !anyGigIdMatches(arrayListOf(gigIndex)) &&
			!stopDetail!!.gig.hasCertification(DeliveryCertification.PHARMACY_GIG)
	}

	private fun computeArrivalDuration(gigDetail: GigDetail, arrivedAt: DateTime) =
		if (stopDetail?.isPickup == true) {
			(if (!gigDetail.pickupTime.isNullOrEmpty() && arrivedAt.r0(gigDetail.pickupDateTime)) {
				gigDetail.pickupDateTime!!.o0(resolveWaitTime(true))
			} else {
				arrivedAt.o0(resolveWaitTime(true))
			}).Y()
		} else {
			arrivedAt.o0(resolveWaitTime(false)).Y()
		}

	enum class StartPath {
		DEFAULT,
		REMOVE_ME,
		RECIPIENT_UNAVAILABLE,
		PERMISSION_GRANTED,
		IDENTITY_ISSUE,
		IDENTITY_ISSUE_18,
		CANCEL_DECLINED,
		RETURN_DECLINED,
		VERIFY_OPTIONAL_SCAN_DELIVERY,
		PACKAGES_MISSING,
		PACKAGES_UNCLEAR,
		PACKAGE_NOT_SEALED,
		COLLECTION_ISSUE,
	}
}
