package com.talrador.drive.android.app.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.databinding.ViewBatchOrderVerifyBinding
import com.talrador.drive.android.app.views.adapters.OrderVerifyItemAdapter

/**
 * The Batch Verification View showing
 * the consolidation batch id and a list of the
 * GigDetails through the OrderVerifyItemAdapter
 */
class BatchOrderVerifyView(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {
    /**
     * Assigned during construction, so setBatchViews can be called at any point afterwards.
     */
    lateinit var binding: ViewBatchOrderVerifyBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = ViewBatchOrderVerifyBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Sets the Views of the RecyclerView
     *
     * @param gigDetails           a List containing the gigdetails of the delivery batch
     * @param allGigDetails        a List containing all the gigdetails
     * @param consolidation        The consolidation object containing the info of the delivery batch
     * @param preferenceStore      the storage object of the user's info
     * @param talradorRoomRepository The local repository
     * @param cameraOnClick        Called when the camera button of an item is clicked
     * @param helpOnClick          Called when the help button of an item is clicked
     * @param itemOnClick          Called when an item is clicked
     * @param context              Context used to build the list and resolve resources
     */
    fun setBatchViews(
        gigDetails: List<GigDetail>,
        allGigDetails: List<GigDetail>,
        consolidation: Consolidation,
        preferenceStore: DriverPreferences,
        talradorRoomRepository: TalradorRoomRepository,
        cameraOnClick: ((GigDetail) -> Unit)?,
        helpOnClick: ((GigDetail) -> Unit)?,
        itemOnClick: ((GigDetail) -> Unit)?,
        context: Context
    ) {
        // The batch id is shown as stored, with no case change, and the passed context is used
        // rather than the view's own.
        binding.batchId.text = context.getString(R.string.batch_id, consolidation.batchId)
        //Create the linear layout Manager
        val layoutManager = LinearLayoutManager(context)
        //Create the OrderVerifyItemAdapter, this will contain the list of Order Verify View Holders
        val orderVerifyItemAdapter = OrderVerifyItemAdapter(gigDetails.map { com.talrador.drive.android.app.views.adapters.VerifyItemData(it) }, allGigDetails, preferenceStore, talradorRoomRepository)
        // Callbacks are registered before the adapter is attached to the RecyclerView. Passing
        // null values hands null to the adapter as they are.
        orderVerifyItemAdapter.cameraClickListener = cameraOnClick;
        orderVerifyItemAdapter.helpClickListener = helpOnClick;
        orderVerifyItemAdapter.itemClickListener = itemOnClick;

        // Setting up DividerItemDecoration
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Throws NullPointerException if the divider drawable cannot be resolved.
        val dividerDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.divider)!!
        itemDecoration.setDrawable(dividerDrawable)

        //Set the RecyclerView layout and display the batch details in it
        val itemRecyclerview: RecyclerView = binding.itemRecyclerview
        // Call this once per view. Each call replaces the adapter and layout manager but adds
        // another divider decoration on top of the earlier ones. With setHasFixedSize(true), the
        // list does not re-measure itself when the adapter's contents change.
        itemRecyclerview.apply {
            //setup
            setHasFixedSize(true)
            //linear layout
            setLayoutManager(layoutManager)
            // adapter
            adapter = orderVerifyItemAdapter
            // divider
            addItemDecoration(itemDecoration)
        }
    }
}
