/*
 * Base of the binding for a single inbound attachment, a layout with no variables whose only
 * exposed view is an ImageView; inflate creates it, and the inbound attachments binding nests it
 * as an included layout.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;

/**
 * A view binding for the [R.layout.smi_inbound_single_attachment] resource.
 */
public abstract class SmiInboundSingleAttachmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView inboundSingleAttachment;

  protected SmiInboundSingleAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView inboundSingleAttachment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inboundSingleAttachment = inboundSingleAttachment;
  }

  @NonNull
  public static SmiInboundSingleAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SmiInboundSingleAttachmentBinding>inflateInternal(inflater, R.layout.smi_inbound_single_attachment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
