/*
 * Base of the binding for the date-break header layout: inflate builds an instance for that
 * layout, and its two variables, a timestamp and whether to show the time, are set through
 * abstract setters that a concrete subclass implements, while the getters here return whatever was
 * last set.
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
 * A view binding for the [R.layout.smi_date_break_header] resource.
 */
public abstract class SmiDateBreakHeaderBinding extends ViewDataBinding {

  /**
   * The last timestamp handed to setTimestamp; it is null until one is set.
   */
  protected Long mTimestamp;

  protected Boolean mDisplayTime;

  protected SmiDateBreakHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTimestamp(@Nullable Long timestamp);

  @Nullable
  public Long getTimestamp() {
    return mTimestamp;
  }

  public abstract void setDisplayTime(@Nullable Boolean displayTime);

  @Nullable
  public Boolean getDisplayTime() {
    return mDisplayTime;
  }

  @NonNull
  public static SmiDateBreakHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SmiDateBreakHeaderBinding>inflateInternal(inflater, R.layout.smi_date_break_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
