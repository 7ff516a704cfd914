/*
 * Binds a CoordinatorLayout root and holds references to 21 of its children: columns, toolbars, an
 * app bar, buttons, text views, a RecyclerView inside a NestedScrollView, and an app-specific
 * action button view. inflate builds the tree unattached and passes it to bind. bind looks up 14
 * children by numeric id, then 7 more by R.id constants. Any null result exits the labelled block,
 * and an exception names that id. Only a complete set of children produces a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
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

public final class DriverHomeBinding implements ViewBinding {
  /**
   * This is the object bind received, narrowed to CoordinatorLayout. getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionColumn;

  @NonNull
  public final LinearLayout bottomColumn;

  @NonNull
  public final AppCompatButton driverActionButton;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final LinearLayout middleColumn;

  /**
   * toolbar is typed as a plain View, so any class of view with its id is accepted. toolBar, typed
   * as Toolbar, is a separate field filled by a separate lookup.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final LinearLayout topColumn;

  @NonNull
  public final LinearLayoutCompat driverControlsColumn;

  @NonNull
  public final LinearLayoutCompat driverControlsMiddle;

  @NonNull
  public final LinearLayoutCompat driverControlsTop;

  @NonNull
  public final DriverActionButtonView actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat menuButtonsColumn;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The parameters do not follow the order the fields are declared in. The seven children found by
   * R.id come after footerLayout, with actionColumn last. The call in bind must match this
   * parameter order, not the field order.
   */
  private DriverHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat driverControlsColumn,
      @NonNull LinearLayoutCompat driverControlsMiddle,
      @NonNull LinearLayoutCompat driverControlsTop,
      @NonNull DriverActionButtonView actionButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView subtitleText, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayoutCompat menuButtonsColumn,
      @NonNull AppCompatTextView footerText, @NonNull Toolbar toolBar,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton materialButton,
      @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout bottomColumn,
      @NonNull AppCompatButton driverActionButton,
      @NonNull AppCompatTextView emptyText,
      @NonNull LinearLayout middleColumn,
      @NonNull View toolbar,
      @NonNull LinearLayout topColumn,
      @NonNull LinearLayout actionColumn) {
    // The fields are assigned by name, so the order of these statements has no effect. Each field
    // is set exactly once.
    this.actionColumn = actionColumn;
    this.bottomColumn = bottomColumn;
    this.driverActionButton = driverActionButton;
    this.emptyText = emptyText;
    this.middleColumn = middleColumn;
    this.toolbar = toolbar;
    this.topColumn = topColumn;
    this.rootView = rootView;
    this.driverControlsColumn = driverControlsColumn;
    this.driverControlsMiddle = driverControlsMiddle;
    this.driverControlsTop = driverControlsTop;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.menuButtonsColumn = menuButtonsColumn;
    this.footerText = footerText;
    this.toolBar = toolBar;
    this.appBar = appBar;
    this.materialButton = materialButton;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose, so the inflater never adds the root itself.
    // parent only supplies layout params, and addView below does any attaching.
    View root = inflater.inflate(2131558536, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    missingId: {
      id = 2131362070;
      LinearLayoutCompat driverControlsColumn = ViewBindings.findChildViewById(rootView, id);
      if (driverControlsColumn == null) {
        break missingId;
      }

      id = 2131362071;
      LinearLayoutCompat driverControlsMiddle = ViewBindings.findChildViewById(rootView, id);
      if (driverControlsMiddle == null) {
        break missingId;
      }

      id = 2131362073;
      LinearLayoutCompat driverControlsTop = ViewBindings.findChildViewById(rootView, id);
      if (driverControlsTop == null) {
        break missingId;
      }

      id = 2131362648;
      // This child must be a DriverActionButtonView. A view with the same id but another class
      // throws ClassCastException at this assignment instead of returning null.
      DriverActionButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363042;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363053;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363121;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363811;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363849;
      LinearLayoutCompat menuButtonsColumn = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonsColumn == null) {
        break missingId;
      }

      id = 2131363851;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131364173;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = 2131364176;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131364300;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = 2131364305;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }


      // From here on, ids come from R.id constants rather than numeric literals. They are stored
      // in the same id variable, so a missing child among these is reported by name in the same
      // way.
      id = R.id.bottom_column;
      LinearLayout bottomColumn = ViewBindings.findChildViewById(rootView, id);
      if (bottomColumn == null) {
        break missingId;
      }

      id = R.id.driver_action_button;
      AppCompatButton driverActionButton = ViewBindings.findChildViewById(rootView, id);
      if (driverActionButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.middle_column;
      LinearLayout middleColumn = ViewBindings.findChildViewById(rootView, id);
      if (middleColumn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Because this lookup is typed as View, only a missing id can fail it; a type mismatch
      // cannot.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_column;
      LinearLayout topColumn = ViewBindings.findChildViewById(rootView, id);
      if (topColumn == null) {
        break missingId;
      }

      id = R.id.action_column;
      // This is the last lookup, so for the binding to be built, every one of the 21 ids must
      // resolve to a child of rootView.
      LinearLayout actionColumn = ViewBindings.findChildViewById(rootView, id);
      if (actionColumn == null) {
        break missingId;
      }
      // The cast requires the view passed to bind to be a CoordinatorLayout. The arguments follow
      // the constructor's parameter order, not the field order.
      return new DriverHomeBinding((CoordinatorLayout) rootView, driverControlsColumn,
          driverControlsMiddle, driverControlsTop, actionButton, recyclerView, subtitleText,
          scrollView, contentLayout, menuButtonsColumn, footerText, toolBar, appBar,
          materialButton, footerLayout, bottomColumn, driverActionButton, emptyText, middleColumn, toolbar, topColumn, actionColumn);
    }
    // id still holds the value set just before the failed lookup. For example, if emptyText is the
    // first missing child, the message names R.id.empty_text's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
