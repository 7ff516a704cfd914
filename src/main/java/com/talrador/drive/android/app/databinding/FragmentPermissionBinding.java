/*
 * Holds typed references to the five child views of the fragment_permission layout and to its root
 * LinearLayout. The inflate methods inflate the layout, attach it to a parent when asked, and hand
 * the root to bind. bind looks up each id in turn and either constructs the immutable binding or
 * throws naming the first id it could not find.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton closePermissions;

  @NonNull
  public final AppCompatButton locationSettingsButton;

  @NonNull
  public final TextView needLocationTextview;

  @NonNull
  public final TextView permissionDetailsTextview;

  @NonNull
  public final AppCompatButton requestPermissionButton;

  /**
   * Private, so bind calls it only after all five lookups succeed, which makes every field
   * non-null. The argument order must match that call.
   */
  private FragmentPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton closePermissions,
      @NonNull AppCompatButton locationSettingsButton, @NonNull TextView needLocationTextview,
      @NonNull TextView permissionDetailsTextview,
      @NonNull AppCompatButton requestPermissionButton) {
    this.rootView = rootView;
    this.closePermissions = closePermissions;
    this.locationSettingsButton = locationSettingsButton;
    this.needLocationTextview = needLocationTextview;
    this.permissionDetailsTextview = permissionDetailsTextview;
    this.requestPermissionButton = requestPermissionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. addView attaches the root when asked, which needs a
   * non-null parent, and bind runs on the root either way.
   */
  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name; the first null breaks out and leaves id at
    // that lookup.
    missingId: {
      id = R.id.close_permissions;
      AppCompatButton closePermissions = ViewBindings.findChildViewById(rootView, id);
      if (closePermissions == null) {
        break missingId;
      }

      id = R.id.location_settings_button;
      AppCompatButton locationSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingsButton == null) {
        break missingId;
      }

      id = R.id.need_location_textview;
      TextView needLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (needLocationTextview == null) {
        break missingId;
      }

      id = R.id.permission_details_textview;
      TextView permissionDetailsTextview = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetailsTextview == null) {
        break missingId;
      }

      id = R.id.request_permission_button;
      AppCompatButton requestPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionButton == null) {
        break missingId;
      }

      // The root is cast to android.widget.LinearLayout, not the compat class the MFA binding
      // uses, so this layout's root element must match this type or a ClassCastException follows.
      return new FragmentPermissionBinding((LinearLayout) rootView, closePermissions,
          locationSettingsButton, needLocationTextview, permissionDetailsTextview,
          requestPermissionButton);
    }
    // For example, with close_permissions and location_settings_button present but
    // need_location_textview absent, the message ends in id/need_location_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
