package branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.SmiResourceIds
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens
import app.theme.DarkColorScheme

/**
 * SMI ChatFeedBranding class.
 *
 * Holds the colors used by the ChatFeed component.
 *
 * Default values are provided by [defaultChatFeedBranding].
 *
 * @property chatBackground the color used for the chat background.
 * @property sentBubbleBackground the color used for the sent message background.
 * @property sentBubbleText the color used for the sent message text.
 * @property receivedBubbleBackground the color used for the received message background.
 * @property receivedBubbleBorder the color used for the received message border.
 * @property receivedBubbleText the color used for the received message text.
 * @property receivedMarkdownLinkText the color used for markdown text links within received messages.
 * @property receivedMarkdownCodeBackground the color used for markdown code segments within received messages.
 * @property receivedMarkdownCodeText the color used for markdown code text within received messages.
 * @property receivedMarkdownHorizontalRule the color used for markdown horizontal rules within received messages.
 * @property avatarBackground the color used for the chat avatar background.
 * @property avatarForeground the color used for the chat avatar foreground.
 * @property timestamp the color used for the timestamp text.
 * @property chatSeparator the color used for the chat separator.
 * @property unknownEntryErrorIconBackground the color used for the error icon background for an unknown entry.
 * @property typingIndicatorText the color used for the text of the typing indicator.
 * @property bannerText the color used for the text in the banner component.
 * @property bannerBackground the color used for the background in the banner component.
 * @property listPickerTitleText the color used for the list picker title text.
 * @property listPickerTitleBackground the color used for the list picker title background.
 * @property cameraButtonActive the color used for the camera button icon.
 * @property cameraButtonBgActive the color used for the camera button background at rest.
 * @property cameraButtonFocused the color used for the camera button when focused.
 * @property cameraButtonBgFocused the color used for the camera button background when focused.
 * @property cameraButtonPressed the color used for the camera button when pressed.
 * @property cameraButtonBgPressed the color used for the camera button background when pressed.
 * @property placeholderBackground the color used for the placeholder backgrounds.
 * @property progressIndicatorText the color used for the progress indicator text.
 * @property progressIndicatorIconInner the color used for the progress indicator inner icon.
 * @property progressIndicatorIconOuter the color used for the progress indicator outer icon.
 * @property notificationBadgeBackground the color used for the notification badge background.
 * @property notificationBadgeOutline the color used for the notification badge outline.
 * @property notificationBadgeIcon the color used for the notification badge icon.
 * @property notificationBadgeCounterBackground the color used for the notification badge counter background.
 * @property notificationBadgeCounterText the color used for the notification badge counter text.
 * @property fileIconCsv the color used for the Csv icon.
 * @property fileIconXml the color used for the Xml icon.
 * @property fileIconWord the color used for the Word icon.
 * @property fileIconTxt the color used for the Txt icon.
 * @property fileIconXls the color used for the Xls icon.
 */
class ChatFeedBranding private constructor(
    val chatBackground: Color,
    val sentBubbleBackground: Color,
    val sentBubbleText: Color,
    val receivedBubbleBackground: Color,
    val receivedBubbleBorder: Color,
    val receivedBubbleText: Color,
    val receivedMarkdownLinkText: Color,
    val receivedMarkdownCodeBackground: Color,
    val receivedMarkdownCodeText: Color,
    val receivedMarkdownHorizontalRule: Color,
    val avatarBackground: Color,
    val avatarForeground: Color,
    val timestamp: Color,
    val chatSeparator: Color,
    val unknownEntryErrorIconBackground: Color,
    val typingIndicatorText: Color,
    val bannerText: Color,
    val bannerBackground: Color,
    val listPickerTitleText: Color,
    val listPickerTitleBackground: Color,
    val cameraButtonActive: Color,
    val cameraButtonBgActive: Color,
    val cameraButtonFocused: Color,
    val cameraButtonBgFocused: Color,
    val cameraButtonPressed: Color,
    val cameraButtonBgPressed: Color,
    val placeholderBackground: Color,
    val progressIndicatorText: Color,
    val progressIndicatorIconInner: Color,
    val progressIndicatorIconOuter: Color,
    val notificationBadgeBackground: Color,
    val notificationBadgeOutline: Color,
    val notificationBadgeIcon: Color,
    val notificationBadgeCounterBackground: Color,
    val notificationBadgeCounterText: Color,
    val fileIconCsv: Color,
    val fileIconXml: Color,
    val fileIconWord: Color,
    val fileIconTxt: Color,
    val fileIconXls: Color,

    ) {

    internal constructor(colorTokens: SMIColorTokens) : this(
        chatBackground = colorTokens.background,
        sentBubbleBackground = colorTokens.secondary,
        sentBubbleText = colorTokens.onSecondary,
        receivedBubbleBackground = colorTokens.surface,
        receivedBubbleBorder = colorTokens.surfaceVariant,
        receivedBubbleText = colorTokens.onSurface,
        receivedMarkdownLinkText = colorTokens.onSecondary,
        receivedMarkdownCodeBackground = colorTokens.onBackgroundSemiTransparent,
        receivedMarkdownCodeText = colorTokens.onPrimary,
        receivedMarkdownHorizontalRule = colorTokens.background,
        avatarBackground = colorTokens.secondary,
        avatarForeground = colorTokens.onSecondary,
        timestamp = colorTokens.onBackground,
        chatSeparator = colorTokens.onBackgroundSemiTransparent,
        unknownEntryErrorIconBackground = colorTokens.error,
        typingIndicatorText = colorTokens.onBackground,
        bannerText = colorTokens.background,
        bannerBackground = colorTokens.onBackground,
        listPickerTitleText = colorTokens.onSurface,
        listPickerTitleBackground = colorTokens.surface,
        cameraButtonActive = colorTokens.onSecondary,
        cameraButtonBgActive = colorTokens.onSecondaryTransparent,
        cameraButtonFocused = colorTokens.secondary,
        cameraButtonBgFocused = colorTokens.onSecondarySemiTransparent,
        cameraButtonPressed = colorTokens.secondary,
        cameraButtonBgPressed = colorTokens.onSecondary,
        placeholderBackground = colorTokens.background,
        progressIndicatorText = colorTokens.onSurface,
        progressIndicatorIconInner = colorTokens.onSurface,
        progressIndicatorIconOuter = colorTokens.onSurface,
        notificationBadgeBackground = colorTokens.surface,
        notificationBadgeOutline = colorTokens.surfaceVariant,
        notificationBadgeIcon = colorTokens.onSurface,
        notificationBadgeCounterBackground = colorTokens.error,
        notificationBadgeCounterText = colorTokens.surface,

        fileIconCsv = Color(DarkColorScheme.INSTANCE.darkSecondaryContainer.toULong()),
        fileIconXml = Color(DarkColorScheme.INSTANCE.darkOnSurfaceVariant.toULong()),
        fileIconWord = Color(DarkColorScheme.INSTANCE.darkOnSecondary.toULong()),
        fileIconTxt = Color(DarkColorScheme.INSTANCE.darkOnSurfaceVariant.toULong()),
        fileIconXls = Color(DarkColorScheme.INSTANCE.darkSecondaryContainer.toULong()),
    )

    // defaultChatFeedBranding reads every color through colorResource, which is @Composable, so it
    // can only be called from a composable context. Unlike the token constructor, it takes the
    // file icon colors from resources too, so an instance built here can differ from a token-built
    // one in those five colors. The primary constructor is private, so outside the class this
    // function and the internal token constructor are the only ways to get an instance.
    companion object {
        /**
         * Provides the default chat feed colors from the color resources.
         */
        @Composable
        fun defaultChatFeedBranding() = ChatFeedBranding(
            chatBackground = colorResource(SmiResourceIds.chatBackground),
            sentBubbleBackground = colorResource(SmiResourceIds.sentBubbleBackground),
            sentBubbleText = colorResource(SmiResourceIds.sentBubbleText),
            receivedBubbleBackground = colorResource(SmiResourceIds.receivedBubbleBackground),
            receivedBubbleBorder = colorResource(SmiResourceIds.receivedBubbleBorder),
            receivedBubbleText = colorResource(SmiResourceIds.receivedBubbleText),
            receivedMarkdownLinkText = colorResource(SmiResourceIds.receivedMarkdownLinkText),
            receivedMarkdownCodeBackground = colorResource(SmiResourceIds.receivedMarkdownCodeBackground),
            receivedMarkdownCodeText = colorResource(SmiResourceIds.receivedMarkdownCodeText),
            receivedMarkdownHorizontalRule = colorResource(SmiResourceIds.receivedMarkdownHorizontalRule),
            avatarBackground = colorResource(SmiResourceIds.avatarBackground),
            avatarForeground = colorResource(SmiResourceIds.avatarForeground),
            timestamp = colorResource(SmiResourceIds.timestamp),
            chatSeparator = colorResource(SmiResourceIds.chatSeparator),
            unknownEntryErrorIconBackground = colorResource(SmiResourceIds.unknownEntryErrorIconBackground),
            typingIndicatorText = colorResource(SmiResourceIds.typingIndicatorText),
            bannerText = colorResource(SmiResourceIds.bannerText),
            bannerBackground = colorResource(SmiResourceIds.bannerBackground),
            listPickerTitleText = colorResource(SmiResourceIds.listPickerTitleText),
            listPickerTitleBackground = colorResource(SmiResourceIds.listPickerTitleBackground),
            cameraButtonActive = colorResource(SmiResourceIds.cameraButtonActive),
            cameraButtonBgActive = colorResource(SmiResourceIds.cameraButtonBgActive),
            cameraButtonFocused = colorResource(SmiResourceIds.cameraButtonFocused),
            cameraButtonBgFocused = colorResource(SmiResourceIds.cameraButtonBgFocused),
            cameraButtonPressed = colorResource(SmiResourceIds.cameraButtonPressed),
            cameraButtonBgPressed = colorResource(SmiResourceIds.cameraButtonBgPressed),
            placeholderBackground = colorResource(SmiResourceIds.placeholderBackground),
            progressIndicatorText = colorResource(SmiResourceIds.progressIndicatorText),
            progressIndicatorIconInner = colorResource(SmiResourceIds.progressIndicatorIconInner),
            progressIndicatorIconOuter = colorResource(SmiResourceIds.progressIndicatorIconOuter),
            notificationBadgeBackground = colorResource(SmiResourceIds.notificationBadgeBackground),
            notificationBadgeOutline = colorResource(SmiResourceIds.notificationBadgeOutline),
            notificationBadgeIcon = colorResource(SmiResourceIds.notificationBadgeIcon),
            notificationBadgeCounterBackground = colorResource(SmiResourceIds.notificationBadgeCounterBackground),
            notificationBadgeCounterText = colorResource(SmiResourceIds.notificationBadgeCounterText),
            fileIconCsv = colorResource(SmiResourceIds.fileIconCsv),
            fileIconXml = colorResource(SmiResourceIds.fileIconXml),
            fileIconWord = colorResource(SmiResourceIds.fileIconWord),
            fileIconTxt = colorResource(SmiResourceIds.fileIconTxt),
            fileIconXls = colorResource(SmiResourceIds.fileIconXls),
        )
    }

    // Equality is by value across all forty colors, checked in declaration order, and it returns
    // at the first mismatch. Two instances built separately from the same colors are equal. A
    // property added to the class has to be compared here and hashed in hashCode as well.
    // Otherwise two instances that differ only in it would compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only ChatFeedBranding
        // instances.
        if (other !is ChatFeedBranding) return false

        if (chatBackground != other.chatBackground) return false
        if (sentBubbleBackground != other.sentBubbleBackground) return false
        if (sentBubbleText != other.sentBubbleText) return false
        if (receivedBubbleBackground != other.receivedBubbleBackground) return false
        if (receivedBubbleBorder != other.receivedBubbleBorder) return false
        if (receivedBubbleText != other.receivedBubbleText) return false
        if (receivedMarkdownLinkText != other.receivedMarkdownLinkText) return false
        if (receivedMarkdownCodeBackground != other.receivedMarkdownCodeBackground) return false
        if (receivedMarkdownCodeText != other.receivedMarkdownCodeText) return false
        if (receivedMarkdownHorizontalRule != other.receivedMarkdownHorizontalRule) return false
        if (avatarBackground != other.avatarBackground) return false
        if (avatarForeground != other.avatarForeground) return false
        if (timestamp != other.timestamp) return false
        if (chatSeparator != other.chatSeparator) return false
        if (unknownEntryErrorIconBackground != other.unknownEntryErrorIconBackground) return false
        if (typingIndicatorText != other.typingIndicatorText) return false
        if (bannerText != other.bannerText) return false
        if (bannerBackground != other.bannerBackground) return false
        if (listPickerTitleText != other.listPickerTitleText) return false
        if (listPickerTitleBackground != other.listPickerTitleBackground) return false
        if (cameraButtonActive != other.cameraButtonActive) return false
        if (cameraButtonBgActive != other.cameraButtonBgActive) return false
        if (cameraButtonFocused != other.cameraButtonFocused) return false
        if (cameraButtonBgFocused != other.cameraButtonBgFocused) return false
        if (cameraButtonPressed != other.cameraButtonPressed) return false
        if (cameraButtonBgPressed != other.cameraButtonBgPressed) return false
        if (placeholderBackground != other.placeholderBackground) return false
        if (progressIndicatorText != other.progressIndicatorText) return false
        if (progressIndicatorIconInner != other.progressIndicatorIconInner) return false
        if (progressIndicatorIconOuter != other.progressIndicatorIconOuter) return false
        if (notificationBadgeBackground != other.notificationBadgeBackground) return false
        if (notificationBadgeOutline != other.notificationBadgeOutline) return false
        if (notificationBadgeIcon != other.notificationBadgeIcon) return false
        if (notificationBadgeCounterBackground != other.notificationBadgeCounterBackground) return false
        if (notificationBadgeCounterText != other.notificationBadgeCounterText) return false
        if (fileIconCsv != other.fileIconCsv) return false
        if (fileIconXml != other.fileIconXml) return false
        if (fileIconWord != other.fileIconWord) return false
        if (fileIconTxt != other.fileIconTxt) return false
        if (fileIconXls != other.fileIconXls) return false

        return true
    }

    // Hashes the same forty colors as equals, in the same order, so equal instances always produce
    // equal hashes. Each step multiplies the running value by 31 and adds the next color's hash,
    // and Int overflow wraps silently. For example, three colors hashing to 1, 2 and 3 give (31 *
    // 1 + 2) * 31 + 3 = 1026.
    override fun hashCode(): Int {
        // Because each earlier value is multiplied again at every later step, the position of a
        // color matters, and swapping two different colors usually changes the result.
        var result = chatBackground.hashCode()
        result = 31 * result + sentBubbleBackground.hashCode()
        result = 31 * result + sentBubbleText.hashCode()
        result = 31 * result + receivedBubbleBackground.hashCode()
        result = 31 * result + receivedBubbleBorder.hashCode()
        result = 31 * result + receivedBubbleText.hashCode()
        result = 31 * result + receivedMarkdownLinkText.hashCode()
        result = 31 * result + receivedMarkdownCodeBackground.hashCode()
        result = 31 * result + receivedMarkdownCodeText.hashCode()
        result = 31 * result + receivedMarkdownHorizontalRule.hashCode()
        result = 31 * result + avatarBackground.hashCode()
        result = 31 * result + avatarForeground.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + chatSeparator.hashCode()
        result = 31 * result + unknownEntryErrorIconBackground.hashCode()
        result = 31 * result + typingIndicatorText.hashCode()
        result = 31 * result + bannerText.hashCode()
        result = 31 * result + bannerBackground.hashCode()
        result = 31 * result + listPickerTitleText.hashCode()
        result = 31 * result + listPickerTitleBackground.hashCode()
        result = 31 * result + cameraButtonActive.hashCode()
        result = 31 * result + cameraButtonBgActive.hashCode()
        result = 31 * result + cameraButtonFocused.hashCode()
        result = 31 * result + cameraButtonBgFocused.hashCode()
        result = 31 * result + cameraButtonPressed.hashCode()
        result = 31 * result + cameraButtonBgPressed.hashCode()
        result = 31 * result + placeholderBackground.hashCode()
        result = 31 * result + progressIndicatorText.hashCode()
        result = 31 * result + progressIndicatorIconInner.hashCode()
        result = 31 * result + progressIndicatorIconOuter.hashCode()
        result = 31 * result + notificationBadgeBackground.hashCode()
        result = 31 * result + notificationBadgeOutline.hashCode()
        result = 31 * result + notificationBadgeIcon.hashCode()
        result = 31 * result + notificationBadgeCounterBackground.hashCode()
        result = 31 * result + notificationBadgeCounterText.hashCode()
        result = 31 * result + fileIconCsv.hashCode()
        result = 31 * result + fileIconXml.hashCode()
        result = 31 * result + fileIconWord.hashCode()
        result = 31 * result + fileIconTxt.hashCode()
        result = 31 * result + fileIconXls.hashCode()
        return result
    }

    // Names every property. Each entry ends with a comma and a space except the last, which closes
    // the parenthesis. A property added after fileIconXls therefore needs that closing parenthesis
    // moved to the new last entry.
    override fun toString(): String {
        return "ChatFeedBranding(" +
            "chatBackground=$chatBackground, " +
            "sentBubbleBackground=$sentBubbleBackground, " +
            "sentBubbleText=$sentBubbleText, " +
            "receivedBubbleBackground=$receivedBubbleBackground, " +
            "receivedBubbleBorder=$receivedBubbleBorder, " +
            "receivedBubbleText=$receivedBubbleText, " +
            "receivedMarkdownLinkText=$receivedMarkdownLinkText, " +
            "receivedMarkdownCodeBackground=$receivedMarkdownCodeBackground, " +
            "receivedMarkdownCodeText=$receivedMarkdownCodeText, " +
            "receivedMarkdownHorizontalRule=$receivedMarkdownHorizontalRule, " +
            "avatarBackground=$avatarBackground, " +
            "avatarForeground=$avatarForeground, " +
            "timestamp=$timestamp, " +
            "chatSeparator=$chatSeparator, " +
            "unknownEntryErrorIconBackground=$unknownEntryErrorIconBackground, " +
            "typingIndicatorText=$typingIndicatorText, " +
            "bannerText=$bannerText, " +
            "bannerBackground=$bannerBackground, " +
            "listPickerTitleText=$listPickerTitleText, " +
            "listPickerTitleBackground=$listPickerTitleBackground, " +
            "cameraButtonActive=$cameraButtonActive, " +
            "cameraButtonBgActive=$cameraButtonBgActive, " +
            "cameraButtonFocused=$cameraButtonFocused, " +
            "cameraButtonBgFocused=$cameraButtonBgFocused, " +
            "cameraButtonPressed=$cameraButtonPressed, " +
            "cameraButtonBgPressed=$cameraButtonBgPressed, " +
            "placeholderBackground=$placeholderBackground, " +
            "progressIndicatorText=$progressIndicatorText, " +
            "progressIndicatorIconInner=$progressIndicatorIconInner, " +
            "progressIndicatorIconOuter=$progressIndicatorIconOuter, " +
            "notificationBadgeBackground=$notificationBadgeBackground, " +
            "notificationBadgeOutline=$notificationBadgeOutline, " +
            "notificationBadgeIcon=$notificationBadgeIcon, " +
            "notificationBadgeCounterBackground=$notificationBadgeCounterBackground, " +
            "notificationBadgeCounterText=$notificationBadgeCounterText, " +
            "fileIconCsv=$fileIconCsv, " +
            "fileIconXml=$fileIconXml, " +
            "fileIconWord=$fileIconWord, " +
            "fileIconTxt=$fileIconTxt, " +
            "fileIconXls=$fileIconXls)"
    }
}
