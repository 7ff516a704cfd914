/*
 * Backs a RecyclerView chat transcript with a mutable list of MessageDataState rows, choosing one
 * custom message view per MessageType and setting that view's margins each time it is bound.
 * Callers change the transcript only through the public mutators, such as addMessage,
 * onRosieMessage, setThinking, onMessageFailed, retryMessage and markFeedbackSubmitted. Each one
 * edits the shared list and then sends the matching notifyItem call, so only the affected rows are
 * rebound. getItemViewType returns each row's integer type, onCreateViewHolder builds the view and
 * holder for it, and onBindViewHolder casts the holder back by that same integer, so all three
 * must agree on every type. Placeholder rows (a Rosie row whose text is the thinking marker, and a
 * SALES_FORCE_THINKING row) are added and removed around replies, and a failed send gains a
 * CONNECTION error row that retryMessage later removes by timestamp.
 */
package com.talrador.drive.android.app.views.adapters

import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.messaging.data.MessageErrorState
import com.talrador.drive.android.app.messaging.data.MessageType
import com.talrador.drive.android.app.messaging.views.AvatarMessageView
import com.talrador.drive.android.app.messaging.views.BaseMessageView
import com.talrador.drive.android.app.messaging.views.ChoiceMessageView
import com.talrador.drive.android.app.messaging.views.HelpPromptView
import com.talrador.drive.android.app.messaging.views.LocalImageMessageView
import com.talrador.drive.android.app.messaging.views.MessageBubbleView
import com.talrador.drive.android.app.messaging.views.MessageStatusView
import com.talrador.drive.android.app.messaging.views.RemoteImageMessageView
import com.talrador.drive.android.app.messaging.views.RosieMessageView
import com.talrador.drive.android.app.messaging.views.SubtitleView
import com.talrador.drive.android.app.messaging.views.TextDetailMessageView
import com.talrador.drive.android.app.messaging.views.TextMessageView
import com.talrador.drive.android.app.messaging.views.UrlTextView
import com.talrador.drive.android.app.views.MessageLayout

/**
 * The items list is held by reference and changed in place, so the caller's list and the adapter
 * always see the same rows; editing it from outside without a notify call leaves the RecyclerView
 * out of step. onClickListener reaches only ERROR rows, feedbackListener only FEEDBACK rows and
 * stillNeedHelpListener only JOIN_LEFT rows, each handed over in onBindViewHolder.
 */
class ChatMessageAdapter(
    private val items: ArrayList<MessageDataState>,
    private val onClickListener: (item: MessageDataState) -> Unit,
    private val feedbackListener: (String) -> Unit,
    private val stillNeedHelpListener: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Marks a sent message as failed in three steps. First it drops the first row whose text is
     * the Rosie thinking marker, whatever its type. Then it replaces the row matching the failed
     * message by text and timestamp with a copy carrying a CONNECTION error. Last it appends a
     * separate CONNECTION error row. The removal runs first, so the index found for the failed
     * message already reflects the shorter list.
     */
    fun onMessageFailed(item: MessageDataState) {
        val roseThinking = items.find {
            it.message == "rosie_is_thinking"
        }
        if (roseThinking != null) {
            val indexOfRoseThinking = items.indexOf(roseThinking)
            items.removeAt(indexOfRoseThinking)
            notifyItemRemoved(indexOfRoseThinking)
        }
        // Text plus timestamp identify the message; if two rows share both, only the first is
        // replaced. If none matches, the error row below is still appended.
        val correctMessage = items.find {
            it.message == item.message && it.timeStamp == item.timeStamp
        }
        if (correctMessage != null) {

            Log.d("message_failed", correctMessage.toString())
            val indexOfCorrectMessage = items.indexOf(correctMessage)
            // The replacement is copied from the passed item, not from the stored row, so any
            // field that differs between the two takes the passed value.
            items[indexOfCorrectMessage] = item.copy(error = MessageErrorState.CONNECTION)
            notifyItemChanged(indexOfCorrectMessage)
        }
        // The appended row copies any, message and timeStamp from the failed item, and
        // retryMessage later matches on that timestamp to remove it.
        addConnectionErrorMessage(item)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The integer returned here becomes the viewType given to onCreateViewHolder and is read back
     * as holder.itemViewType in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].messageType.type
    }

    /**
     * Appends a message. When it continues a run of the same type, it flags the previous row as
     * continued so that row's holder tightens the spacing. Example: with [DRIVER "a"], adding
     * DRIVER "b" replaces row 0 with a copy where continuousMessageChange is true, notifies a
     * change at 0, then inserts "b" at 1. The driver holder then gives row 0 a bottom margin of
     * 0dp instead of 8dp.
     */
    fun addMessage(message: MessageDataState) {
        // On an empty list there is no previous row to compare and no thinking row to remove, so
        // the message is simply inserted at index 0.
        if (items.size == 0) {
            items.add(message)
            notifyItemInserted(items.size - 1)
            return
        }

        // remove the thinking message if avaliable
        if (message.messageType == MessageType.SALES_FORCE
            || message.messageType == MessageType.SALES_FORCE_LINK
            || message.messageType == MessageType.SALES_FORCE_IMAGE
        ) {
            // Agent replies of the three sales-force kinds remove the SALES_FORCE_THINKING row
            // first. The same-type check below therefore compares against the row that was before
            // the indicator, not the indicator itself.
            removeThinkingMessage()
        }


        // lastOrNull covers the case where removing the thinking row has just emptied the list;
        // the message is then appended with nothing flagged.
        val lastItem = items.lastOrNull()
        if (lastItem != null && lastItem.messageType == message.messageType) {
            // Only the previous row is flagged. The new row keeps whatever continuousMessageChange
            // value it arrived with, and nothing in this method sets the flag back to false when a
            // different type follows.
            items[items.size - 1] = lastItem.copy(continuousMessageChange = true)
            notifyItemChanged(items.size - 1)
        }
        items.add(message)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Delivers a Rosie reply. If the last row is the ROSIE row whose text is the thinking marker,
     * the reply takes that row's place, so the placeholder turns into the answer; otherwise the
     * reply is appended. Only the last row is checked, so a marker row further up is left where it
     * is.
     */
    fun onRosieMessage(message: MessageDataState) {
        if (items.size == 0) {
            items.add(message)
            notifyItemInserted(items.size - 1)
            return
        }
        val lastItem = items[items.size - 1]
        if (lastItem.messageType == MessageType.ROSIE && lastItem.message == "rosie_is_thinking") {
            // A reply that carries any error does not replace the placeholder: the placeholder row
            // is dropped and a SERVER error row is appended in its place.
            if (message.error != null) {
                items.removeAt(items.size - 1)
                addServerErrorMessage()
                return
            }
            // Replacing in place and notifying a change keeps the row count and the reply's
            // position the same as the placeholder's.
            items[items.size - 1] = message
            notifyItemChanged(items.size - 1)
            return
        }
        items.add(message)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Toggles the agent typing indicator, using the item's text as a flag. Only the exact string
     * "true" shows it, and any other text hides it. Showing is skipped when a SALES_FORCE_THINKING
     * row already exists, so repeated "true" calls add just one row. The passed item is the row
     * that gets appended, so findThinkingMessage and removeThinkingMessage see it later only if
     * its type is SALES_FORCE_THINKING.
     */
    fun setThinking(item: MessageDataState){
        if (item.message == "true"){
            val thinkingMessage = findThinkingMessage()
            if (thinkingMessage == null){
                items.add(item)
                notifyItemInserted(items.size - 1)
            }
        }else{
            this.removeThinkingMessage()
        }
    }

    /**
     * Reverses onMessageFailed for one message. It removes the CONNECTION error row with the same
     * timestamp, then rebinds the DRIVER row with the same text and timestamp as a copy whose
     * error is null. Either step is skipped when its row is not found, so the two can succeed
     * independently.
     */
    fun retryMessage(message: MessageDataState) {
        val oldError = items.find {
            // Both the ERROR type and the CONNECTION state are required, so SERVER error rows are
            // never removed by this search.
            it.messageType == MessageType.ERROR && it.error == MessageErrorState.CONNECTION && it.timeStamp == message.timeStamp
        }
        if (oldError != null) {
            val indexOfOldError = items.indexOf(oldError)
            items.removeAt(indexOfOldError)
            notifyItemRemoved(indexOfOldError)
        }

        val retryingMessage = items.find {
            it.message == message.message && it.timeStamp === message.timeStamp && it.messageType == MessageType.DRIVER
        }
        if (retryingMessage != null) {
            val indexOfRetryingMessage = items.indexOf(retryingMessage)
            items[indexOfRetryingMessage] = retryingMessage.copy(error = null)
            notifyItemChanged(indexOfRetryingMessage)
        }
    }

    /**
     * Rewrites the first FEEDBACK row's text to "submitted" and notifies a change, so
     * FeedbackMessageViewHolder rebinds it through bindChoices. first throws
     * NoSuchElementException when no FEEDBACK row exists, so call this only after a feedback row
     * has been added.
     */
    fun markFeedbackSubmitted() {
        val feedbackMessage = items.first {
            it.messageType == MessageType.FEEDBACK
        }
        val index = items.indexOf(feedbackMessage)
        val copy = feedbackMessage.copy(message = "submitted")
        items[index] = copy
        notifyItemChanged(index)
    }

    /**
     * Builds a SERVER error row with no source message text or timestamp. retryMessage looks only
     * for CONNECTION errors and no method here removes ERROR rows of other states, so this row
     * stays in the list once added.
     */
    private fun addServerErrorMessage() {
        val message = MessageDataState(
            "",
            MessageType.ERROR,
            "",
            "",
            false,
            MessageErrorState.SERVER
        )
        items.add(message)
        notifyItemChanged(items.size - 1)
    }

    /**
     * Copies any, message and timeStamp from the failed item, so the ERROR row bound with
     * onClickListener carries the original text and timestamp and retryMessage can find this row
     * by timestamp.
     */
    private fun addConnectionErrorMessage(item: MessageDataState) {
        val message = MessageDataState(
            item.any,
            MessageType.ERROR,
            item.message,
            item.timeStamp,
            false,
            MessageErrorState.CONNECTION
        )
        items.add(message)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Removes the first SALES_FORCE_THINKING row, wherever it sits, and notifies the removal. It
     * does nothing when no such row exists, so repeated calls after the first have no effect.
     */
    private fun removeThinkingMessage(){
        val item = findThinkingMessage()
        if (item != null){
            val index = items.indexOf(item)
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Matches by type alone, unlike the Rosie thinking checks elsewhere in this class, which match
     * on the message string.
     */
    private fun findThinkingMessage(): MessageDataState?{
        return items.find {
            it.messageType == MessageType.SALES_FORCE_THINKING
        }
    }

    /**
     * Dispatches on holder.itemViewType and casts to the holder class that onCreateViewHolder
     * created for that type. The cast holds only while both methods map each type to the same
     * holder. A type with no branch here is left unbound, and PdfViewHolder is given no item at
     * all.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder.itemViewType == MessageType.ROSIE.type) {
            (holder as RosieMessageViewHolder).bind(
                items[position]
            )
        } else if (holder.itemViewType == MessageType.SALES_FORCE.type) {
            (holder as SalesForceMessageViewHolder).bind(
                items[position]
            )
        } else if (holder.itemViewType == MessageType.DRIVER.type) {
            (holder as DriverMessageViewHolder).bind(
                items[position]
            )
        } else if (holder.itemViewType == MessageType.ERROR.type) {
            (holder as ErrorMessageViewHolder).bind(
                items[position],
                onClickListener
            )
        } else if (holder.itemViewType == MessageType.LEGAL_START_TIME.type) {
            (holder as LegalStartTimeViewHolder).bind(
                items[position]
            )
        } else if (holder.itemViewType == MessageType.FEEDBACK.type) {
            (holder as FeedbackMessageViewHolder).bind(
                items[position],
                feedbackListener
            )
        } else if (holder.itemViewType == MessageType.JOIN_LEFT.type) {
            (holder as JoinLeftViewHolder).bind(
                items[position],
                stillNeedHelpListener
            )
        } else if (holder.itemViewType == MessageType.UPLOAD.type) {
            (holder as UploadViewHolder).bind(
                items[position]
            )
        } else if (holder.itemViewType == MessageType.SALES_FORCE_IMAGE.type) {
            (holder as SalesForceImageViewHolder).bind(
                items[position]
            )
        } else if (holder.itemViewType == MessageType.SALES_FORCE_LINK.type) {
            (holder as SalesForceLinkViewHolder).bind(
                items[position]
            )

        } else if (holder.itemViewType == MessageType.PDF.type) {
            (holder as PdfViewHolder).bind()
        } else if (holder.itemViewType == MessageType.SALES_FORCE_THINKING.type) {
            (holder as SalesForceThinkingViewHolder).bind(
                items[position]
            )
        } else if (holder.itemViewType == MessageType.ESCALATE.type) {
            (holder as EscalateMessageViewHolder).bind(
                items[position]
            )
        }else if (holder.itemViewType == MessageType.GENERIC_BOX_INFO.type) {
            (holder as GenericBoxViewHolder).bind(
                items[position]
            )
        }
    }


    /**
     * Each view is built in code from the parent's context with no inflation, and its layout
     * params are set later in bind rather than here. Any viewType not listed throws
     * IllegalArgumentException, so a new MessageType needs a branch here and another in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MessageType.ROSIE.type) {
            val layout = RosieMessageView(parent.context)
            return RosieMessageViewHolder(
                layout
            )
        } else if (viewType == MessageType.SALES_FORCE.type) {
            val layout = TextDetailMessageView(parent.context)
            return SalesForceMessageViewHolder(
                layout
            )
        } else if (viewType == MessageType.DRIVER.type) {
            val layout = MessageBubbleView(parent.context)
            return DriverMessageViewHolder(
                layout
            )
        } else if (viewType == MessageType.ERROR.type) {
            val layout =
                MessageStatusView(parent.context)
            return ErrorMessageViewHolder(
                layout
            )
        } else if (viewType == MessageType.LEGAL_START_TIME.type) {
            val layout = SubtitleView(parent.context)
            return LegalStartTimeViewHolder(
                layout
            )
        } else if (viewType == MessageType.ESCALATE.type) {
            val layout = UrlTextView(parent.context)
            return EscalateMessageViewHolder(
                layout
            )
        } else if (viewType == MessageType.FEEDBACK.type) {
            val layout =
                ChoiceMessageView(parent.context)
            return FeedbackMessageViewHolder(
                layout
            )
        } else if (viewType == MessageType.JOIN_LEFT.type) {
            val layout = HelpPromptView(parent.context)
            return JoinLeftViewHolder(
                layout
            )
        } else if (viewType == MessageType.UPLOAD.type) {
            val layout = LocalImageMessageView(parent.context)
            return UploadViewHolder(
                layout
            )
        } else if (viewType == MessageType.SALES_FORCE_LINK.type) {
            val layout = TextMessageView(parent.context)
            return SalesForceLinkViewHolder(
                layout
            )
        } else if (viewType == MessageType.SALES_FORCE_IMAGE.type) {
            val layout = RemoteImageMessageView(parent.context)
            return SalesForceImageViewHolder(
                layout
            )
        } else if (viewType == MessageType.PDF.type) {
            // PDF rows use the plain base view; PdfViewHolder only sets its margins and passes no
            // content to it.
            val layout = BaseMessageView(parent.context)
            return PdfViewHolder(layout)
        } else if (viewType == MessageType.SALES_FORCE_THINKING.type) {
            val view = AvatarMessageView(parent.context)
            return SalesForceThinkingViewHolder(
                view
            )
        }else if (viewType == MessageType.GENERIC_BOX_INFO.type) {
            val view = MessageLayout(parent.context)
            return GenericBoxViewHolder(view)
        }
        throw IllegalArgumentException("Invalid view type")
    }

    /**
     * Incoming Rosie rows sit 16dp from the start edge and 56dp from the end, leaving the wide gap
     * on the end side. They ignore continuousMessageChange.
     */
    inner class RosieMessageViewHolder(itemView: RosieMessageView) :
        RecyclerView.ViewHolder(itemView) {
        private val view = itemView

        fun bind(item: MessageDataState) {
            // New params are built on every bind because holders are recycled across rows whose
            // margins can differ. Keeping the old params would carry one row's spacing over to
            // another.
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            // applyDimension multiplies the dp value by the screen density, and toInt drops the
            // fraction. At density 2.0, 8dp gives 16px and 56dp gives 112px; at 1.5, 8dp gives
            // 12px.
            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setupViews(item)
        }
    }

    /**
     * Agent text rows follow continuousMessageChange from addMessage: a flagged row loses its
     * bottom gap and moves its start margin from 16dp to 56dp, while the end margin stays at 56dp.
     * Example at density 2.0: a flagged row gets start 112, top 16, end 112, bottom 0 px, and an
     * unflagged row gets 32, 16, 112, 16.
     */
    inner class SalesForceMessageViewHolder(itemView: TextDetailMessageView) : RecyclerView.ViewHolder(itemView) {
        private val view = itemView

        fun bind(item: MessageDataState) {
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (item.continuousMessageChange) 0F else 8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (item.continuousMessageChange) 56F else 16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setupViews(item)
        }
    }

    /**
     * Driver rows use a 96dp start and 16dp end margin, the reverse of the incoming rows. When
     * flagged as continued they drop only the bottom gap; the start margin stays the same.
     */
    inner class DriverMessageViewHolder(itemView: MessageBubbleView) : RecyclerView.ViewHolder(itemView) {
        private val view = itemView
        fun bind(item: MessageDataState) {
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            // Example at density 2.0: a continued driver row gets bottom 0px, the row after it
            // still gets top 16px, so the visible gap between them is 16px instead of 32px.
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (item.continuousMessageChange) 0F else 8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                96F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setupViews(item)

        }
    }


    /**
     * Both paths, the CONNECTION one and the one for any other error state including null, apply
     * 8dp top and bottom and 16dp on each side and pass onClickListener to setupViews; the
     * CONNECTION path returns early.
     */
    inner class ErrorMessageViewHolder(itemView: MessageStatusView) : RecyclerView.ViewHolder(itemView) {
        private val view = itemView
        fun bind(
            item: MessageDataState,
            onClickListener: (item: MessageDataState) -> Unit
        ) {
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            val error = item.error
            if (error == MessageErrorState.CONNECTION) {
                val top = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8F,
                    itemView.context.resources.displayMetrics
                ).toInt()
                val bottom = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8F,
                    itemView.context.resources.displayMetrics
                ).toInt()
                val start = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16F,
                    itemView.context.resources.displayMetrics
                ).toInt()
                val end = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16F,
                    itemView.context.resources.displayMetrics
                ).toInt()
                params.setMargins(start, top, end, bottom)
                view.layoutParams = params
                view.setupViews(item, onClickListener)
                return
            }
            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setupViews(item, onClickListener)
        }
    }

    /**
     * Uses the same 16dp start and 56dp end margins as Rosie rows, ignores
     * continuousMessageChange, and fills the avatar view through setupView rather than setupViews.
     */
    inner class SalesForceThinkingViewHolder(itemView: AvatarMessageView) : RecyclerView.ViewHolder(itemView) {
        private val view = itemView
        fun bind(item: MessageDataState) {

            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setupView(item)
        }
    }

    /**
     * Only the message text reaches this view, through setMessage; the item's other fields are not
     * passed on.
     */
    inner class GenericBoxViewHolder(itemView: MessageLayout) : RecyclerView.ViewHolder(itemView) {
        private val view = itemView
        fun bind(item: MessageDataState) {

            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setMessage(item.message)
        }
    }


    /**
     * The adapter's feedbackListener arrives here as onClickListener and is handed to bindChoices
     * with the item. markFeedbackSubmitted leads to a rebind through this method after it changes
     * the row's text.
     */
    inner class FeedbackMessageViewHolder(itemView: ChoiceMessageView) :
        RecyclerView.ViewHolder(itemView) {
        private val view = itemView

        fun bind(item: MessageDataState, onClickListener: (String) -> Unit) {
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.bindChoices(item, onClickListener)
        }
    }

    /**
     * Uses the same margins as the feedback and legal start time rows, 24dp top and sides and 16dp
     * bottom, and passes the full item to setupViews.
     */
    inner class EscalateMessageViewHolder(itemView: UrlTextView) : RecyclerView.ViewHolder(itemView) {
        private val view = itemView
        fun bind(item: MessageDataState) {
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setupViews(item)
        }
    }


    /**
     * Binds the full item through setupViews with the same 24dp top and side and 16dp bottom
     * margins as the escalate rows; continuousMessageChange is not read.
     */
    inner class LegalStartTimeViewHolder(itemView: SubtitleView) :
        RecyclerView.ViewHolder(itemView) {
        private val view = itemView
        fun bind(item: MessageDataState) {
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setupViews(item)
        }
    }

    /**
     * bind takes no item, so nothing about the row's content changes between positions. Only the
     * 5dp top and bottom, 24dp start and 16dp end margins are applied to the base view.
     */
    inner class PdfViewHolder(itemView: BaseMessageView) : RecyclerView.ViewHolder(itemView) {
        private val view = itemView
        fun bind() {
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
        }
    }


    /**
     * stillNeedHelpListener is passed to setupViews together with the item, and the adapter
     * supplies the same lambda to every JOIN_LEFT row.
     */
    inner class JoinLeftViewHolder(itemView: HelpPromptView) :
        RecyclerView.ViewHolder(itemView) {
        private val view = itemView
        fun bind(item: MessageDataState, stillNeedHelpListener: () -> Unit) {
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setupViews(item, stillNeedHelpListener)
        }
    }


    /**
     * Follows the same continued-run spacing as SalesForceMessageViewHolder, so a flagged link row
     * and a flagged agent text row line up at the same 56dp start.
     */
    inner class SalesForceLinkViewHolder(itemView: TextMessageView) : RecyclerView.ViewHolder(itemView) {
        private val view = itemView
        fun bind(item: MessageDataState) {

            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (item.continuousMessageChange) 0F else 8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (item.continuousMessageChange) 56F else 16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setupViews(item)
        }
    }

    /**
     * Remote image rows use the same continued-run spacing as the other agent rows, so a run of
     * sales-force images mixed into text keeps one start edge.
     */
    inner class SalesForceImageViewHolder(itemView: RemoteImageMessageView) : RecyclerView.ViewHolder(itemView) {
        private val view = itemView
        fun bind(item: MessageDataState) {

            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (item.continuousMessageChange) 0F else 8F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (item.continuousMessageChange) 56F else 16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setupViews(item)
        }
    }

    /**
     * Local image rows share the PDF row margins: 5dp top and bottom, 24dp start and 16dp end.
     * They ignore continuousMessageChange, so addMessage may flag consecutive uploads but their
     * spacing stays the same.
     */
    inner class UploadViewHolder(itemView: LocalImageMessageView) : RecyclerView.ViewHolder(itemView) {
        private val view = itemView
        fun bind(item: MessageDataState) {
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val start = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                itemView.context.resources.displayMetrics
            ).toInt()
            val end = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(start, top, end, bottom)
            view.layoutParams = params
            view.setupViews(item)
        }
    }
}
