/*
 * Binds the dialog_order_verify layout, a CoordinatorLayout root holding lists, buttons, text
 * views and containers, to typed public fields. inflate builds the tree from the layout and
 * delegates to bind. bind resolves sixteen required children in a fixed order and casts the root
 * only after all of them are found, then calls the private constructor. A missing child makes bind
 * throw an exception naming the first absent id, so a returned binding never holds a null field.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.DriverActionButtonView;

public final class DialogOrderVerifyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * recyclerView and itemRecyclerview are two distinct RecyclerView fields found by separate ids,
   * recycler_view and item_recyclerview; keep them apart when attaching adapters or layout
   * managers.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat batchIdCardsLayout;

  @NonNull
  public final LinearLayoutCompat batchIdLayout;

  @NonNull
  public final LinearLayoutCompat batchOrderLayout;

  @NonNull
  public final DriverActionButtonView driverActionButton;

  @NonNull
  public final RecyclerView itemRecyclerview;

  @NonNull
  public final AppCompatTextView itemsHelperText;

  @NonNull
  public final NestedScrollView listNestedscrollview;

  @NonNull
  public final ConstraintLayout scrollTop;

  @NonNull
  public final LinearLayoutCompat secureHandoffButton;

  @NonNull
  public final AppCompatTextView secureHandoffButtonText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final MaterialButton verifyAllButton;

  @NonNull
  public final LinearLayout verifyLayout;

  /**
   * emptyText and recyclerView come last in this parameter list although their fields are declared
   * first, and the call in bind passes them last too. Since recyclerView and itemRecyclerview
   * share a type, swapping their arguments would still compile and bind each list under the
   * other's name.
   */
  private DialogOrderVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat batchIdCardsLayout, @NonNull LinearLayoutCompat batchIdLayout,
      @NonNull LinearLayoutCompat batchOrderLayout,
      @NonNull DriverActionButtonView driverActionButton,
      @NonNull RecyclerView itemRecyclerview, @NonNull AppCompatTextView itemsHelperText,
      @NonNull NestedScrollView listNestedscrollview, @NonNull ConstraintLayout scrollTop,
      @NonNull LinearLayoutCompat secureHandoffButton,
      @NonNull AppCompatTextView secureHandoffButtonText, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull MaterialButton verifyAllButton,
      @NonNull LinearLayout verifyLayout,
      @NonNull AppCompatTextView emptyText,
      @NonNull RecyclerView recyclerView) {
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.batchIdCardsLayout = batchIdCardsLayout;
    this.batchIdLayout = batchIdLayout;
    this.batchOrderLayout = batchOrderLayout;
    this.driverActionButton = driverActionButton;
    this.itemRecyclerview = itemRecyclerview;
    this.itemsHelperText = itemsHelperText;
    this.listNestedscrollview = listNestedscrollview;
    this.scrollTop = scrollTop;
    this.secureHandoffButton = secureHandoffButton;
    this.secureHandoffButtonText = secureHandoffButtonText;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.verifyAllButton = verifyAllButton;
    this.verifyLayout = verifyLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns CoordinatorLayout, a covariant override of ViewBinding.getRoot, so callers get the
    // concrete root type without a cast.
    return rootView;
  }

  @NonNull
  public static DialogOrderVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-specific layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root, which is what bind
    // needs; parent is still passed so the root's layout parameters match its type.
    View root = inflater.inflate(R.layout.dialog_order_verify, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if batch_id_cards_layout and batch_id_layout
      // are present but batch_order_layout is absent, id stays R.id.batch_order_layout and the
      // remaining thirteen lookups never run.
      id = R.id.batch_id_cards_layout;
      // The generic result is cast to the local's type on assignment, so a view of the wrong class
      // under this id throws ClassCastException instead of the missing-view message.
      LinearLayoutCompat batchIdCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchIdCardsLayout == null) {
        break missingId;
      }

      id = R.id.batch_id_layout;
      LinearLayoutCompat batchIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchIdLayout == null) {
        break missingId;
      }

      id = R.id.batch_order_layout;
      LinearLayoutCompat batchOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchOrderLayout == null) {
        break missingId;
      }

      id = R.id.driver_action_button;
      DriverActionButtonView driverActionButton = ViewBindings.findChildViewById(rootView, id);
      if (driverActionButton == null) {
        break missingId;
      }

      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = R.id.items_helper_text;
      AppCompatTextView itemsHelperText = ViewBindings.findChildViewById(rootView, id);
      if (itemsHelperText == null) {
        break missingId;
      }

      id = R.id.list_nestedscrollview;
      NestedScrollView listNestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (listNestedscrollview == null) {
        break missingId;
      }

      id = R.id.scroll_top;
      ConstraintLayout scrollTop = ViewBindings.findChildViewById(rootView, id);
      if (scrollTop == null) {
        break missingId;
      }

      id = R.id.secure_handoff_button;
      LinearLayoutCompat secureHandoffButton = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffButton == null) {
        break missingId;
      }

      id = R.id.secure_handoff_button_text;
      AppCompatTextView secureHandoffButtonText = ViewBindings.findChildViewById(rootView, id);
      if (secureHandoffButtonText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.verify_all_button;
      MaterialButton verifyAllButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyAllButton == null) {
        break missingId;
      }

      id = R.id.verify_layout;
      LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }


      // empty_text and recycler_view are checked only after every earlier view has been found, so
      // a layout missing both verify_layout and empty_text reports verify_layout.
      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Argument order must match the constructor exactly, including emptyText and recyclerView at
      // the end; the root cast to CoordinatorLayout happens here, after all lookups.
      return new DialogOrderVerifyBinding((CoordinatorLayout) rootView, batchIdCardsLayout,
          batchIdLayout, batchOrderLayout, driverActionButton, itemRecyclerview, itemsHelperText,
          listNestedscrollview, scrollTop, secureHandoffButton, secureHandoffButtonText, toolbar,
          toolbarLayout, verifyAllButton, verifyLayout, emptyText, recyclerView);
    }
    // getResourceName converts the failed id into its package:type/entry name, for example ending
    // in id/batch_order_layout, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
