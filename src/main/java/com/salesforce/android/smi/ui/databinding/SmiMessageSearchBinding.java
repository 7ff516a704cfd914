/*
 * Declares the data-binding type for the smi_message_search layout. A concrete subclass supplies
 * the two setters, and the getters read back the protected fields. inflate builds the view from
 * that layout with the default binding component and returns it as this type.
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
import com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel;
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

/**
 * A view binding for the [R.layout.smi_message_search] resource.
 */
public abstract class SmiMessageSearchBinding extends ViewDataBinding {

  /**
   * Null until a view model is assigned; getViewModel returns it as it is.
   */
  protected MessageSearchViewModel mViewModel;

  protected UIConversationEntry.MessageSearch mMessageSearch;

  protected SmiMessageSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MessageSearchViewModel viewModel);

  @Nullable
  public MessageSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMessageSearch(@Nullable UIConversationEntry.MessageSearch messageSearch);

  @Nullable
  public UIConversationEntry.MessageSearch getMessageSearch() {
    return mMessageSearch;
  }

  @NonNull
  public static SmiMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.smi_message_search under root and attaches the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<SmiMessageSearchBinding>inflateInternal(inflater, R.layout.smi_message_search, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
