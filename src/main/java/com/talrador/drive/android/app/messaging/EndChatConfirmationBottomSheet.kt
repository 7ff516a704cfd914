/*
 * Shows a bottom sheet that asks the user to confirm ending a chat, built as Compose UI hosted
 * inside a data-bound layout that the base class inflates through the constructor lambda. When the
 * view is created, the sheet's compose view gets SheetContent, which stacks a close header, a
 * description and two action buttons. All three actions dismiss the sheet. Ending first calls
 * endChat on the activity-scoped view model, and minimizing first calls shouldMinimizeChat(true),
 * so the result reaches whatever else observes that shared view model.
 */
package com.talrador.drive.android.app.messaging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.LocalStore
import androidx.databinding.DataBindingUtil
import app.binding.ComposeConstraintBinding
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.theme.appTypography
import app.ui.theme.bodyStyle
import app.ui.theme.titleStyle

/**
 * End chat confirmation bottom sheet
 */
@AndroidEntryPoint
class EndChatConfirmationBottomSheet :
    EndChatConfirmationBottomSheetBase<ComposeConstraintBinding>({ inflater: LayoutInflater, container: ViewGroup?, attach: Boolean -> DataBindingUtil.inflate<ComposeConstraintBinding>(inflater, R.layout.bottomsheet_end_chat_confirmation, container, attach) }) {

    companion object

    // Field-injected by Hilt, which the AndroidEntryPoint annotation enables; being lateinit,
    // reading it before injection throws UninitializedPropertyAccessException.
    @Inject
    lateinit var localStore: LocalStore

    // Scoped to the host activity rather than this fragment, so the instance outlives the sheet
    // and is the same one other fragments of that activity get with activityViewModels.
    private val viewModel by activityViewModels<MessageAndBarcodeViewModel>()

    /**
     * Renders the sheet header with a circular close button
     */
    @Composable
    private fun CloseHeader(
        modifier: Modifier = Modifier,
        onClose: () -> Unit
    ) {
        // Header section
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Circular close button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Modifier order matters here: clipping to CircleShape comes before size and
                // background, so the 32dp grey fill is drawn as a circle rather than a square.
                IconButton(
                    onClick = { onClose() },
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(32.dp)
                        .background(colorResource(id = R.color.messaging_close_sheet))
                ) {
                    // The arrow is drawn at 14.4dp inside the 32dp button, leaving the rest as
                    // circular background; the label "Close" is a fixed string used by
                    // accessibility services.
                    Icon(
                        imageVector = Icons.Outlined.KeyboardArrowDown,
                        contentDescription = "Close",
                        modifier = Modifier.size(14.4.dp),
                    )
                }
            }
            // Vertical gaps inside the header are set by explicit spacers, 4dp above the end-chat
            // icon and 20dp below it, not by the outer column's 16dp spacing.
            Spacer(modifier = Modifier.height(4.dp))
            // End Chat icon
            val endChatIcon = painterResource(R.drawable.end_chat_icon)
            // The drawable is tinted with the dark grey colour resource, so its own colours are
            // replaced by that single tint.
            Icon(
                painter = endChatIcon,
                contentDescription = "End Chat Icon",
                modifier = Modifier.size(width = 54.dp, height = 48.dp),
                tint = colorResource(R.color.talrador_dark_gray),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Title
            Text(
                text = stringResource(R.string.msg_end_chat_title),
                style = appTypography().titleStyle()
            )
        }
    }

    /**
     * Renders the descriptive text explaining chat options
     */
    @Composable
    private fun TitleText(
        modifier: Modifier = Modifier
    ) {
        // Resolved during composition from string resources, so it follows the current locale.
        val title = stringResource(R.string.msg_end_chat_description)

        // Centered text alignment keeps multi-line wrapping centered, matching the centered header
        // and buttons above and below it.
        Text(
            text = title,
            modifier = modifier,
            textAlign = TextAlign.Center,
        style = appTypography().bodyStyle()
    )
}

    /**
     * Renders the action buttons section
     */
    @Composable
    private fun ActionButtons(
        modifier: Modifier = Modifier,
        onEndChat: () -> Unit,
        onMinimizeChat: () -> Unit
    ) {
        // Action buttons
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ========== End Chat Button ==========
            PrimaryButton(
                label = stringResource(R.string.msg_end_chat_action),
                modifier = Modifier.fillMaxWidth(),
                onClick = onEndChat
            )

            // ========== Minimize Chat Button ==========
            SecondaryButton(
                label = stringResource(R.string.msg_minimize_chat_phrase),
                modifier = Modifier.fillMaxWidth(),
                onClick = onMinimizeChat,
                selectedColor = colorResource(id = R.color.grey)
            )
        }
    }

    // Composable content for the sheet
    @Composable
    private fun SheetContent(
        onClose: () -> Unit,
        onEndChat: () -> Unit,
        onMinimizeChat: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Padding is applied before fillMaxWidth, so the content spans the parent width minus
        // 32dp, 16dp per side. spacedBy(16.dp) puts 16dp between the three children, two gaps in
        // all.
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The header is given full width so its inner Row, arranged Center, can center the
            // close button across the sheet.
            CloseHeader(modifier = Modifier.fillMaxWidth(), onClose = onClose)

            // Description text
            TitleText()

            // The two buttons stretch to the full width, with 4dp between them from ActionButtons'
            // own column spacing.
            ActionButtons(
                modifier = Modifier.fillMaxWidth(),
                onEndChat = onEndChat,
                onMinimizeChat = onMinimizeChat
            )
        }
    }

    // Content is set here rather than in onCreateView, after super has run, because it relies on
    // the binding the base class provides.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because of the safe calls, nothing is rendered when binding or its composeView is null.
        binding?.composeView?.setContent {
            MaterialTheme {
                // In the end and minimize actions, the view model call runs before dismiss(), so
                // the shared state is updated while the fragment is still attached. Closing only
                // dismisses and leaves the chat state unchanged.
                SheetContent(
                    onClose = { dismiss() },
                    onEndChat = {
                        viewModel.endChat()
                        dismiss()
                    },
                    onMinimizeChat = {
                        viewModel.shouldMinimizeChat(true)
                        dismiss()
                    }
                )
            }
        }
    }

}
