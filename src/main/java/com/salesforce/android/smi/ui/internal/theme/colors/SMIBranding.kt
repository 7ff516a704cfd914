/*
 * Groups nine branding sections into one value that is compared, hashed and printed by its
 * contents. It can be built from each section directly, or from one SMIColorTokens that every
 * section derives from. Inside composition it can also be built from each section's default
 * factory.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.runtime.Composable
import branding.LoadingBranding
import branding.ChatFeedBranding
import branding.CommonBranding
import branding.CarouselBranding
import branding.PreChatBranding
import branding.FallbackBranding
import branding.TranscriptBranding
import branding.FormBranding
import branding.OptionsBranding

/**
 * Every section is required and none has a default. This is a plain class, not a data class, so
 * equals, hashCode and toString below are written by hand and each must be extended when a section
 * is added.
 */
public class SMIBranding(
    public val common: CommonBranding,
    public val loading: LoadingBranding,
    public val fallback: FallbackBranding,
    public val preChat: PreChatBranding,
    public val chatFeed: ChatFeedBranding,
    public val options: OptionsBranding,
    public val form: FormBranding,
    public val carousel: CarouselBranding,
    public val transcript: TranscriptBranding,
) {
    /**
     * Passes the same tokens to every section, so all nine derive from one palette. The arguments
     * are named, so the order written here need not match the primary constructor.
     */
    public constructor(colorTokens: SMIColorTokens) : this(
        common = CommonBranding(colorTokens),
        fallback = FallbackBranding(colorTokens),
        loading = LoadingBranding(colorTokens),
        preChat = PreChatBranding(colorTokens),
        chatFeed = ChatFeedBranding(colorTokens),
        options = OptionsBranding(colorTokens),
        form = FormBranding(colorTokens),
        carousel = CarouselBranding(colorTokens),
        transcript = TranscriptBranding(colorTokens),
    )

    /**
     * Two instances are equal when all nine sections compare equal; sections are checked in
     * declaration order and the first mismatch returns false.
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
     * Folds the section hashes in the same order equals checks them, so equal brandings hash
     * equal. For example, if common hashed to 1 and loading to 2, the second step gives 31 * 1 + 2
     * = 33; Int overflow wraps.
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
        @Composable
        public fun defaultBrandingTokens(): SMIBranding = SMIBranding(
            common = CommonBranding.Defaults.defaultBranding(),
            fallback = FallbackBranding.Defaults.defaultBranding(),
            loading = LoadingBranding.Defaults.defaultBranding(),
            preChat = PreChatBranding.Defaults.defaultBranding(),
            chatFeed = ChatFeedBranding.defaultChatFeedBranding(),
            options = OptionsBranding.Defaults.defaultBranding(),
            form = FormBranding.Defaults.defaultBranding(),
            carousel = CarouselBranding.defaultCarouselBranding(),
            transcript = TranscriptBranding.Defaults.defaultBranding(),
        )
    }
}
