/*
 * A profile summary card that shows the avatar, name, star rating, rating count and vehicle name,
 * and has an edit button that can be shown or hidden. Callers build the vehicle text with
 * `buildVehicleName` and pass it to `setVehicleName`. `menuFragment` finds the `MenuFragment`
 * through the fragment manager of the hosting activity, which is found by unwrapping the view's
 * context.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.binding.RatingRowBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.menu.MenuFragment
import com.talrador.drive.android.app.utils.ViewUtils
import com.squareup.picasso.Picasso

class ProfileSummaryView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    lateinit var binding: RatingRowBinding

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.background_card_action)
        initBinding()
    }

    private fun initBinding() {
        binding = RatingRowBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Walks the `ContextWrapper` chain through `baseContext` until it reaches an
     * `AppCompatActivity`, or returns null when the chain ends without one. The activity check
     * must come first, because an activity is itself a `ContextWrapper` and would otherwise be
     * unwrapped past.
     */
    fun findAppCompatActivity(context: Context?): AppCompatActivity? {
        if (context == null)
            return null
        else if (context is AppCompatActivity)
            return context
        else if (context is ContextWrapper)
            return findAppCompatActivity(context.baseContext)

        return null
    }

    fun setEditOnClickListener(onEditPress: () -> Unit) {
        ViewUtils.setDebouncedClickListener(binding.mainAction) { onEditPress.invoke() }
    }
    fun setAvatar(imageUrl: String?) {
        Picasso.get().load(imageUrl).resizeDimen(R.dimen.profile_avatar_size, R.dimen.profile_avatar_size).placeholder(R.drawable.ic_user_placeholder).
        transform(RoundCropTransformation()).centerCrop()
            .into(binding.itemImage)
    }

    fun setName(name: String?) {
        binding.ratingTitle.text = name
    }

    fun setRatingCount(count: Int?) {
        // A null count shows empty text rather than "null".
        binding.ratingValue.text = count?.toString().orEmpty()
    }

    fun setRating(rating: Float?) {
        binding.stars.rating = rating ?: 0f
    }

    /**
     * `variant` holds string resource ids, with the first used as the prefix. For example, make
     * "Ford" with a null model gives the first string followed by " Ford". When both make and
     * model are null, both strings are joined, so the list then needs two entries, or indexing
     * throws.
     */
    fun buildVehicleName(variant: List<Int>?, make: String?, model: String?): String {
        var variant: List<Int?> = variant ?: listOf(
            R.string.your_vehicle,
            R.string.vehicle
        )
        var vehicle: String
        if (make == null && model == null) {
            vehicle = context.getString(variant[0]!!) + " " + context.getString(
                variant[1]!!
            )
        } else {
            vehicle = context.getString(variant[0]!!)
            if (make != null)
                vehicle += " " + make
            if (model != null)
                vehicle += " " + model
        }
        return vehicle
    }

    fun setVehicleName(vehicleName: String) {
        binding.subtitle.text = vehicleName
    }

    fun showEditButton() {
        binding.mainAction.visibility = VISIBLE
    }

    fun hideEditButton() {
        binding.mainAction.visibility = GONE
    }

    fun hideRatingViews() {
        binding.stars.visibility = GONE
        binding.ratingValue.visibility = GONE
    }

    fun showRatingViews() {
        binding.stars.visibility = VISIBLE
        binding.ratingValue.visibility = VISIBLE
    }

    /**
     * Resolved on first access and cached. If no activity is found then, it stays null for the
     * life of the view.
     */
    private val fragmentManager: FragmentManager? by lazy { findAppCompatActivity(context)?.supportFragmentManager }

    /**
     * Searches the current fragment list on every read and returns the first `MenuFragment`, or
     * null.
     */
    val menuFragment: MenuFragment?
        get() {
            return fragmentManager?.fragments?.find { it is MenuFragment } as MenuFragment?
        }
}
