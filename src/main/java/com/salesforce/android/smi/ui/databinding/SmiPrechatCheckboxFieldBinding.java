package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel;

/**
 * A view binding for the [R.layout.smi_prechat_checkbox_field] resource.
 */
public abstract class SmiPrechatCheckboxFieldBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox prechatCheckboxInput;

  /**
   * The variable {@link PreChatField} used in this binding.
   */
  protected PreChatField mPreChatField;

  /**
   * The variable {@link PreChatViewModel} used in this binding.
   */
  protected PreChatViewModel mViewModel;

  /**
   * The variable {@link PreChatErrorType} used in this binding.
   */
  protected PreChatErrorType mPreChatErrorType;

  protected SmiPrechatCheckboxFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox prechatCheckboxInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prechatCheckboxInput = prechatCheckboxInput;

  }

  /**
   * The implementation stores the field and schedules a rebind. Null is allowed.
   */
  public abstract void setPreChatField(@Nullable PreChatField preChatField);

  @Nullable
  public PreChatField getPreChatField() {
    return mPreChatField;
  }

  /**
   * Null is allowed. The stored value is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable PreChatViewModel viewModel);

  @Nullable
  public PreChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is allowed and means no error type is bound.
   */
  public abstract void setPreChatErrorType(@Nullable PreChatErrorType preChatErrorType);

  @Nullable
  public PreChatErrorType getPreChatErrorType() {
    return mPreChatErrorType;
  }

  @NonNull
  public static SmiPrechatCheckboxFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}
   */
  @Deprecated
  @NonNull
  public static SmiPrechatCheckboxFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.smi_prechat_checkbox_field and returns its binding.
    return ViewDataBinding.<SmiPrechatCheckboxFieldBinding>inflateInternal(inflater, R.layout.smi_prechat_checkbox_field, root, attachToRoot, component);
  }


  @NonNull
  public static SmiPrechatCheckboxFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater inflater)}
   */
  @Deprecated
  @NonNull
  public static SmiPrechatCheckboxFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view without parent layout params.
    return ViewDataBinding.<SmiPrechatCheckboxFieldBinding>inflateInternal(inflater, R.layout.smi_prechat_checkbox_field, null, false,
        component);
  }


  public static SmiPrechatCheckboxFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   *
   * @deprecated use {@link #bind(View view)}
   */
  @Deprecated
  public static SmiPrechatCheckboxFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from smi_prechat_checkbox_field, because the lookup is keyed by that layout
    // id.
    return (SmiPrechatCheckboxFieldBinding)bind(component, view, R.layout.smi_prechat_checkbox_field);
  }

}
