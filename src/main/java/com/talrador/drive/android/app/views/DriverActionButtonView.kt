package com.talrador.drive.android.app.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.ActionAttributes
import com.talrador.drive.android.app.utils.ViewUtils

/**
 * The driver-action row of the stop card and the order-verify dialog: an icon tinted by the
 * action's button type, a header and a description. The hosts set the texts from the action's
 * attributes and open the action on a click.
 */
class DriverActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val icon = AppCompatImageView(context)
    private val titleText = AppCompatTextView(context)
    private val subtitleText = AppCompatTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = ViewUtils.dpToPx(context, 16f)
        setPadding(padding, padding, padding, padding)
        icon.setImageResource(R.drawable.ic_warning)
        val iconSize = ViewUtils.dpToPx(context, 24f)
        addView(icon, LayoutParams(iconSize, iconSize).apply { marginEnd = padding })
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleText)
        texts.addView(subtitleText)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun setSubtitle(subtitle: String) {
        subtitleText.text = subtitle
        subtitleText.visibility = if (subtitle.isEmpty()) GONE else VISIBLE
    }

    /** Info is blue, warning orange, alert red; no type keeps the info colour. */
    fun setIconColors(buttonType: ActionAttributes.ButtonType?) {
        val color = when (buttonType) {
            ActionAttributes.ButtonType.ALERT -> R.color.red
            ActionAttributes.ButtonType.WARNING -> R.color.orange
            ActionAttributes.ButtonType.INFO, null -> R.color.blue
        }
        icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }
}
