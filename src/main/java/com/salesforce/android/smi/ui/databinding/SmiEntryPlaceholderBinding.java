/*
 * Base of the binding for the entry placeholder layout, with one variable telling whether the
 * entry is inbound; inflate creates it for that layout, a concrete subclass supplies setIsInbound,
 * and getIsInbound returns the value last set.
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

/**
 * A view binding for the [R.layout.smi_entry_placeholder] resource.
 */
public abstract class SmiEntryPlaceholderBinding extends ViewDataBinding {

  /**
   * This is a boxed Boolean, so it stays null until set; data binding reads a null Boolean in a
   * layout expression as false.
   */
  protected Boolean mIsInbound;

  protected SmiEntryPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsInbound(@Nullable Boolean isInbound);

  @Nullable
  public Boolean getIsInbound() {
    return mIsInbound;
  }

  @NonNull
  public static SmiEntryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SmiEntryPlaceholderBinding>inflateInternal(inflater, R.layout.smi_entry_placeholder, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
