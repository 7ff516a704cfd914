/*
 * Draws one Braze content card in a single shared layout, choosing which image and text views to
 * show from the card's subtype. setupView dispatches to a per-type setup, then wires the footer
 * click to log the click and sets the footer background from the card's clicked flag. Title taps
 * log the click and open the card's URL in a WebViewFragment. That fragment is shown from the
 * enclosing MenuFragment or BrazeMessageInboxFragment. Images load through Picasso, resized and
 * center-cropped to a fixed target size for each card type.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import app.binding.CardItemBinding
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.menu.BrazeMessageInboxFragment
import com.talrador.drive.android.app.menu.MenuFragment
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.webview.WebViewFragment
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class CardItemView constructor(
    context: Context, attrs: AttributeSet? = null
) :
    LinearLayoutCompat(context, attrs) {

    companion object {
        const val DEFAULT_SPACING = 8
    }

    /**
     * Assigned in init, so it is set before any public call.
     */
    lateinit var binding: CardItemBinding

    init {
        inflateBinding()
    }

    /**
     * Appends "?token=" to the card URL when the card's "auth" extra is the string "true";
     * otherwise it returns the URL unchanged. For URL U with auth "true" the result is "U?token=".
     * A null URL yields "", which openUrlInWebView treats as nothing to open.
     */
    private fun buildCardUrl(card: Card): String {
        card.apply {
            if (card.extras["auth"] == "true") {
                url?.let {
                    return "$it?token="
                }
            } else url?.let {
                return it
            }
        }
        return ""
    }

    private fun inflateBinding() {
        binding = CardItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.innerCard)
    }

    /**
     * Requests a new layout and a redraw after a successful load; errors change nothing.
     */
    class ViewRefreshCallback(private val view: ImageView) : Callback {
        override fun onSuccess() {
            view.requestLayout()
            view.invalidate()
        }

        override fun onError(e: Exception) {
            // NOOP
        }
    }

    /**
     * resize sets the decode box and centerCrop fills it, so a 6000x2000 banner always gets a 3:1
     * crop whatever the source shape.
     */
    private fun loadImage(view: ImageView, url: String?, targetWidth: Int, targetHeight: Int) {
        Picasso.get()
            .load(url)
            .resize(targetWidth, targetHeight)
            .centerCrop()
            .into(view, ViewRefreshCallback(view))
    }

    private fun openUrlInWebView(url: String) {
        if (url.isEmpty()) return
        val bundle = Bundle()
        val webFragment = WebViewFragment()
        // findFragment throws ClassCastException when the nearest fragment is not a MenuFragment,
        // and the inbox fragment is tried instead. Any other host makes the second lookup throw as
        // well.
        val fragmentManager: FragmentManager = try {
            findFragment<MenuFragment>().childFragmentManager
        } catch (classCast: ClassCastException) {
            findFragment<BrazeMessageInboxFragment>().childFragmentManager
        }
        bundle.putSerializable("page", WebViewFragment.Page.GENERIC)
        bundle.putString("url", url)
        webFragment.arguments = bundle
        webFragment.show(
            fragmentManager,
            "WebViewFragment"
        )
    }

    /**
     * Banner cards show only the full-width image; tapping it opens the URL without logging a
     * click or updating the read status.
     */
    private fun setBannerCardView(card: ImageOnlyCard) {
        binding.apply {
            bannerImageView.visibility = VISIBLE
            captionedImageView.visibility = GONE
            footerLayout.visibility = GONE
            loadImage(bannerImageView, card.imageUrl, 6000, 2000)
            bannerImageView.setOnClickListener {
                openUrlInWebView(buildCardUrl(card))
            }
        }
    }

    private fun setCardClick(card: Card) {
        // The click is logged first, then the footer background is recomputed from card.isClicked.
        card.logClick()
        setReadStatus(card)
    }

    private fun setReadStatus(card: Card) {
        binding.footerLayout.apply {
            // Clicked cards get a transparent background; unclicked ones get the rounded divider
            // drawable.
            background = if (card.isClicked) AppCompatResources.getDrawable(
                this@CardItemView.context,
                R.color.divider_transparent
            ) else AppCompatResources.getDrawable(this@CardItemView.context, R.drawable.rountrectangle_divider)
        }

    }

    private fun setCaptionedImageCard(card: CaptionedImageCard) {
        binding.apply {
            bannerImageView.visibility = GONE
            footerLayout.visibility = VISIBLE
            textImageHelper.visibility = GONE
            captionedImageView.visibility = VISIBLE
            loadImage(captionedImageView, card.imageUrl, 4000, 3000)
            // A null title, description or domain hides its view. Non-null values only set the
            // text and leave visibility as the view already had it.
            if (card.title == null) priceText.visibility = GONE
            priceText.text = card.title
            if (card.description == null) subtitleText.visibility = GONE
            subtitleText.text = card.description
            if (card.domain == null) titleText.visibility = GONE
            else ViewUtils.setClickAction(footerLayout) {
            }
            titleText.text = card.domain
            ViewUtils.setClickAction(titleText) {
                setCardClick(card)
                openUrlInWebView(buildCardUrl(card))
            }
        }
    }

    private fun setShortNewsView(card: ShortNewsCard) {
        binding.apply {
            bannerImageView.visibility = GONE
            captionedImageView.visibility = GONE

            footerLayout.visibility = VISIBLE
            textImageHelper.visibility = VISIBLE
            // Short news uses the small image beside the text, loaded at 1000x1000.
            loadImage(textImageHelper, card.imageUrl, 1000, 1000)

            if (card.title == null) priceText.visibility = GONE
            priceText.text = card.title
            if (card.description == null) subtitleText.visibility = GONE
            subtitleText.text = card.description
            if (card.domain == null) titleText.visibility = GONE
            else ViewUtils.setClickAction(footerLayout) {}
            titleText.text = card.domain
            ViewUtils.setClickAction(titleText) {
                setCardClick(card)
                openUrlInWebView(buildCardUrl(card))
            }
        }
    }

    /**
     * Text announcements carry no image, so all three image views are hidden.
     */
    private fun setTextAnnouncementView(card: TextAnnouncementCard) {
        binding.apply {
            bannerImageView.visibility = GONE
            captionedImageView.visibility = GONE

            footerLayout.visibility = VISIBLE
            textImageHelper.visibility = GONE
            if (card.title == null) priceText.visibility = GONE
            priceText.text = card.title
            if (card.description == null) subtitleText.visibility = GONE
            subtitleText.text = card.description
            if (card.domain == null) titleText.visibility = GONE
            else ViewUtils.setClickAction(footerLayout) {}
            titleText.text = card.domain
            ViewUtils.setClickAction(titleText) {
                setCardClick(card)
                openUrlInWebView(buildCardUrl(card))
            }
        }
    }

    fun setupView(card: Card) {
        // Card subtypes not listed keep the layout from earlier setup and only get the footer
        // click and read status below.
        when (card) {
            is ShortNewsCard -> setShortNewsView(card)
            is ImageOnlyCard -> setBannerCardView(card)
            is CaptionedImageCard -> setCaptionedImageCard(card)
            is TextAnnouncementCard -> setTextAnnouncementView(card)
        }

        // Set after the per-type setup so every card type gets this footer handler.
        ViewUtils.setClickAction(binding.footerLayout) {
            setCardClick(card)
        }
        setReadStatus(card)

    }
}
