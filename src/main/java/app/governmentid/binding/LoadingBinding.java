/*
 * Holds typed references to the loading layout's views: a content column, a button, an animation,
 * a navigation bar and a title under a CoordinatorLayout root. inflate builds the tree from
 * LayoutIds.loading and passes the root to bind. bind resolves the five children in order and
 * throws a NullPointerException naming the first missing ID.
 */
package app.governmentid.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jalrador.sdk2.inquiry.governmentid.LayoutIds;
import com.jalrador.sdk2.inquiry.governmentid.ViewIds;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button loadingButton;

  @NonNull
  public final ThemeableLottieAnimationView animation;

  @NonNull
  public final Pi2NavigationBar navigationBar;

  @NonNull
  public final TextView title;

  private LoadingBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull Button loadingButton, @NonNull ThemeableLottieAnimationView animation,
      @NonNull Pi2NavigationBar navigationBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingButton = loadingButton;
    this.animation = animation;
    this.navigationBar = navigationBar;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, which bind needs. A
    // non-null parent still provides its layout parameters.
    View root = inflater.inflate(LayoutIds.loading, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order. If both loadingButton and title are absent, the error names
      // loadingButton because the title lookup is never reached.
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingButton;
      Button loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      id = ViewIds.animation;
      ThemeableLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.navigationBar;
      Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, and that cast is checked only after all five
      // children are found.
      return new LoadingBinding((CoordinatorLayout) rootView, contentLayout, loadingButton,
          animation, navigationBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
