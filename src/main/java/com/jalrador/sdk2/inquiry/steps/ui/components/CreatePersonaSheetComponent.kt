/*
 * Wraps a create-persona sheet config as a sheet component that carries the CTA card, the target
 * URL and the auto-complete-on-dismiss flag. The companion factory checks the config and then
 * calls the secondary constructor, which leaves the other fields at their defaults. Visibility,
 * expansion and dismissibility are private mutable flags that are read back through the
 * SheetComponent properties.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.components.CreatePersonaSheet
import com.jalrador.sdk2.inquiry.network.dto.ui.components.CreatePersonaSheet.CardCtaPage
import com.jalrador.sdk2.inquiry.steps.ui.UiComponentScreen
import com.jalrador.sdk2.inquiry.steps.ui.toUiComponentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatePersonaSheetComponent(
    override val name: String,
    val ctaCard: CardCtaPage,
    val url: String,
    val autoCompleteOnDismiss: Boolean,
    private var shown: Boolean = false,
    private var showing: Boolean = false,
    private var hideWhenTappedOutside: Boolean = false,
    // By default the screen is built from the CTA card's UI step.
    override val screen: UiComponentScreen = CtaCardPage(
        ctaCard.uiStep.config.components?.toUiComponents(),
        ctaCard.uiStep.config.components.orEmpty(),
        ctaCard.uiStep.styles,
    ).toUiComponentScreen()
) : SheetComponent {
    /**
     * Only the config's name is used here; the three flags start false and screen takes its
     * default.
     */
    constructor(
        config: CreatePersonaSheet,
        ctaCard: CardCtaPage,
        url: String,
        autoCompleteOnDismiss: Boolean
    ) : this(
        name = config.name,
        ctaCard = ctaCard,
        url = url,
        autoCompleteOnDismiss = autoCompleteOnDismiss
    )

    override val isDismissible: Boolean
        get() = hideWhenTappedOutside

    /**
     * Nothing in this class assigns shown after construction, so it keeps whatever value the
     * primary constructor received.
     */
    override val isVisible: Boolean
        get() = shown

    override fun setDismissible(value: Boolean) {
        hideWhenTappedOutside = value
    }

    override val isExpanded: Boolean
        get() = showing

    override fun setExpanded(value: Boolean) {
        showing = value
    }

    companion object {
        // Returns null when the config lacks a CTA card or a URL.
        fun create(config: CreatePersonaSheet): CreatePersonaSheetComponent? {
            val attributes = config.attributes ?: return null
            val ctaCard = attributes.pages?.ctaCard ?: return null
            val url = attributes.url ?: return null

            return CreatePersonaSheetComponent(
                config = config,
                ctaCard = ctaCard,
                url = url,
                autoCompleteOnDismiss = attributes.autoCompleteOnDismiss ?: false
            )
        }
    }
}
