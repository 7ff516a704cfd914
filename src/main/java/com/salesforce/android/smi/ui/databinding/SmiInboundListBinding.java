/*
 * Base of the binding for the inbound list layout, which declares no variables and exposes only
 * its RecyclerView; inflate creates it for that layout, and other inbound bindings nest it as an
 * included layout.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.smi.ui.R;

/**
 * A view binding for the [R.layout.smi_inbound_list] resource.
 */
public abstract class SmiInboundListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView smiInboundList;

  protected SmiInboundListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView smiInboundList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smiInboundList = smiInboundList;
  }

  @NonNull
  public static SmiInboundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SmiInboundListBinding>inflateInternal(inflater, R.layout.smi_inbound_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
