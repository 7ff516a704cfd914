package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * The screens of the messaging UI. [toRoutePath] is the route template a screen is registered
 * under; [toDestinationPath] is the route with this destination's arguments filled in (optional
 * arguments left out when unset), which is what navigation is asked for.
 */
sealed class ChatFeedDestination(
    private val route: String,
    val argsValueMap: Map<String, Any?> = emptyMap(),
) {
    /** The optional arguments of the route, all strings. */
    val args: List<NamedNavArgument>
        get() = argsValueMap.keys.map { name ->
            navArgument(name) {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }
        }

    val toRoutePath: String
        get() = if (argsValueMap.isEmpty()) route
        else route + argsValueMap.keys.joinToString("&", prefix = "?") { "$it={$it}" }

    val toDestinationPath: String
        get() = argsValueMap.filterValues { it != null }.let { set ->
            if (set.isEmpty()) route else route + set.entries.joinToString("&", prefix = "?") { "${it.key}=${it.value}" }
        }

    /** The root: the chat feed, started afresh. */
    class Start : ChatFeedDestination(CHAT_FEED)

    /** The chat feed, scrolled to [entryId] when given. */
    class ChatFeed(entryId: String? = null) : ChatFeedDestination(CHAT_FEED, mapOf("entryId" to entryId))

    class PreChat(mode: PreChatMode = PreChatMode.ConversationStart) :
        ChatFeedDestination("preChat", mapOf("mode" to mode.name)) {

        enum class PreChatMode {
            /** Pre-chat before the conversation exists. */
            ConversationStart,

            /** Pre-chat the service asks for in a running conversation. */
            SessionStart,

            /** The submitted values shown again. */
            SubmissionReceipt;

            companion object {
                /** Unknown or missing text reads as [ConversationStart]. */
                fun fromString(mode: String?): PreChatMode = entries.firstOrNull { it.name == mode } ?: ConversationStart
            }
        }
    }

    /** The conversation options and the screens under them; navigating to the group opens [Options]. */
    sealed class OptionsDestination(route: String) : ChatFeedDestination(route) {
        class Options : OptionsDestination("$OPTIONS/main")
        class TranscriptViewer : OptionsDestination("$OPTIONS/transcript")

        companion object : OptionsDestination(OPTIONS)
    }

    class Form(entryId: String? = null) : ChatFeedDestination("form", mapOf("entryId" to entryId))

    class AttachmentViewer(attachmentId: String? = null) :
        ChatFeedDestination("attachmentViewer", mapOf("attachmentId" to attachmentId))

    /** Back to the previous screen, or to [Start] when there is none. */
    object PopBackStack : ChatFeedDestination("back")

    private companion object {
        const val CHAT_FEED = "chatFeed"
        const val OPTIONS = "options"
    }
}
