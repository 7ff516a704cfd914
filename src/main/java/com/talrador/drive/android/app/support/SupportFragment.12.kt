package com.talrador.drive.android.app.support

import android.os.Bundle
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.SupportPath
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SupportFragment : HiltSupportFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var timestamp              : Long          = 0

    private var cancelDeclinedPath2    : SupportPath?  = null

    companion object {
        /**
         * Arguments go into a Bundle, not constructor parameters, so they survive the system
         * recreating the fragment.
         */
        fun newInstance(
                        stopDetail: StopDetail?,
                        startPath : StartPath,
                        consolidations : ArrayList<Consolidation>,
                        gigId     : Int     = 0,
                        appMenuPath: String? = ""
                    ) = SupportFragment().apply {
                         arguments = Bundle().apply {
                             putSerializable("SupportFragment.StopDetail", stopDetail)
                             putSerializable("SupportFragment.StartPath" , startPath)
                             putSerializable("SupportFragment.CONSOLIDATIONS", consolidations)
                             putInt( "SupportFragment.GigId"  , gigId     )
                             // appMenuPath may be null despite the empty default, and putString
                             // stores null as given.
                             putString("SupportFragment.AppMenuPath", appMenuPath)
                         }
                    }
    }


    /**
     * Passed through putSerializable, which writes enum constants by name, so renaming a constant
     * breaks restoring arguments saved earlier.
     */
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
        COLLECTION_ISSUE
    }

}
