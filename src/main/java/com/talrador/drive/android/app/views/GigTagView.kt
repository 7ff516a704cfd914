package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The gig-tag row of the offer details layout (dialog_consolidation_detail's gig_tags, read by
 * DialogConsolidationDetailBinding). The dialog draws its tags through its compose view
 * (GigTagList); nothing else is called on this view.
 */
class GigTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
