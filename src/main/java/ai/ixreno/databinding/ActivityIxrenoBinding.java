/*
 * Binds the widget screen's layout, a FrameLayout root that holds a required progress bar and a
 * required web view. Both inflate forms end in bind. bind looks each child up in turn and either
 * returns a binding over all three views or throws naming the first id it could not find.
 */
package ai.ixreno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityIxrenoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar solveProgressBar;

  @NonNull
  public final WebView solveWebView;

  private ActivityIxrenoBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar solveProgressBar,
      @NonNull WebView solveWebView) {
    this.rootView = rootView;
    this.solveProgressBar = solveProgressBar;
    this.solveWebView = solveWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIxrenoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own XML layout params are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIxrenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below does it and bind gets the
    // layout's own root; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ixreno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIxrenoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.solveProgressBar;
      ProgressBar solveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (solveProgressBar == null) {
        break missingId;
      }

      id = R.id.solveWebView;
      WebView solveWebView = ViewBindings.findChildViewById(rootView, id);
      if (solveWebView == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here, after both children were found.
      return new ActivityIxrenoBinding((FrameLayout) rootView, solveProgressBar, solveWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
