/*
 * Binds the package collection screen's layout, whose root is a ConstraintLayout, to final fields.
 * The fields cover three check-box images, three dividers, the package count and collected text,
 * the pickup issue link, four LinearLayoutCompat containers, the collected button, and the toolbar
 * with its AppBarLayout. inflate builds the view tree and passes its root to bind. bind resolves
 * each id beneath that root in a fixed order and either returns a fully populated binding or
 * throws NullPointerException naming the first id it could not find.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talrador.drive.android.app.R;

public final class FragmentCollectPackagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkBoxPackagesCollected;

  @NonNull
  public final AppCompatImageView checkBoxPackagesSealed;

  @NonNull
  public final AppCompatImageView checkBoxReturnLabels;

  /**
   * The three dividers are typed as plain View, so only their presence under the expected ids is
   * checked, not their widget class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatTextView issuesWithPickup;

  @NonNull
  public final AppCompatTextView packageCount;

  @NonNull
  public final LinearLayoutCompat packagesAreBoxedContainer;

  @NonNull
  public final AppCompatButton packagesCollectedButton;

  @NonNull
  public final AppCompatTextView packagesCollectedText;

  @NonNull
  public final LinearLayoutCompat packagesContainer;

  @NonNull
  public final LinearLayoutCompat returnLabelsAppliedContainer;

  @NonNull
  public final LinearLayoutCompat textLinearLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Private so that construction goes through bind. The parameter order matches the field order
   * and the argument order in bind's constructor call.
   */
  private FragmentCollectPackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkBoxPackagesCollected,
      @NonNull AppCompatImageView checkBoxPackagesSealed,
      @NonNull AppCompatImageView checkBoxReturnLabels, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull AppCompatTextView issuesWithPickup,
      @NonNull AppCompatTextView packageCount,
      @NonNull LinearLayoutCompat packagesAreBoxedContainer,
      @NonNull AppCompatButton packagesCollectedButton,
      @NonNull AppCompatTextView packagesCollectedText, @NonNull LinearLayoutCompat packagesContainer,
      @NonNull LinearLayoutCompat returnLabelsAppliedContainer,
      @NonNull LinearLayoutCompat textLinearLayout, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.checkBoxPackagesCollected = checkBoxPackagesCollected;
    this.checkBoxPackagesSealed = checkBoxPackagesSealed;
    this.checkBoxReturnLabels = checkBoxReturnLabels;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.issuesWithPickup = issuesWithPickup;
    this.packageCount = packageCount;
    this.packagesAreBoxedContainer = packagesAreBoxedContainer;
    this.packagesCollectedButton = packagesCollectedButton;
    this.packagesCollectedText = packagesCollectedText;
    this.packagesContainer = packagesContainer;
    this.returnLabelsAppliedContainer = returnLabelsAppliedContainer;
    this.textLinearLayout = textLinearLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because with true it would return parent
    // and bind would then search the wrong root. The parent is still used so the root gets
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_collect_packages, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectPackagesBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the code after the labeled block can report exactly which id
    // failed.
    int id;
    missingId: {
      id = R.id.check_box_packages_collected;
      // The generic return type is fixed by this variable, so a view with this id that is not an
      // AppCompatImageView raises ClassCastException instead of a missing-id error.
      AppCompatImageView checkBoxPackagesCollected = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPackagesCollected == null) {
        break missingId;
      }

      id = R.id.check_box_packages_sealed;
      AppCompatImageView checkBoxPackagesSealed = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPackagesSealed == null) {
        break missingId;
      }

      id = R.id.check_box_return_labels;
      AppCompatImageView checkBoxReturnLabels = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxReturnLabels == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.issues_with_pickup;
      AppCompatTextView issuesWithPickup = ViewBindings.findChildViewById(rootView, id);
      if (issuesWithPickup == null) {
        break missingId;
      }

      id = R.id.package_count;
      AppCompatTextView packageCount = ViewBindings.findChildViewById(rootView, id);
      if (packageCount == null) {
        break missingId;
      }

      id = R.id.packages_are_boxed_container;
      LinearLayoutCompat packagesAreBoxedContainer = ViewBindings.findChildViewById(rootView, id);
      if (packagesAreBoxedContainer == null) {
        break missingId;
      }

      id = R.id.packages_collected_button;
      AppCompatButton packagesCollectedButton = ViewBindings.findChildViewById(rootView, id);
      if (packagesCollectedButton == null) {
        break missingId;
      }

      id = R.id.packages_collected_text;
      AppCompatTextView packagesCollectedText = ViewBindings.findChildViewById(rootView, id);
      if (packagesCollectedText == null) {
        break missingId;
      }

      id = R.id.packages_container;
      LinearLayoutCompat packagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (packagesContainer == null) {
        break missingId;
      }

      id = R.id.return_labels_applied_container;
      LinearLayoutCompat returnLabelsAppliedContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnLabelsAppliedContainer == null) {
        break missingId;
      }

      id = R.id.text_linear_layout;
      LinearLayoutCompat textLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLinearLayout == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, so the toolbar id may also appear
      // elsewhere; the search is limited to the views under rootView, which keeps it tied to this
      // layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; passing the root of another layout
      // type throws ClassCastException.
      return new FragmentCollectPackagesBinding((ConstraintLayout) rootView,
          checkBoxPackagesCollected, checkBoxPackagesSealed, checkBoxReturnLabels, divider1,
          divider2, divider3, issuesWithPickup, packageCount, packagesAreBoxedContainer,
          packagesCollectedButton, packagesCollectedText, packagesContainer,
          returnLabelsAppliedContainer, textLinearLayout, toolbar, toolbarLayout);
    }
    // Only reachable by a break. The numeric id is converted to its package:type/entry resource
    // name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
