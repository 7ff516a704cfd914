/*
 * Inflates or wraps the R.layout.fragment_debug view tree and exposes its children as typed,
 * non-null final fields. Callers either use an inflate overload, which inflates the layout and
 * hands the root to bind, or call bind directly on a root they already have. bind looks up each
 * child by resource id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Only when every lookup succeeds does it call the
 * private constructor, which just stores the references. The root must be a ScrollView, and each
 * child must be an instance of its field's declared type.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talrador.drive.android.app.R;

/**
 * Implements ViewBinding, so getRoot gives the ScrollView root. Instances come only from bind,
 * directly or through inflate, so every field points at a view that was found in the tree handed
 * to bind.
 */
public final class FragmentDebugBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ScrollView because bind casts the root
   * to that class before building the instance.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and assigned once in the constructor. Because bind throws on
   * any missing id, none of them is null on a built instance. The binding holds strong references
   * to these views, so they stay reachable for as long as the binding does.
   */
  @NonNull
  public final AppCompatButton activeRoute;

  @NonNull
  public final SwitchCompat allowSelfIdScan;

  @NonNull
  public final SwitchCompat arrivedBlockerSwitch;

  @NonNull
  public final SwitchCompat badPhotoSwitch;

  @NonNull
  public final AppCompatButton barcodeScanning;

  @NonNull
  public final AppCompatButton bottomSheetFragmentTest;

  @NonNull
  public final AppCompatButton clearAccessToken;

  /**
   * The view that the layout declares for this id must be a TextInputEditText or a subclass.
   * Otherwise the assignment in bind throws ClassCastException before the null check is reached.
   */
  @NonNull
  public final TextInputEditText currentBucketEdittext;

  @NonNull
  public final TextInputEditText currentEnvEdittext;

  @NonNull
  public final AppCompatTextView dev;

  /**
   * Each of these checkbox fields has its own id and lookup in bind. A layout that drops any one
   * of them fails to bind as a whole; the other fields are not bound without it.
   */
  @NonNull
  public final AppCompatCheckBox disableOverrideBlocks;

  @NonNull
  public final AppCompatCheckBox disableOverrideDriverContent;

  @NonNull
  public final AppCompatCheckBox disableOverrideEditAccount;

  @NonNull
  public final AppCompatCheckBox disableOverrideMapSearch;

  @NonNull
  public final AppCompatCheckBox disableOverrideMyBalance;

  @NonNull
  public final AppCompatCheckBox disableOverrideStartVerification;

  @NonNull
  public final AppCompatCheckBox disableOverrideSupportGeofence;

  @NonNull
  public final AppCompatCheckBox disableOverrideSupportTimer;

  @NonNull
  public final SwitchCompat fakeLocationSwitch;

  /**
   * The five numbered buttons are distinct views with distinct ids. All of them must be present,
   * and they share a type, so their order in the constructor call matters.
   */
  @NonNull
  public final AppCompatButton feedbackDialogButton1;

  @NonNull
  public final AppCompatButton feedbackDialogButton2;

  @NonNull
  public final AppCompatButton feedbackDialogButton3;

  @NonNull
  public final AppCompatButton feedbackDialogButton4;

  @NonNull
  public final AppCompatButton feedbackDialogButton5;

  @NonNull
  public final AppCompatButton feedbackOptions;

  @NonNull
  public final AppCompatButton fetchActiveDetailsButton;

  @NonNull
  public final AppCompatButton fetchDetailsButton;

  @NonNull
  public final AppCompatButton forceException;

  @NonNull
  public final TextInputEditText gigIdEdittext;

  @NonNull
  public final TextInputEditText idvAttempts;

  @NonNull
  public final AppCompatButton idvAttemptsButton;

  @NonNull
  public final AppCompatButton idvFlow;

  @NonNull
  public final AppCompatButton itemBreakdownButton;

  @NonNull
  public final AppCompatButton largeVehicleBottomSheet;

  /**
   * Typed AppCompatEditText, unlike the TextInputEditText fields. The layout's view for this id
   * must match that type, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText limitNumber;

  @NonNull
  public final SwitchCompat lockDebugSettings;

  @NonNull
  public final AppCompatButton mitek;

  @NonNull
  public final SwitchCompat nightModeActive;

  @NonNull
  public final AppCompatEditText pageNumber;

  @NonNull
  public final AppCompatButton payoutButton;

  @NonNull
  public final AppCompatButton photosButton;

  @NonNull
  public final AppCompatTextView profileSettingsOverride;

  @NonNull
  public final AppCompatButton receiptPhotoButton;

  @NonNull
  public final SwitchCompat selfieConsentDialog;

  /**
   * Declared as plain View, so any view class with this id passes. Its lookup only checks that the
   * view is present.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final AppCompatButton styleGuideButton;

  @NonNull
  public final AppCompatButton terms;

  @NonNull
  public final AppCompatButton updateBucketButton;

  @NonNull
  public final AppCompatButton updateEnvButton;

  @NonNull
  public final AppCompatButton updateLicense;

  @NonNull
  public final AppCompatTextView uxAndUi;

  /**
   * Stores the arguments without any checks, relying on bind to have rejected missing views.
   * Parameters follow the same alphabetical order as the fields, the assignments and the argument
   * list in bind. Adding a view means updating the field, parameter, assignment, lookup and call
   * together. The compiler cannot catch two same-typed arguments swapped in the call, such as
   * feedbackDialogButton1 and feedbackDialogButton2, so a swap would silently bind each field to
   * the other view.
   */
  private FragmentDebugBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton activeRoute,
      @NonNull SwitchCompat allowSelfIdScan, @NonNull SwitchCompat arrivedBlockerSwitch,
      @NonNull SwitchCompat badPhotoSwitch, @NonNull AppCompatButton barcodeScanning,
      @NonNull AppCompatButton bottomSheetFragmentTest, @NonNull AppCompatButton clearAccessToken,
      @NonNull TextInputEditText currentBucketEdittext,
      @NonNull TextInputEditText currentEnvEdittext, @NonNull AppCompatTextView dev,
      @NonNull AppCompatCheckBox disableOverrideBlocks,
      @NonNull AppCompatCheckBox disableOverrideDriverContent,
      @NonNull AppCompatCheckBox disableOverrideEditAccount,
      @NonNull AppCompatCheckBox disableOverrideMapSearch,
      @NonNull AppCompatCheckBox disableOverrideMyBalance,
      @NonNull AppCompatCheckBox disableOverrideStartVerification,
      @NonNull AppCompatCheckBox disableOverrideSupportGeofence,
      @NonNull AppCompatCheckBox disableOverrideSupportTimer,
      @NonNull SwitchCompat fakeLocationSwitch, @NonNull AppCompatButton feedbackDialogButton1,
      @NonNull AppCompatButton feedbackDialogButton2,
      @NonNull AppCompatButton feedbackDialogButton3,
      @NonNull AppCompatButton feedbackDialogButton4,
      @NonNull AppCompatButton feedbackDialogButton5, @NonNull AppCompatButton feedbackOptions,
      @NonNull AppCompatButton fetchActiveDetailsButton,
      @NonNull AppCompatButton fetchDetailsButton, @NonNull AppCompatButton forceException,
      @NonNull TextInputEditText gigIdEdittext, @NonNull TextInputEditText idvAttempts,
      @NonNull AppCompatButton idvAttemptsButton, @NonNull AppCompatButton idvFlow,
      @NonNull AppCompatButton itemBreakdownButton,
      @NonNull AppCompatButton largeVehicleBottomSheet, @NonNull AppCompatEditText limitNumber,
      @NonNull SwitchCompat lockDebugSettings, @NonNull AppCompatButton mitek,
      @NonNull SwitchCompat nightModeActive, @NonNull AppCompatEditText pageNumber,
      @NonNull AppCompatButton payoutButton, @NonNull AppCompatButton photosButton,
      @NonNull AppCompatTextView profileSettingsOverride,
      @NonNull AppCompatButton receiptPhotoButton, @NonNull SwitchCompat selfieConsentDialog,
      @NonNull View separator1, @NonNull View separator2, @NonNull AppCompatButton styleGuideButton,
      @NonNull AppCompatButton terms, @NonNull AppCompatButton updateBucketButton,
      @NonNull AppCompatButton updateEnvButton, @NonNull AppCompatButton updateLicense,
      @NonNull AppCompatTextView uxAndUi) {
    this.rootView = rootView;
    this.activeRoute = activeRoute;
    this.allowSelfIdScan = allowSelfIdScan;
    this.arrivedBlockerSwitch = arrivedBlockerSwitch;
    this.badPhotoSwitch = badPhotoSwitch;
    this.barcodeScanning = barcodeScanning;
    this.bottomSheetFragmentTest = bottomSheetFragmentTest;
    this.clearAccessToken = clearAccessToken;
    this.currentBucketEdittext = currentBucketEdittext;
    this.currentEnvEdittext = currentEnvEdittext;
    this.dev = dev;
    this.disableOverrideBlocks = disableOverrideBlocks;
    this.disableOverrideDriverContent = disableOverrideDriverContent;
    this.disableOverrideEditAccount = disableOverrideEditAccount;
    this.disableOverrideMapSearch = disableOverrideMapSearch;
    this.disableOverrideMyBalance = disableOverrideMyBalance;
    this.disableOverrideStartVerification = disableOverrideStartVerification;
    this.disableOverrideSupportGeofence = disableOverrideSupportGeofence;
    this.disableOverrideSupportTimer = disableOverrideSupportTimer;
    this.fakeLocationSwitch = fakeLocationSwitch;
    this.feedbackDialogButton1 = feedbackDialogButton1;
    this.feedbackDialogButton2 = feedbackDialogButton2;
    this.feedbackDialogButton3 = feedbackDialogButton3;
    this.feedbackDialogButton4 = feedbackDialogButton4;
    this.feedbackDialogButton5 = feedbackDialogButton5;
    this.feedbackOptions = feedbackOptions;
    this.fetchActiveDetailsButton = fetchActiveDetailsButton;
    this.fetchDetailsButton = fetchDetailsButton;
    this.forceException = forceException;
    this.gigIdEdittext = gigIdEdittext;
    this.idvAttempts = idvAttempts;
    this.idvAttemptsButton = idvAttemptsButton;
    this.idvFlow = idvFlow;
    this.itemBreakdownButton = itemBreakdownButton;
    this.largeVehicleBottomSheet = largeVehicleBottomSheet;
    this.limitNumber = limitNumber;
    this.lockDebugSettings = lockDebugSettings;
    this.mitek = mitek;
    this.nightModeActive = nightModeActive;
    this.pageNumber = pageNumber;
    this.payoutButton = payoutButton;
    this.photosButton = photosButton;
    this.profileSettingsOverride = profileSettingsOverride;
    this.receiptPhotoButton = receiptPhotoButton;
    this.selfieConsentDialog = selfieConsentDialog;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.styleGuideButton = styleGuideButton;
    this.terms = terms;
    this.updateBucketButton = updateBucketButton;
    this.updateEnvButton = updateEnvButton;
    this.updateLicense = updateLicense;
    this.uxAndUi = uxAndUi;
  }

  /**
   * Returns the same object that was passed to bind. Through inflate this is the inflated layout
   * root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater does not
   * apply the root element's layout_ attributes, and the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and then binds the inflated root. The
   * result's getRoot is always the new ScrollView, never the parent.
   */
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the inflated root rather than parent. If
    // the inflater attached the view itself it would return parent, and bind would then search and
    // cast the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException. The root is added before binding, so a later binding failure still
    // leaves it attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that already contains the layout's views, for example one inflated elsewhere. It
   * returns a binding only if every required id resolves under that root; otherwise it throws
   * without creating an instance.
   */
  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, the code below the block still knows which lookup failed.
    int id;
    // Any break leaves this block and falls through to the error path below it. The block
    // completes normally only by the return inside it.
    missingId: {
      // Lookups run in alphabetical field order, and the first absent id ends the search. If both
      // dev and terms were missing, only dev would be reported, because its lookup comes first.
      id = R.id.active_route;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. The result is cast to the variable's type on assignment, so a view of the wrong class
      // throws ClassCastException here rather than reaching the null check.
      AppCompatButton activeRoute = ViewBindings.findChildViewById(rootView, id);
      if (activeRoute == null) {
        break missingId;
      }

      // Each step repeats one pattern: set id, look it up, and break on null. Every new view needs
      // all three lines, and the id assignment must come first, or a failure would report the
      // previous view's id.
      id = R.id.allow_self_id_scan;
      SwitchCompat allowSelfIdScan = ViewBindings.findChildViewById(rootView, id);
      if (allowSelfIdScan == null) {
        break missingId;
      }

      id = R.id.arrived_blocker_switch;
      SwitchCompat arrivedBlockerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (arrivedBlockerSwitch == null) {
        break missingId;
      }

      id = R.id.bad_photo_switch;
      SwitchCompat badPhotoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (badPhotoSwitch == null) {
        break missingId;
      }

      id = R.id.barcode_scanning;
      AppCompatButton barcodeScanning = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanning == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_fragment_test;
      AppCompatButton bottomSheetFragmentTest = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFragmentTest == null) {
        break missingId;
      }

      id = R.id.clear_access_token;
      AppCompatButton clearAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (clearAccessToken == null) {
        break missingId;
      }

      id = R.id.current_bucket_edittext;
      TextInputEditText currentBucketEdittext = ViewBindings.findChildViewById(rootView, id);
      if (currentBucketEdittext == null) {
        break missingId;
      }

      id = R.id.current_env_edittext;
      TextInputEditText currentEnvEdittext = ViewBindings.findChildViewById(rootView, id);
      if (currentEnvEdittext == null) {
        break missingId;
      }

      id = R.id.dev;
      AppCompatTextView dev = ViewBindings.findChildViewById(rootView, id);
      if (dev == null) {
        break missingId;
      }

      id = R.id.disable_override_blocks;
      AppCompatCheckBox disableOverrideBlocks = ViewBindings.findChildViewById(rootView, id);
      if (disableOverrideBlocks == null) {
        break missingId;
      }

      id = R.id.disable_override_driver_content;
      AppCompatCheckBox disableOverrideDriverContent = ViewBindings.findChildViewById(rootView, id);
      if (disableOverrideDriverContent == null) {
        break missingId;
      }

      id = R.id.disable_override_edit_account;
      AppCompatCheckBox disableOverrideEditAccount = ViewBindings.findChildViewById(rootView, id);
      if (disableOverrideEditAccount == null) {
        break missingId;
      }

      id = R.id.disable_override_map_search;
      AppCompatCheckBox disableOverrideMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (disableOverrideMapSearch == null) {
        break missingId;
      }

      id = R.id.disable_override_my_balance;
      AppCompatCheckBox disableOverrideMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (disableOverrideMyBalance == null) {
        break missingId;
      }

      id = R.id.disable_override_start_verification;
      AppCompatCheckBox disableOverrideStartVerification = ViewBindings.findChildViewById(rootView, id);
      if (disableOverrideStartVerification == null) {
        break missingId;
      }

      id = R.id.disable_override_support_geofence;
      AppCompatCheckBox disableOverrideSupportGeofence = ViewBindings.findChildViewById(rootView, id);
      if (disableOverrideSupportGeofence == null) {
        break missingId;
      }

      id = R.id.disable_override_support_timer;
      AppCompatCheckBox disableOverrideSupportTimer = ViewBindings.findChildViewById(rootView, id);
      if (disableOverrideSupportTimer == null) {
        break missingId;
      }

      id = R.id.fake_location_switch;
      SwitchCompat fakeLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fakeLocationSwitch == null) {
        break missingId;
      }

      // Each numbered feedback button is checked separately. A layout with only four of them
      // breaks at this point on the first missing one, in order.
      id = R.id.feedback_dialog_button1;
      AppCompatButton feedbackDialogButton1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogButton1 == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_button2;
      AppCompatButton feedbackDialogButton2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogButton2 == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_button3;
      AppCompatButton feedbackDialogButton3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogButton3 == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_button4;
      AppCompatButton feedbackDialogButton4 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogButton4 == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_button5;
      AppCompatButton feedbackDialogButton5 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogButton5 == null) {
        break missingId;
      }

      id = R.id.feedback_options;
      AppCompatButton feedbackOptions = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptions == null) {
        break missingId;
      }

      id = R.id.fetch_active_details_button;
      AppCompatButton fetchActiveDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (fetchActiveDetailsButton == null) {
        break missingId;
      }

      id = R.id.fetch_details_button;
      AppCompatButton fetchDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (fetchDetailsButton == null) {
        break missingId;
      }

      id = R.id.force_exception;
      AppCompatButton forceException = ViewBindings.findChildViewById(rootView, id);
      if (forceException == null) {
        break missingId;
      }

      // Same TextInputEditText type as the bucket and env fields. Only the id tells these lookups
      // apart.
      id = R.id.gig_id_edittext;
      TextInputEditText gigIdEdittext = ViewBindings.findChildViewById(rootView, id);
      if (gigIdEdittext == null) {
        break missingId;
      }

      id = R.id.idv_attempts;
      TextInputEditText idvAttempts = ViewBindings.findChildViewById(rootView, id);
      if (idvAttempts == null) {
        break missingId;
      }

      id = R.id.idv_attempts_button;
      AppCompatButton idvAttemptsButton = ViewBindings.findChildViewById(rootView, id);
      if (idvAttemptsButton == null) {
        break missingId;
      }

      id = R.id.idv_flow;
      AppCompatButton idvFlow = ViewBindings.findChildViewById(rootView, id);
      if (idvFlow == null) {
        break missingId;
      }

      id = R.id.item_breakdown_button;
      AppCompatButton itemBreakdownButton = ViewBindings.findChildViewById(rootView, id);
      if (itemBreakdownButton == null) {
        break missingId;
      }

      id = R.id.large_vehicle_bottom_sheet;
      AppCompatButton largeVehicleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (largeVehicleBottomSheet == null) {
        break missingId;
      }

      // The view for this id must be an AppCompatEditText or a subclass. A TextInputEditText in
      // the layout would also pass this cast.
      id = R.id.limit_number;
      AppCompatEditText limitNumber = ViewBindings.findChildViewById(rootView, id);
      if (limitNumber == null) {
        break missingId;
      }

      id = R.id.lock_debug_settings;
      SwitchCompat lockDebugSettings = ViewBindings.findChildViewById(rootView, id);
      if (lockDebugSettings == null) {
        break missingId;
      }

      id = R.id.mitek;
      AppCompatButton mitek = ViewBindings.findChildViewById(rootView, id);
      if (mitek == null) {
        break missingId;
      }

      id = R.id.night_mode_active;
      SwitchCompat nightModeActive = ViewBindings.findChildViewById(rootView, id);
      if (nightModeActive == null) {
        break missingId;
      }

      id = R.id.page_number;
      AppCompatEditText pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.payout_button;
      AppCompatButton payoutButton = ViewBindings.findChildViewById(rootView, id);
      if (payoutButton == null) {
        break missingId;
      }

      id = R.id.photos_button;
      AppCompatButton photosButton = ViewBindings.findChildViewById(rootView, id);
      if (photosButton == null) {
        break missingId;
      }

      id = R.id.profile_settings_override;
      AppCompatTextView profileSettingsOverride = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsOverride == null) {
        break missingId;
      }

      id = R.id.receipt_photo_button;
      AppCompatButton receiptPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptPhotoButton == null) {
        break missingId;
      }

      id = R.id.selfie_consent_dialog;
      SwitchCompat selfieConsentDialog = ViewBindings.findChildViewById(rootView, id);
      if (selfieConsentDialog == null) {
        break missingId;
      }

      id = R.id.separator1;
      // Only presence is required here. The variable is typed View, so no cast can fail for this
      // id.
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.style_guide_button;
      AppCompatButton styleGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (styleGuideButton == null) {
        break missingId;
      }

      id = R.id.terms;
      AppCompatButton terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.update_bucket_button;
      AppCompatButton updateBucketButton = ViewBindings.findChildViewById(rootView, id);
      if (updateBucketButton == null) {
        break missingId;
      }

      id = R.id.update_env_button;
      AppCompatButton updateEnvButton = ViewBindings.findChildViewById(rootView, id);
      if (updateEnvButton == null) {
        break missingId;
      }

      id = R.id.update_license;
      AppCompatButton updateLicense = ViewBindings.findChildViewById(rootView, id);
      if (updateLicense == null) {
        break missingId;
      }

      // This is the final lookup. Passing it means every required view exists, so the code below
      // can build the instance without more checks.
      id = R.id.ux_and_ui;
      AppCompatTextView uxAndUi = ViewBindings.findChildViewById(rootView, id);
      if (uxAndUi == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a ScrollView therefore
      // throws ClassCastException here instead of the missing-id error. The arguments must follow
      // the constructor's parameter order exactly.
      return new FragmentDebugBinding((ScrollView) rootView, activeRoute, allowSelfIdScan,
          arrivedBlockerSwitch, badPhotoSwitch, barcodeScanning, bottomSheetFragmentTest,
          clearAccessToken, currentBucketEdittext, currentEnvEdittext, dev, disableOverrideBlocks,
          disableOverrideDriverContent, disableOverrideEditAccount, disableOverrideMapSearch,
          disableOverrideMyBalance, disableOverrideStartVerification, disableOverrideSupportGeofence,
          disableOverrideSupportTimer, fakeLocationSwitch, feedbackDialogButton1,
          feedbackDialogButton2, feedbackDialogButton3, feedbackDialogButton4, feedbackDialogButton5,
          feedbackOptions, fetchActiveDetailsButton, fetchDetailsButton, forceException,
          gigIdEdittext, idvAttempts, idvAttemptsButton, idvFlow, itemBreakdownButton,
          largeVehicleBottomSheet, limitNumber, lockDebugSettings, mitek, nightModeActive,
          pageNumber, payoutButton, photosButton, profileSettingsOverride, receiptPhotoButton,
          selfieConsentDialog, separator1, separator2, styleGuideButton, terms, updateBucketButton,
          updateEnvButton, updateLicense, uxAndUi);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // the number into a package:type/entry name, so a missing terms view reports a name ending in
    // id/terms. It throws Resources.NotFoundException if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing view so that callers see one failure type
    // whichever view is absent. The message is the fixed prefix followed by the resolved resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
