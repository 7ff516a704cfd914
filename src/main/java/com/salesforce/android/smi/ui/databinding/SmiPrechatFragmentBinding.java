/*
 * Defines the abstract binding for the pre-chat fragment layout. It exposes the entries
 * RecyclerView and the pre-chat Button, and holds a PreChatViewModel variable. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.smi_prechat_fragment. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel and decides
 * how the model reaches the views, while getViewModel only returns the stored field.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel;

/**
 * A view binding for the [R.layout.smi_prechat_fragment] resource.
 */
public abstract class SmiPrechatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView preChatEntries;

  @NonNull
  public final Button preChatButton;

  /**
   * The variable {@link PreChatViewModel} used in this binding.
   */
  protected PreChatViewModel mViewModel;

  /**
   * Subclasses pass the views taken from their mapped bindings array. The local field count tells
   * the base class how many observable fields it may register and watch.
   */
  protected SmiPrechatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button preChatButton, RecyclerView preChatEntries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preChatButton = preChatButton;
    this.preChatEntries = preChatEntries;

  }

  /**
   * Implementations store the model in mViewModel, mark it dirty and request a rebind, so the
   * views update on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable PreChatViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a non-null model.
   */
  @Nullable
  public PreChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiPrechatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}
   */
  @Deprecated
  @NonNull
  public static SmiPrechatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type parameter fixes the returned binding type. The layout id selects which layout to
    // inflate, and root and attachToRoot are forwarded unchanged.
    return ViewDataBinding.<SmiPrechatFragmentBinding>inflateInternal(inflater, R.layout.smi_prechat_fragment, root, attachToRoot, component);
  }


  @NonNull
  public static SmiPrechatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, because the two-argument overload passes a null root and false for
    // attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater inflater)}
   */
  @Deprecated
  @NonNull
  public static SmiPrechatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmiPrechatFragmentBinding>inflateInternal(inflater, R.layout.smi_prechat_fragment, null, false,
        component);
  }


  /**
   * Binds to an existing view, which is expected to be the root of an inflated
   * smi_prechat_fragment layout, using the default component.
   */
  public static SmiPrechatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   *
   * @deprecated use {@link #bind(View view)}
   */
  @Deprecated
  public static SmiPrechatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general binding for the given layout id, and it is cast to this
    // type here.
    return (SmiPrechatFragmentBinding)bind(component, view, R.layout.smi_prechat_fragment);
  }

}
