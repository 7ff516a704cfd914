/*
 * Base of the binding for an inbound text message: its variables are the message entry and a
 * selection flag, set through abstract setters that a concrete subclass implements. The text
 * itself sits in the included message-text layout, reached through textInboundMessageContainer.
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
 * A view binding for the [R.layout.smi_inbound_message] resource.
 */
public abstract class SmiInboundMessageBinding extends ViewDataBinding {

  /**
   * The nested binding of the included message-text layout; its TextView is
   * textInboundMessageContainer.textInboundMessageBody.
   */
  @NonNull
  public final SmiInboundMessageTextBinding textInboundMessageContainer;

  protected UIConversationEntry.InboundMessage mInboundMessage;

  /**
   * This is a boxed Boolean, so it is null until setIsSelected runs; a null Boolean reads as false
   * in a layout expression.
   */
  protected Boolean mIsSelected;

  protected SmiInboundMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmiInboundMessageTextBinding textInboundMessageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInboundMessageContainer = textInboundMessageContainer;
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

  @NonNull
  public static SmiInboundMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SmiInboundMessageBinding>inflateInternal(inflater, R.layout.smi_inbound_message, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
