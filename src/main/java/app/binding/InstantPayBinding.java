/*
 * Binds a ConstraintLayout-rooted layout that holds a toolbar inside an app bar plus three custom
 * views for the confirmation, failure and success outcomes. inflate builds the tree and passes it
 * to bind; bind requires all five children to exist with matching classes, throws naming the first
 * missing one, and otherwise builds the immutable binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talrador.drive.android.app.views.InstantPayConfirmationView;
import com.talrador.drive.android.app.views.InstantPayFailureView;
import com.talrador.drive.android.app.views.InstantPaySuccessView;

public final class InstantPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InstantPayConfirmationView instantPayConfirmationView;

  @NonNull
  public final InstantPayFailureView instantPayFailureView;

  @NonNull
  public final InstantPaySuccessView instantPaySuccessView;

  @NonNull
  public final Toolbar instantPayToolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private InstantPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstantPayConfirmationView instantPayConfirmationView,
      @NonNull InstantPayFailureView instantPayFailureView,
      @NonNull InstantPaySuccessView instantPaySuccessView, @NonNull Toolbar instantPayToolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.instantPayConfirmationView = instantPayConfirmationView;
    this.instantPayFailureView = instantPayFailureView;
    this.instantPaySuccessView = instantPaySuccessView;
    this.instantPayToolbar = instantPayToolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstantPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind to cast; if
    // attachToParent is true the root is then added to parent by hand.
    View root = inflater.inflate(2131558866, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstantPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All three outcome views must exist in the tree at the same time for bind to succeed; this
      // binding does not decide which of them is shown.
      id = 2131362443;
      InstantPayConfirmationView instantPayConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (instantPayConfirmationView == null) {
        break missingId;
      }

      id = 2131362749;
      InstantPayFailureView instantPayFailureView = ViewBindings.findChildViewById(rootView, id);
      if (instantPayFailureView == null) {
        break missingId;
      }

      id = 2131364034;
      InstantPaySuccessView instantPaySuccessView = ViewBindings.findChildViewById(rootView, id);
      if (instantPaySuccessView == null) {
        break missingId;
      }

      id = 2131364173;
      // The found view must be the AppCompat Toolbar or a subclass of it; a framework Toolbar with
      // this id would fail the cast on assignment.
      Toolbar instantPayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (instantPayToolbar == null) {
        break missingId;
      }

      id = 2131364175;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or the cast throws ClassCastException after all
      // lookups succeeded.
      return new InstantPayBinding((ConstraintLayout) rootView, instantPayConfirmationView,
          instantPayFailureView, instantPaySuccessView, instantPayToolbar, toolbarLayout);
    }
    // Reached only through a break; id still holds the value set before the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
