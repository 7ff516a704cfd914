package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.runtime.Composable
import branding.AboutDialogComponent
import branding.Branding2
import branding.BaseFragment3
import branding.CarouselBranding
import branding.CreateInquiryParams
import branding.InquirySessionResult
import branding.LocalStore
import branding.MessagesWebService
import branding.OptionsBranding

/**
 * Groups the branding for each UI area. Each group is an independent value, and this class adds
 * nothing beyond value equality and printing.
 */
public class SMIBranding(
    public val common: BaseFragment3,
    public val loading: AboutDialogComponent,
    public val fallback: InquirySessionResult,
    public val preChat: CreateInquiryParams,
    public val chatFeed: Branding2,
    public val options: OptionsBranding,
    public val form: MessagesWebService,
    public val carousel: CarouselBranding,
    public val transcript: LocalStore,
) {
    /**
     * Builds all nine groups from one token set, so they share its colors. The arguments are
     * named, so their order here need not match the primary constructor.
     */
    public constructor(colorTokens: SMIColorTokens) : this(
        common = BaseFragment3(colorTokens),
        fallback = InquirySessionResult(colorTokens),
        loading = AboutDialogComponent(colorTokens),
        preChat = CreateInquiryParams(colorTokens),
        chatFeed = Branding2(colorTokens),
        options = OptionsBranding(colorTokens),
        form = MessagesWebService(colorTokens),
        carousel = CarouselBranding(colorTokens),
        transcript = LocalStore(colorTokens),
    )

    /**
     * Keep equals and hashCode over the same groups. A group added only to hashCode would let
     * equal instances hash differently, and one added only to equals would weaken hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SMIBranding) return false

        if (common != other.common) return false
        if (loading != other.loading) return false
        if (fallback != other.fallback) return false
        if (preChat != other.preChat) return false
        if (chatFeed != other.chatFeed) return false
        if (options != other.options) return false
        if (form != other.form) return false
        if (carousel != other.carousel) return false
        if (transcript != other.transcript) return false

        return true
    }

    /**
     * Folds with multiplier 31 in declaration order. Reordering changes the resulting values but
     * not their consistency with equals.
     */
    override fun hashCode(): Int {
        var result = common.hashCode()
        result = 31 * result + loading.hashCode()
        result = 31 * result + fallback.hashCode()
        result = 31 * result + preChat.hashCode()
        result = 31 * result + chatFeed.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + form.hashCode()
        result = 31 * result + carousel.hashCode()
        result = 31 * result + transcript.hashCode()
        return result
    }

    override fun toString(): String =
        "SMIBrandingTokens(common=$common, loading=$loading, fallback=$fallback, preChat=$preChat, " +
            "chatFeed=$chatFeed, options=$options, form=$form, carousel=$carousel, transcript=$transcript)"

    public companion object {
        /**
         * This is composable because each group's Defaults.defaultBranding() is called from
         * composition. Unlike the secondary constructor, the groups here are not tied to one token
         * set.
         */
        @Composable
        public fun defaultBrandingTokens(): SMIBranding = SMIBranding(
            common = BaseFragment3.Defaults.defaultBranding(),
            fallback = InquirySessionResult.Defaults.defaultBranding(),
            loading = AboutDialogComponent.Defaults.defaultBranding(),
            preChat = CreateInquiryParams.Defaults.defaultBranding(),
            chatFeed = Branding2.Defaults.defaultBranding(),
            options = OptionsBranding.Defaults.defaultBranding(),
            form = MessagesWebService.Defaults.defaultBranding(),
            carousel = CarouselBranding.Defaults.defaultBranding(),
            transcript = LocalStore.Defaults.defaultBranding(),
        )
    }
}
