/*
 * Wraps the view_braze_message_inbox layout: a CoordinatorLayout root with a toolbar, two
 * RecyclerViews, a ConstraintLayout, a text view, a LinearLayout and a
 * MovableFloatingActionButton. inflate builds the tree, and bind resolves all seven children by
 * ID, building the binding only if every one exists. The binding sets no content. Callers reach
 * each view through its public field.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.MovableFloatingActionButton;

public final class ViewBrazeMessageInboxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentCardEmptyView;

  @NonNull
  public final RecyclerView contentCardRecyclerView;

  @NonNull
  public final AppCompatTextView emptyTextview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MovableFloatingActionButton addButton;

  /**
   * The parameter order differs from the field order above, and bind's call must follow this
   * signature. The two RecyclerView parameters could be swapped without a compile error.
   */
  private ViewBrazeMessageInboxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentCardEmptyView,
      @NonNull RecyclerView contentCardRecyclerView, @NonNull AppCompatTextView emptyTextview,
      @NonNull Toolbar toolbar,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull MovableFloatingActionButton addButton) {
    this.addButton = addButton;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.contentCardEmptyView = contentCardEmptyView;
    this.contentCardRecyclerView = contentCardRecyclerView;
    this.emptyTextview = emptyTextview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrazeMessageInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrazeMessageInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_braze_message_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrazeMessageInboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order follows the constructor's parameter order, not the field order, so a layout
      // missing both toolbar and add_button reports toolbar.
      id = R.id.content_card_empty_view;
      ConstraintLayout contentCardEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardEmptyView == null) {
        break missingId;
      }

      id = R.id.content_card_recycler_view;
      RecyclerView contentCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_textview;
      AppCompatTextView emptyTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }


      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.add_button;
      // The lookup is typed by MovableFloatingActionButton, so a plain view with add_button's ID
      // throws ClassCastException at this assignment.
      MovableFloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }
      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ViewBrazeMessageInboxBinding((CoordinatorLayout) rootView, contentCardEmptyView,
          contentCardRecyclerView, emptyTextview, toolbar, contentLayout, recyclerView, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
