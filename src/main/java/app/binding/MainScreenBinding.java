/*
 * Binds the main_screen layout, a CoordinatorLayout root, to eight typed child views: a toolbar,
 * title, subtitle and info text, three buttons and a movable floating action button. inflate
 * produces the view tree and delegates to bind. bind resolves the children one by one in a fixed
 * order and constructs the holder only when all eight exist. Otherwise it throws
 * NullPointerException naming the first missing id. The holder keeps no other state and its fields
 * never change after construction, so a replaced tree needs a fresh bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.R;
import com.talrador.drive.android.app.views.MovableFloatingActionButton;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MovableFloatingActionButton fab;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton tertiaryButton;

  /**
   * infoText is typed AppCompatTextView while titleText and subtitleText are plain TextView, so
   * only this field exposes AppCompat methods without a cast.
   */
  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Private, so instances come only from bind, after every one of the eight lookups has succeeded.
   */
  private MainScreenBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final TextView titleText, @NonNull final MovableFloatingActionButton fab,
      @NonNull final AppCompatButton primaryButton, @NonNull final TextView subtitleText,
      @NonNull final AppCompatButton secondaryButton, @NonNull final Toolbar toolbar,
      @NonNull final AppCompatButton tertiaryButton, @NonNull final AppCompatTextView infoText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.fab = fab;
    this.primaryButton = primaryButton;
    this.subtitleText = subtitleText;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
    this.tertiaryButton = tertiaryButton;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent lends layout params to the root without attaching it. A true attachToParent then
    // adds the root explicitly, which requires the parent to be non-null.
    final View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull final View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    // Order decides which id is reported. With both fab and toolbar absent, the break happens at
    // fab, so the message names fab and toolbar is never checked.
    missingId: {
      id = R.id.title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fab;
      // The custom button type is enforced by the assignment's implicit cast, so a plain view
      // carrying the fab id raises ClassCastException here.
      final MovableFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.primary_button;
      final AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      final AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      final AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      final AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every lookup succeeds, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new MainScreenBinding((CoordinatorLayout) rootView, titleText, fab, primaryButton, subtitleText, secondaryButton, toolbar, tertiaryButton, infoText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
