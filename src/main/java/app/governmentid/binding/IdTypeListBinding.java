/*
 * Holds typed references to the views of the ID-type list layout. Its CoordinatorLayout root holds
 * a header, a navigation bar, a RecyclerView, and title, subtitle, description and footer texts.
 * inflate builds the tree from LayoutIds.idTypeList and calls bind, which resolves ten child views
 * in a fixed order. The holder is created only when every lookup succeeds; otherwise the first
 * missing ID is reported through a NullPointerException.
 */
package app.governmentid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrador.sdk2.inquiry.governmentid.LayoutIds;
import com.jalrador.sdk2.inquiry.governmentid.ViewIds;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IdTypeListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * headerBarrier is a ConstraintLayout helper that takes its position from the views it
   * references. Because it is a View with an ID, it is looked up and null-checked like the visible
   * children.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final Pi2NavigationBar navigationBar;

  /**
   * Only the RecyclerView container is exposed here; any adapter supplying its rows has to be set
   * by the caller.
   */
  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView listSubtitle;

  @NonNull
  public final TextView listDescription;

  @NonNull
  public final TextView listFooter;

  private IdTypeListBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier headerBarrier,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView headerImage,
      @NonNull View headerDivider, @NonNull Pi2NavigationBar navigationBar,
      @NonNull RecyclerView typeList, @NonNull TextView listTitle,
      @NonNull TextView listSubtitle, @NonNull TextView listDescription,
      @NonNull TextView listFooter) {
    this.rootView = rootView;
    this.headerBarrier = headerBarrier;
    this.headerLayout = headerLayout;
    this.headerImage = headerImage;
    this.headerDivider = headerDivider;
    this.navigationBar = navigationBar;
    this.typeList = typeList;
    this.listTitle = listTitle;
    this.listSubtitle = listSubtitle;
    this.listDescription = listDescription;
    this.listFooter = listFooter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root, not parent, is what gets bound, since attachToRoot is false here. parent
    // only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.idTypeList, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdTypeListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = ViewIds.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      // A missing barrier stops binding just as a missing visible view does, so a layout without
      // it cannot be bound.
      if (headerBarrier == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = ViewIds.navigationBar;
      Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = ViewIds.typeList;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = ViewIds.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = ViewIds.listSubtitle;
      TextView listSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listSubtitle == null) {
        break missingId;
      }

      id = ViewIds.listDescription;
      TextView listDescription = ViewBindings.findChildViewById(rootView, id);
      if (listDescription == null) {
        break missingId;
      }

      id = ViewIds.listFooter;
      TextView listFooter = ViewBindings.findChildViewById(rootView, id);
      if (listFooter == null) {
        break missingId;
      }

      // All ten children are non-null here. The CoordinatorLayout cast is the only remaining
      // check, and it fails with ClassCastException rather than the missing-view message.
      return new IdTypeListBinding((CoordinatorLayout) rootView, headerBarrier, headerLayout,
          headerImage, headerDivider, navigationBar, typeList, listTitle, listSubtitle,
          listDescription, listFooter);
    }
    // id names the first failed lookup. For example, it is ViewIds.typeList when the four header
    // views and the navigation bar were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
