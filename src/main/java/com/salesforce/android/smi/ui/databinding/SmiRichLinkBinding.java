/*
 * Declares the data-binding type for the smi_rich_link layout, which binds no variables and
 * exposes only its LinearLayout. The constructor hands that view in and it is fixed from then on;
 * inflate creates the view from the layout with the default binding component.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;

/**
 * A view binding for the [R.layout.smi_rich_link] resource.
 */
public abstract class SmiRichLinkBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout smiRichLink;

  protected SmiRichLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout smiRichLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smiRichLink = smiRichLink;
  }

  @NonNull
  public static SmiRichLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic parameter gives the binding that inflateInternal returns its type.
    return ViewDataBinding.<SmiRichLinkBinding>inflateInternal(inflater, R.layout.smi_rich_link, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
