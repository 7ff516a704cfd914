/*
 * Shows a full-screen dialog that breaks a consolidation's gigs down into item entries drawn with
 * Compose. onCreate takes the consolidation from the shared view model or, failing that, from the
 * fragment arguments, and the dialog theme depends on whether that consolidation has a driver
 * offer. onViewCreated then renders the view model's consolidation as state, so the screen follows
 * later changes to it. The companion buildBreakdown turns one gig into a titled ItemBreakdown,
 * using the fragment for strings, context and picture settings.
 */
package com.talrador.drive.android.app.views.itembreakdown

import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.q
import androidx.fragment.app.viewModels
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.viewmodels.ConsolidationDetailViewModel
import com.talrador.drive.android.data.model.Consolidation
import com.talrador.drive.android.data.model.Gig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.talrador.drive.android.app.BaseDialogFragment as BaseFullScreenFragment
import unnamed.FragmentItemBreakdownBinding
import unnamed.ItemBreakdown
import unnamed.ItemBreakdownEntry
import unnamed.ItemImages
import unnamed.LowPowerModeManager
import unnamed.PictureMapper
import unnamed.PreferencesHolder
import unnamed.ValueHolder
import unnamed.getSizeLabel

@AndroidEntryPoint
class ItemBreakdownFragment : BaseFullScreenFragment<FragmentItemBreakdownBinding>(FragmentItemBreakdownBinding::inflate) {

    private val consolidationViewModel: ConsolidationDetailViewModel by viewModels()

    private val rootView by lazy { requireView() }

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    @Inject
    lateinit var viewModelFactory: PreferencesHolder

    var consolidation: Consolidation? = null
    /**
     * Read after consolidation is set in onCreate; while consolidation is null, the no-bid style
     * is chosen.
     */
    override fun getTheme() =
            if (consolidation?.hasDriverOffer() == true) R.style.FullScreenDialogStyle_ItemBreakdown_HasBid
            else R.style.FullScreenDialogStyle_ItemBreakdown_NoBid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model value wins. Only when it is null is the argument read and cast to
        // Consolidation, with anything else giving null, and that result is handed to the view
        // model.
        consolidation =
                consolidationViewModel.consolidation.value ?: arguments?.getSerializable("ItemBreakdownFragment.Consolidation")
                        ?.let { it as? Consolidation }.also {
                            consolidationViewModel.setConsolidation(it)
                        }

        // Must follow the assignment above, because theme reads consolidation.
        applyTheme(theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLowPowerMode(lowPowerModeManager)
        binding?.apply {
            composeView.setViewCompositionStrategy(q.c)
            // collectAsState redraws the composable whenever the view model emits a new
            // consolidation, and goBack closes the dialog.
            composeView.setContent {
                TalradorMaterialTheme(lowPowerModeManager = lowPowerModeManager) {
                    ConsolidationItemBreakdown(
                            consolidation = consolidationViewModel.consolidation.collectAsState().value,
                            viewModelFactory = viewModelFactory,
                            goBack = { dismiss() }
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun buildBreakdown(
                fragment: ItemBreakdownFragment,
                consolidation: Consolidation,
                valueHolder: ValueHolder,
                gig: Gig,
                index: Int,
        ): ItemBreakdown {
            val title = fragment.getString(R.string.support_id, gig.supportId)
            val value = valueHolder.value as ItemImages?

            return ItemBreakdown(
                    title,
                    when {
                        // If at least one item is not empty, every item gets its own entry, sorted
                        // by description.
                        gig.items.any { !it.isEmpty() } -> {
                            gig.items
                                .sortedBy { it.description }
                                .mapIndexed { itemIndex, it ->
                                    ItemBreakdownEntry(
                                            description =
                                                    if (consolidation.hasDistinctGigItems() || itemIndex == gig.items.lastIndex) it.description
                                                    else null,
                                            count = it.quantityLabel,
                                            weight = it.formatWeight(gig.weightUnit, withUom = false),
                                            size = it.getSizeLabel(fragment.context as ContextWrapper?),
                                            pictures = value?.imagesByItemId?.get(it.id)
                                                    .orEmpty()
                                                    .map { PictureMapper.toPicture(it, fragment.pictureSettings()) }
                                    )

                                }
                        }
                        else -> {
                            // When all items are empty, there is one summary entry with count "1+"
                            // and the last item's weight with its unit, or "-" when the gig has no
                            // items.
                            val weight = gig.items.lastOrNull()?.formatWeight(gig.weightUnit, withUom = true) ?: "-"
                            listOf(
                                    ItemBreakdownEntry(
                                            description = gig.items.firstNotNullOfOrNull { it.description },
                                            count = "1+",
                                            weight = weight,
                                            size = fragment.getString(R.string.not_provided)
                                    )
                            )
                        }
                    }
            )
        }
    }
}
