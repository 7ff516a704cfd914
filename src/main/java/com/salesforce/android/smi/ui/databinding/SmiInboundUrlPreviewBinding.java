/*
 * Base of the binding for an inbound URL preview: it nests the binding of the included rich-link
 * layout and takes the URL preview entry and the conversation view model as variables. The
 * variables are set through abstract setters that a concrete subclass implements, and each getter
 * returns the value last set, or null before that.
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
 * A view binding for the [R.layout.smi_inbound_url_preview] resource.
 */
public abstract class SmiInboundUrlPreviewBinding extends ViewDataBinding {

  @NonNull
  public final SmiRichLinkBinding richLinkContainer;

  /**
   * The preview entry that the layout's variables read; it is null until setInboundUrlPreview
   * runs.
   */
  protected UIConversationEntry.InboundUrlPreview mInboundUrlPreview;

  protected ConversationViewModel mViewModel;

  protected SmiInboundUrlPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmiRichLinkBinding richLinkContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richLinkContainer = richLinkContainer;
  }

  public abstract void setInboundUrlPreview(@Nullable UIConversationEntry.InboundUrlPreview inboundUrlPreview);

  @Nullable
  public UIConversationEntry.InboundUrlPreview getInboundUrlPreview() {
    return mInboundUrlPreview;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiInboundUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this layout's id, so the base class inflates that layout and returns its binding,
    // using the default binding component from DataBindingUtil.
    return ViewDataBinding.<SmiInboundUrlPreviewBinding>inflateInternal(inflater, R.layout.smi_inbound_url_preview, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
