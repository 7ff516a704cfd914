/*
 * Builds the instant-pay error panel: it inflates its layout, picks title and body text for a
 * failure kind, styles them with asset fonts and colors, and fades the panel in. showFailure is
 * the entry point, and it sets the text and the back-to-menu listener before it reveals the
 * container. Views are bound once in init and reached later through binding.
 */
package com.talrador.drive.android.app.views.instantpay

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.utils.CustomTypefaceSpan
import com.talrador.drive.android.app.databinding.ViewInstantPayErrorBinding as InstantPayErrorBinding
import androidx.viewbinding.ViewBindings

class InstantPayFailureView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    lateinit var binding: InstantPayErrorBinding

    init {
        // The layout is inflated unattached and then added, so its LinearLayout root becomes this
        // view's only child, and binding is set before any method runs.
        binding =
            bindViews(
                LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.view_instant_pay_error, this, false)
            )
        addView(binding.root)
    }

    // Looks up every child view of the layout, failing on the first one that is missing
    private fun bindViews(view: View): InstantPayErrorBinding {
        // id tracks the current lookup, so a labeled break out of the single-pass do-while reports
        // the missing view by name. A wrong view type fails the cast with a ClassCastException
        // instead.
        var id = R.id.back_to_menu_button
        missing@ do {
            val backToMenuButton = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: break@missing
            id = R.id.error_body
            val errorBody = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            id = R.id.error_title
            val errorTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
            val root = view as LinearLayout
            return InstantPayErrorBinding(root, backToMenuButton, errorBody, errorTitle, root)
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    private fun setMenuOnClickListener(listener: OnClickListener) {
        binding.backToMenuButton.setOnClickListener(listener)
    }

    // Each failure kind chooses a title and a body string; titles are styled with isTitle true and
    // bodies with false.
    private fun setViewType(type: FailureType) {
        when (type) {
            FailureType.UNAVAILABLE -> {
                binding.errorTitle.text =
                    styleMessage(context.getString(R.string.instant_pay_unavailable), true)
                binding.errorBody.text =
                    styleMessage(context.getString(R.string.instant_pay_unavailable_body), false)
            }

            FailureType.CONNECTION -> {
                binding.errorTitle.text =
                    styleMessage(context.getString(R.string.poor_connection_title), true)
                binding.errorBody.text =
                    styleMessage(context.getString(R.string.poor_connection_message), false)
            }

            FailureType.UNKNOWN -> {
                binding.errorTitle.text = styleMessage(context.getString(R.string.error_title), true)
                binding.errorBody.text =
                    styleMessage(context.getString(R.string.instant_pay_error_body), false)
            }
        }
    }

    fun styleMessage(
        message: String,
        isTitle: Boolean
    ): SpannableString {
        val spannableString = SpannableString(message)

        // The font is loaded from assets on every call; Typeface.createFromAsset throws if the
        // file is missing.
        val typeface: Typeface =
            if (isTitle) {
                Typeface.createFromAsset(context.assets, "font/figtree_semibold_font.otf")
            } else {
                Typeface.createFromAsset(context.assets, "font/figtree_medium_font.otf")
            }

        // Titles get the H5 semibold appearance in white, and bodies get Subtitle2 in white60.
        // Every span covers the whole string.
        if (isTitle) {
            spannableString.setSpan(
                TextAppearanceSpan(context, R.style.TextStyle_H5_Semibold),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    context.getColor(
                        R.color.white
                    )
                ),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.setSpan(
                TextAppearanceSpan(context, R.style.TextStyle_Subtitle2),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.white60)),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Added last, so the asset typeface spans the full text on top of the appearance span.
        spannableString.setSpan(
            CustomTypefaceSpan(typeface),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun showFailure(
        type: FailureType,
        listener: OnClickListener
    ) {
        setViewType(type)
        setMenuOnClickListener(listener)

        val transition = Fade(Fade.IN)
        // The transition must begin before the visibility change so that the change is captured
        // and animated as a fade-in.
        TransitionManager.beginDelayedTransition(this, transition)
        binding.container.visibility = View.VISIBLE
    }

    enum class FailureType {
        UNAVAILABLE,
        CONNECTION,
        UNKNOWN
    }
}
