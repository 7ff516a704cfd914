/*
 * Wraps the delivery summary layout so callers reach its Toolbar and ComposeView through typed
 * fields instead of repeated view lookups. Either inflate overload inflates
 * R.layout.fragment_delivery_summary and hands the new root to bind. bind can also be called
 * directly on a view inflated elsewhere; it finds both views and builds the object. A binding
 * exists only once both views were found, so its fields are never null.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.fragment_delivery_summary file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class FragmentDeliverySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ComposeView composeContent;

  private FragmentDeliverySummaryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ComposeView composeContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.composeContent = composeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliverySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliverySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's own root rather than parent, which is the
    // view bind expects; parent still supplies layout params, and attaching happens below with
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delivery_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliverySummaryBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.compose_content;
      ComposeView composeContent = ViewBindings.findChildViewById(rootView, id);
      if (composeContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // after both lookups succeeded.
      return new FragmentDeliverySummaryBinding((LinearLayout) rootView, toolbar, composeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
