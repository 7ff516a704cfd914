/*
 * Base of the binding for the inbound attachments row: it holds the binding of the included
 * single-attachment layout and four variables, the attachments entry, the conversation view model,
 * a typing-indicator flag and a selection flag. Each variable is set through an abstract setter
 * that a concrete subclass implements, and each getter returns the value last set, or null before
 * that.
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
 * A view binding for the [R.layout.smi_inbound_attachments] resource.
 */
public abstract class SmiInboundAttachmentsBinding extends ViewDataBinding {

  /**
   * The binding of the included single-attachment layout, passed to the constructor and kept for
   * the binding's whole life; its ImageView is smiInboundSingleAttachment.inboundSingleAttachment.
   */
  @NonNull
  public final SmiInboundSingleAttachmentBinding smiInboundSingleAttachment;

  protected UIConversationEntry.InboundAttachments mInboundAttachments;

  protected ConversationViewModel mViewModel;

  /**
   * Both flags are boxed Booleans and stay null until their setters run; a null Boolean reads as
   * false in a layout expression.
   */
  protected Boolean mIsTypingIndicator;

  protected Boolean mIsSelected;

  protected SmiInboundAttachmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmiInboundSingleAttachmentBinding smiInboundSingleAttachment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smiInboundSingleAttachment = smiInboundSingleAttachment;
  }

  public abstract void setInboundAttachments(@Nullable UIConversationEntry.InboundAttachments inboundAttachments);

  @Nullable
  public UIConversationEntry.InboundAttachments getInboundAttachments() {
    return mInboundAttachments;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsTypingIndicator(@Nullable Boolean isTypingIndicator);

  @Nullable
  public Boolean getIsTypingIndicator() {
    return mIsTypingIndicator;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root right
   * away.
   */
  @NonNull
  public static SmiInboundAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SmiInboundAttachmentsBinding>inflateInternal(inflater, R.layout.smi_inbound_attachments, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
