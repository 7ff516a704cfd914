/*
 * Base of the binding for the inbound message text layout, which has no variables and exposes only
 * its body TextView; inflate creates it for that layout, and the inbound message binding nests it
 * as an included layout.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;

/**
 * A view binding for the [R.layout.smi_inbound_message_text] resource.
 */
public abstract class SmiInboundMessageTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView textInboundMessageBody;

  protected SmiInboundMessageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textInboundMessageBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInboundMessageBody = textInboundMessageBody;
  }

  @NonNull
  public static SmiInboundMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SmiInboundMessageTextBinding>inflateInternal(inflater, R.layout.smi_inbound_message_text, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
