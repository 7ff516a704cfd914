/*
 * Gives typed access to the list and retry button of the consolidation-requirement bottom sheet
 * layout. Both inflate overloads end in bind, which finds each child, throws if one is absent, and
 * only then calls the private constructor, so a returned binding never holds a null field.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.bottomsheet_consolidation_requirement file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetConsolidationRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final AppCompatButton retryButton;

  private BottomsheetConsolidationRequirementBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemsList, @NonNull AppCompatButton retryButton) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetConsolidationRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetConsolidationRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding root below keeps root the layout's own root view, since with
    // true LayoutInflater returns the parent and bind would cast that; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_consolidation_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetConsolidationRequirementBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the id it searched for, so a
    // missing retry button leaves id at R.id.retry_button.
    missingId: {
      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomsheetConsolidationRequirementBinding((LinearLayout) rootView, itemsList, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
