package com.talrador.drive.android.app.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewDeliveryPhotoHelpPageBinding

/**
 * The three pages of the delivery photo help sheet (DeliveryPhotoHelpBottomSheetFragment): each
 * page is view_delivery_photo_help_page with its image, title and message.
 */
class HelpPagerAdapter : PagerAdapter() {

    private val pages = listOf(
        Triple(R.drawable.gig_photo_photo, R.string.delivery_photo_help_title_1, R.string.delivery_photo_help_message_1),
        Triple(R.drawable.gig_photo_photo, R.string.delivery_photo_help_title_2, R.string.delivery_photo_help_message_2),
        Triple(R.drawable.gig_photo_photo, R.string.delivery_photo_help_title_3, R.string.delivery_photo_help_message_3)
    )

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ViewDeliveryPhotoHelpPageBinding.inflate(LayoutInflater.from(container.context), container, false)
        val (image, title, message) = pages[position]
        binding.deliveryPhotoHelpImageview.setImageResource(image)
        binding.deliveryPhotoHelpTitleTextview.setText(title)
        binding.deliveryPhotoHelpMessageTextview.setText(message)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
