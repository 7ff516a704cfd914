/*
 * Defines the abstract binding for the pre-chat header layout. It exposes the title TextView and
 * holds a nullable String headerText variable. The inflate and bind overloads pass
 * R.layout.smi_prechat_header to the ViewDataBinding helpers, and the forms without a component
 * supply DataBindingUtil.getDefaultComponent(). The concrete subclass implements setHeaderText and
 * writes the text into the title view.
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
 * A view binding for the [R.layout.smi_prechat_header] resource.
 */
public abstract class SmiPrechatHeaderBinding extends ViewDataBinding {

  /**
   * This TextView displays the Pre-chat header text.
   */
  @NonNull
  public final TextView preChatTitleText;

  /**
   * Holds the last value given to setHeaderText. It stays null until that setter runs, and null is
   * also a permitted value.
   */
  protected String mHeaderText;

  /**
   * The title view comes from the subclass's mapped bindings, and the local field count is passed
   * straight to the base class.
   */
  protected SmiPrechatHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView preChatTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preChatTitleText = preChatTitleText;

  }

  /**
   * Implementations store the text, mark it dirty and request a rebind, so the title changes on
   * the next binding pass.
   */
  public abstract void setHeaderText(@Nullable String headerText);

  @Nullable
  public String getHeaderText() {
    return mHeaderText;
  }

  @NonNull
  public static SmiPrechatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}
   */
  @Deprecated
  @NonNull
  public static SmiPrechatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.smi_prechat_header through the shared ViewDataBinding path with the
    // caller's component.
    return ViewDataBinding.<SmiPrechatHeaderBinding>inflateInternal(inflater, R.layout.smi_prechat_header, root, attachToRoot, component);
  }


  @NonNull
  public static SmiPrechatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater inflater)}
   */
  @Deprecated
  @NonNull
  public static SmiPrechatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmiPrechatHeaderBinding>inflateInternal(inflater, R.layout.smi_prechat_header, null, false,
        component);
  }


  /**
   * Binds an already inflated header root view using the default component.
   */
  public static SmiPrechatHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   *
   * @deprecated use {@link #bind(View view)}
   */
  @Deprecated
  public static SmiPrechatHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast because it is looked up only by layout id.
    return (SmiPrechatHeaderBinding)bind(component, view, R.layout.smi_prechat_header);
  }

}
