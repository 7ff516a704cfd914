/*
 * Shows one Braze content card, choosing among banner, captioned-image, short-news and
 * text-announcement layouts by the card's runtime type. setupView is the entry point: it fills the
 * matching layout, then makes the text container log a click and refresh its background from the
 * card's clicked state. The action label, and the banner image, open the card's URL in a
 * WebViewFragment. That fragment is shown through the child fragment manager of the enclosing
 * MenuFragment, or of the BrazeMessageInboxFragment when the enclosing fragment is not a
 * MenuFragment.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.findFragment
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewContentCardBinding
import com.talrador.drive.android.app.menu.BrazeMessageInboxFragment
import com.talrador.drive.android.app.menu.MenuFragment
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.webview.WebViewFragment
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ContentCardView(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {
    lateinit var binding: ViewContentCardBinding

    init {
        initView()
    }

    /**
     * Only the banner image stays visible. Tapping it opens the URL without logging a click or
     * changing the read background.
     */
    private fun setBannerCardView(card: ImageOnlyCard) {
        binding.run {
            bannerImageView.visibility = View.VISIBLE
            captionedImageView.visibility = View.GONE
            textCardContainer.visibility = View.GONE

            loadImage(bannerImageView, card.imageUrl)
            bannerImageView.setOnClickListener { openWebView(buildUrl(card)) }
        }
    }

    private fun setCaptionedImageCard(card: CaptionedImageCard) {
        binding.run {
            bannerImageView.visibility = View.GONE
            captionedImageView.visibility = View.VISIBLE
            textCardContainer.visibility = View.VISIBLE
            textImageHelper.visibility = View.GONE

            loadImage(captionedImageView, card.imageUrl)
            // Title and description are only set to GONE here and are never made visible again, so
            // they keep whatever visibility they had before.
            if (card.title == null) cardTitle.visibility = View.GONE
            cardTitle.text = card.title
            if (card.description == null) cardDescription.visibility = View.GONE
            cardDescription.text = card.description
            if (card.domain == null) {
                cardAction.visibility = View.GONE
            } else {
                // setupView sets another listener on this same container right after this call.
                ViewUtils.setDebouncedClickListener(textCardContainer) {}
            }
            cardAction.text = card.domain
            ViewUtils.setDebouncedClickListener(cardAction) {
                setCardClick(card)
                openWebView(buildUrl(card))
            }
        }
    }

    /**
     * Logs the click with Braze, then redraws the background from the card's isClicked state.
     */
    private fun setCardClick(card: Card) {
        card.logClick()
        setReadStatus(card)
    }

    private fun setReadStatus(card: Card) {
        // A clicked card gets a plain white background. An unclicked card gets the bg_content_card
        // drawable, which marks it as unread.
        binding.textCardContainer.background = if (card.isClicked) {
            AppCompatResources.getDrawable(context, R.color.white)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.bg_content_card)
        }
    }

    /**
     * Works like the captioned layout, except the image goes into the smaller textImageHelper
     * beside the text instead of the large captioned image.
     */
    private fun setShortNewsView(card: ShortNewsCard) {
        binding.run {
            bannerImageView.visibility = View.GONE
            captionedImageView.visibility = View.GONE
            textCardContainer.visibility = View.VISIBLE

            textImageHelper.visibility = View.VISIBLE
            loadImage(textImageHelper, card.imageUrl)
            if (card.title == null) cardTitle.visibility = View.GONE
            cardTitle.text = card.title
            if (card.description == null) cardDescription.visibility = View.GONE
            cardDescription.text = card.description
            if (card.domain == null) {
                cardAction.visibility = View.GONE
            } else {
                ViewUtils.setDebouncedClickListener(textCardContainer) {}
            }
            cardAction.text = card.domain
            ViewUtils.setDebouncedClickListener(cardAction) {
                setCardClick(card)
                openWebView(buildUrl(card))
            }
        }
    }

    private fun setTextAnnouncementView(card: TextAnnouncementCard) {
        binding.run {
            bannerImageView.visibility = View.GONE
            captionedImageView.visibility = View.GONE
            textCardContainer.visibility = View.VISIBLE
            textImageHelper.visibility = View.GONE

            // Unlike the other layouts, this one sets title, description and action to VISIBLE
            // when they have content, so they show again after earlier GONE states.
            cardTitle.visibility = if (card.title == null) View.GONE else View.VISIBLE
            cardTitle.text = card.title
            cardDescription.visibility = if (card.description == null) View.GONE else View.VISIBLE
            cardDescription.text = card.description
            if (card.domain == null) {
                cardAction.visibility = View.GONE
            } else {
                cardAction.visibility = View.VISIBLE
                ViewUtils.setDebouncedClickListener(textCardContainer) {}
            }
            cardAction.text = card.domain
            ViewUtils.setDebouncedClickListener(cardAction) {
                setCardClick(card)
                openWebView(buildUrl(card))
            }
        }
    }

    private fun buildUrl(card: Card): String {
        // When the card's "auth" extra is "true", "?token=" is appended to the URL, so "U" becomes
        // "U?token=". A null URL gives an empty string in both branches.
        if (card.extras["auth"] == "true") {
            return card.url?.let { "$it?token=" } ?: ""
        }
        return card.url ?: return ""
    }

    private fun initView() {
        binding = ViewContentCardBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    private fun loadImage(view: ImageView, url: String?) {
        // Load errors are ignored, so a failed image just leaves the view without a picture.
        Picasso.get().load(url).into(view, object : Callback {
            override fun onSuccess() {
                // No-op
            }
            override fun onError(e: Exception) {
                // No-op
            }
        })
    }

    private fun openWebView(url: String) {
        // An empty URL opens nothing. A tap then does no more than log the click.
        if (url.isEmpty()) {
            return
        }
        val bundle = Bundle()
        val webViewFragment = WebViewFragment()
        // findFragment looks up the nearest enclosing fragment and throws ClassCastException when
        // it is not a MenuFragment. In that case the inbox fragment is tried next. If neither type
        // matches, the exception reaches the caller.
        val childFragmentManager = try {
            findFragment<MenuFragment>().childFragmentManager
        } catch (e: ClassCastException) {
            findFragment<BrazeMessageInboxFragment>().childFragmentManager
        }
        // The web view gets its "page" and "url" values through the fragment's arguments bundle.
        bundle.putSerializable("page", WebViewFragment.Page.GENERIC)
        bundle.putString("url", url)
        webViewFragment.arguments = bundle
        webViewFragment.show(childFragmentManager, "WebViewFragment")
    }

    fun setupView(card: Card) {
        // A card of any other type matches no branch, but it still gets the container click
        // listener and read state below.
        when (card) {
            is ImageOnlyCard -> {
                setBannerCardView(card)
            }
            is TextAnnouncementCard -> {
                setTextAnnouncementView(card)
            }
            is ShortNewsCard -> {
                setShortNewsView(card)
            }
            is CaptionedImageCard -> {
                setCaptionedImageCard(card)
            }
        }
        // This runs after the type-specific setup, so it replaces the empty container listeners
        // set there.
        ViewUtils.setDebouncedClickListener(binding.textCardContainer) {
            setCardClick(card)
        }
        setReadStatus(card) // set the initial state
    }

    companion object {
        const val TAG = "ContentCardView"
    }
}
