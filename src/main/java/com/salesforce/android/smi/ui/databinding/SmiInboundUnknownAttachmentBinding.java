/*
 * Base of the binding for the inbound unknown-attachment layout, which exposes no child views. Its
 * variables, the attachments entry and a typing-indicator flag, are set through abstract setters
 * that a concrete subclass implements, and the getters return the value last set.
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
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

/**
 * A view binding for the [R.layout.smi_inbound_unknown_attachment] resource.
 */
public abstract class SmiInboundUnknownAttachmentBinding extends ViewDataBinding {

  /**
   * This holds an InboundAttachments entry, the same type the attachments binding takes, under the
   * singular name inboundAttachment; getInboundAttachment returns it, or null before it is set.
   */
  protected UIConversationEntry.InboundAttachments mInboundAttachment;

  /**
   * This is a boxed Boolean, so it is null until set; a null Boolean reads as false in a layout
   * expression.
   */
  protected Boolean mIsTypingIndicator;

  protected SmiInboundUnknownAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInboundAttachment(@Nullable UIConversationEntry.InboundAttachments inboundAttachment);

  @Nullable
  public UIConversationEntry.InboundAttachments getInboundAttachment() {
    return mInboundAttachment;
  }

  public abstract void setIsTypingIndicator(@Nullable Boolean isTypingIndicator);

  @Nullable
  public Boolean getIsTypingIndicator() {
    return mIsTypingIndicator;
  }

  @NonNull
  public static SmiInboundUnknownAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SmiInboundUnknownAttachmentBinding>inflateInternal(inflater, R.layout.smi_inbound_unknown_attachment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
