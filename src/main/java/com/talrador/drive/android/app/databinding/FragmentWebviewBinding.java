/*
 * Inflates the fragment_webview layout and binds its three children, a FrameLayout, a Toolbar and
 * a WebView, to public final fields, keeping the CoordinatorLayout root for getRoot. bind looks up
 * each child by ID in turn. It throws, naming the first missing ID, before any binding object is
 * built.
 */
package com.talrador.drive.android.app.databinding;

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

import com.talrador.drive.android.app.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fullscreenPlayer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private FragmentWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fullscreenPlayer, @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.fullscreenPlayer = fullscreenPlayer;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching via addView rather than through the inflater keeps root as the inflated
    // CoordinatorLayout, which bind requires.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // If toolbar is missing, the fullscreen_player view already found is discarded and the message
    // names toolbar.
    missingId: {
      id = R.id.fullscreen_player;
      FrameLayout fullscreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenPlayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException, only after all
      // three IDs were found.
      return new FragmentWebviewBinding((CoordinatorLayout) rootView, fullscreenPlayer, toolbar,
          webview);
    }
    // Resource name in package:type/entry form, for example ending in id/webview when the WebView
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
