/*
 * Binds a CoordinatorLayout root holding a movable floating button, a FrameLayout, a Toolbar and a
 * WebView. inflate builds the tree unattached and passes it to bind. bind looks up the four
 * children in order and builds the binding only if all are present; otherwise it throws, naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.MovableFloatingActionButton;

public final class WebContentBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to CoordinatorLayout. getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MovableFloatingActionButton mapButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final WebView webView;

  /**
   * The constructor is private, so each instance comes from bind after its null checks. That is
   * why the four public fields are never null.
   */
  private WebContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MovableFloatingActionButton mapButton, @NonNull FrameLayout contentFrame,
      @NonNull Toolbar toolBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.mapButton = mapButton;
    this.contentFrame = contentFrame;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. parent only supplies layout params, and attaching
    // happens only in the addView below.
    View root = inflater.inflate(2131558602, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebContentBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    missingId: {
      id = 2131362240;
      MovableFloatingActionButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = 2131362842;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131364173;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = 2131364349;
      // bind only finds the WebView that inflation already created. It does not configure or load
      // anything into it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CoordinatorLayout.
      return new WebContentBinding((CoordinatorLayout) rootView, mapButton, contentFrame, toolBar,
          webView);
    }
    // If, say, only webView is absent, the first three lookups pass, id keeps webView's value, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
