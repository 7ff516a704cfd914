/*
 * Base of the binding for the inbound list picker: it wraps the binding of an included inbound
 * list layout and takes the conversation view model and the inbound message as variables. The
 * variables are set through abstract setters that a concrete subclass implements, and the getters
 * return the value last set.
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
 * A view binding for the [R.layout.smi_inbound_list_picker] resource.
 */
public abstract class SmiInboundListPickerBinding extends ViewDataBinding {

  /**
   * The nested binding of the included list layout; its RecyclerView is reached as
   * smiListPickerMessage.smiInboundList.
   */
  @NonNull
  public final SmiInboundListBinding smiListPickerMessage;

  /**
   * The getters read these fields, so the value a setter stores here is what they return; each
   * field is null until its setter runs.
   */
  protected ConversationViewModel mViewModel;

  protected UIConversationEntry.InboundMessage mInboundMessage;

  protected SmiInboundListPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmiInboundListBinding smiListPickerMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smiListPickerMessage = smiListPickerMessage;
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

  @NonNull
  public static SmiInboundListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SmiInboundListPickerBinding>inflateInternal(inflater, R.layout.smi_inbound_list_picker, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
