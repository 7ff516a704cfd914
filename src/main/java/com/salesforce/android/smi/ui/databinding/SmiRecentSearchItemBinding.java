/*
 * Declares the data-binding type for a smi_recent_search_item row, which carries three variables:
 * a position, a text and the search view model. A concrete subclass implements the setters, and
 * each getter returns the matching protected field, which is null until assigned.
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

/**
 * A view binding for the [R.layout.smi_recent_search_item] resource.
 */
public abstract class SmiRecentSearchItemBinding extends ViewDataBinding {

  /**
   * Boxed, so it can be null; code that reads it must check for null before unboxing it to an int.
   */
  protected Integer mIndex;

  protected String mText;

  protected MessageSearchViewModel mViewModel;

  protected SmiRecentSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setViewModel(@Nullable MessageSearchViewModel viewModel);

  @Nullable
  public MessageSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always inflates through the default binding component, because this type offers no overload
    // that takes another one.
    return ViewDataBinding.<SmiRecentSearchItemBinding>inflateInternal(inflater, R.layout.smi_recent_search_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
