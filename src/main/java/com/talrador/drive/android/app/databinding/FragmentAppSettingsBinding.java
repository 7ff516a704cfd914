/*
 * Holds the settings screen's views and makes them available as final fields: the theme radio
 * group and its three buttons, the feedback link, the proximity alert container and switch, and
 * the toolbar. Both inflate overloads end in bind, and callers can also pass an already inflated
 * view to bind directly. bind finds every view once, so the fields never change for the life of
 * the binding. A layout that lacks any one of these ids makes bind throw rather than return a
 * partly filled binding.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.talrador.drive.android.app.R;

public final class FragmentAppSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton automaticRadiobutton;

  @NonNull
  public final RadioGroup colorThemeRadiogroup;

  @NonNull
  public final MaterialRadioButton dayRadiobutton;

  @NonNull
  public final AppCompatTextView linkSendFeedbackTextview;

  @NonNull
  public final MaterialRadioButton nightRadiobutton;

  @NonNull
  public final LinearLayoutCompat proximityAlertContainer;

  @NonNull
  public final SwitchCompat proximityOptOut;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentAppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton automaticRadiobutton, @NonNull RadioGroup colorThemeRadiogroup,
      @NonNull MaterialRadioButton dayRadiobutton, @NonNull AppCompatTextView linkSendFeedbackTextview,
      @NonNull MaterialRadioButton nightRadiobutton,
      @NonNull LinearLayoutCompat proximityAlertContainer, @NonNull SwitchCompat proximityOptOut,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.automaticRadiobutton = automaticRadiobutton;
    this.colorThemeRadiogroup = colorThemeRadiogroup;
    this.dayRadiobutton = dayRadiobutton;
    this.linkSendFeedbackTextview = linkSendFeedbackTextview;
    this.nightRadiobutton = nightRadiobutton;
    this.proximityAlertContainer = proximityAlertContainer;
    this.proximityOptOut = proximityOptOut;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attachToParent is true, because LayoutInflater would
    // then return parent instead of the layout's own root, and bind needs that root. parent is
    // still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.automatic_radiobutton;
      // The view type is inferred from the variable. A view with this id but of another class
      // therefore throws ClassCastException here instead of taking the missing-id path.
      MaterialRadioButton automaticRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (automaticRadiobutton == null) {
        break missingId;
      }

      id = R.id.color_theme_radiogroup;
      RadioGroup colorThemeRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (colorThemeRadiogroup == null) {
        break missingId;
      }

      id = R.id.day_radiobutton;
      MaterialRadioButton dayRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (dayRadiobutton == null) {
        break missingId;
      }

      id = R.id.link_send_feedback_textview;
      AppCompatTextView linkSendFeedbackTextview = ViewBindings.findChildViewById(rootView, id);
      if (linkSendFeedbackTextview == null) {
        break missingId;
      }

      id = R.id.night_radiobutton;
      MaterialRadioButton nightRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (nightRadiobutton == null) {
        break missingId;
      }

      id = R.id.proximity_alert_container;
      LinearLayoutCompat proximityAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (proximityAlertContainer == null) {
        break missingId;
      }

      id = R.id.proximity_opt_out;
      SwitchCompat proximityOptOut = ViewBindings.findChildViewById(rootView, id);
      if (proximityOptOut == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new FragmentAppSettingsBinding((LinearLayout) rootView, automaticRadiobutton,
          colorThemeRadiogroup, dayRadiobutton, linkSendFeedbackTextview, nightRadiobutton,
          proximityAlertContainer, proximityOptOut, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
