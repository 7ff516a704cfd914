/*
 * Base of the binding for an inbound quick-replies entry, built from two included layouts: an
 * inbound message binding for the text and an inbound list binding for the list. Its variables,
 * the conversation view model, the inbound message and a selection flag, are set through abstract
 * setters that a concrete subclass implements, and the getters return the value last set.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

/**
 * A view binding for the [R.layout.smi_inbound_quick_replies] resource.
 */
public abstract class SmiInboundQuickRepliesBinding extends ViewDataBinding {

  /**
   * The nested message binding, which itself nests the text binding, so the body TextView is
   * smiQuickRepliesText.textInboundMessageContainer.textInboundMessageBody.
   */
  @NonNull
  public final SmiInboundMessageBinding smiQuickRepliesText;

  /**
   * The nested list binding; its RecyclerView is smiQuickRepliesList.smiInboundList.
   */
  @NonNull
  public final SmiInboundListBinding smiQuickRepliesList;

  protected ConversationViewModel mViewModel;

  protected UIConversationEntry.InboundMessage mInboundMessage;

  /**
   * This flag is null until setIsSelected runs.
   */
  protected Boolean mIsSelected;

  protected SmiInboundQuickRepliesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmiInboundMessageBinding smiQuickRepliesText,
      SmiInboundListBinding smiQuickRepliesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smiQuickRepliesText = smiQuickRepliesText;
    this.smiQuickRepliesList = smiQuickRepliesList;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setInboundMessage(@Nullable UIConversationEntry.InboundMessage inboundMessage);

  @Nullable
  public UIConversationEntry.InboundMessage getInboundMessage() {
    return mInboundMessage;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * root may be null; then the inflated view gets no layout params from a parent, and attachToRoot
   * has no effect.
   */
  @NonNull
  public static SmiInboundQuickRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SmiInboundQuickRepliesBinding>inflateInternal(inflater, R.layout.smi_inbound_quick_replies, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
