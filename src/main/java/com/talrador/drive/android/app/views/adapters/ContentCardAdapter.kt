/*
 * Shows Braze content cards as CardItemView rows, one row per card in contentCards. Each bind
 * calls setupView on the holder's view, and bindItem records that view in views.
 */
package com.talrador.drive.android.app.views.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braze.models.cards.Card
import com.talrador.drive.android.app.views.CardItemView

class ContentCardAdapter(private val contentCards: ArrayList<Card>, private val showDivider: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val views: ArrayList<CardItemView> = ArrayList()

    override fun getItemCount(): Int {
        return contentCards.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ContentCardViewHolder.
        bindItem(holder as ContentCardViewHolder, position)
    }

    fun bindItem(holder: ContentCardViewHolder, position: Int) {
        // bind returns the holder's own view, which is recorded here once, even when a
        // recycled holder is rebound.
        val view = holder.bind(contentCards[position])
        if (!views.contains(view)) views.add(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ContentCardViewHolder {
        // Each new holder gets its own CardItemView, so views grows by at most one entry per
        // created holder.
        val contentItemView = CardItemView(parent.context)
        return ContentCardViewHolder(contentItemView)
    }

    class ContentCardViewHolder(private val view: CardItemView) : RecyclerView.ViewHolder(view) {
        fun bind(card: Card): CardItemView {
            view.setupView(card)
            return view
        }
    }

    companion object {

        const val MAX_VISIBLE_CARDS = 8
    }
}
