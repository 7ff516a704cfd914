/*
 * Binds the fragment_idv_helper layout, whose parts are mostly included sub-layouts each wrapped
 * in its own generated binding. bind finds each container by id, hands it to that sub-layout
 * binding's bind, and passes the resulting bindings, the content row and the root to the private
 * constructor. A container that is not found breaks out and raises a NullPointerException naming
 * its id. The root itself is not looked up: it is cast to LinearLayoutCompat and stored twice, as
 * the private root and as the public idvRoot.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.AnimationLayoutBinding;
import com.talrador.drive.android.app.R;

public final class FragmentIdvHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentRow;

  /**
   * trailingSection and centerSection share the AnimationLayoutBinding type but come from separate
   * ids, trailing_section and center_section, so they wrap two different views.
   */
  @NonNull
  public final AnimationLayoutBinding trailingSection;

  @NonNull
  public final AnimationLayoutBinding centerSection;

  @NonNull
  public final ViewIdvConfirmationScreenBinding idvConfirmationContainer;

  @NonNull
  public final ViewIdvHelperPrimaryBinding idvMainFlowContainer;

  /**
   * The same object as the root that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayoutCompat idvRoot;

  @NonNull
  public final ViewIdvHelperSecondaryBinding idvSecondaryFlowContainer;

  /**
   * Private, so instances come only from bind; the parameter order differs from the field order
   * and must match the call at the end of bind.
   */
  private FragmentIdvHelperBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewIdvConfirmationScreenBinding idvConfirmationContainer,
      @NonNull ViewIdvHelperPrimaryBinding idvMainFlowContainer,
      @NonNull LinearLayoutCompat idvRoot,
      @NonNull ViewIdvHelperSecondaryBinding idvSecondaryFlowContainer,
      @NonNull AnimationLayoutBinding centerSection,
      @NonNull AnimationLayoutBinding trailingSection,
      @NonNull LinearLayoutCompat contentRow) {
    this.contentRow = contentRow;
    this.trailingSection = trailingSection;
    this.centerSection = centerSection;
    this.rootView = rootView;
    this.idvConfirmationContainer = idvConfirmationContainer;
    this.idvMainFlowContainer = idvMainFlowContainer;
    this.idvRoot = idvRoot;
    this.idvSecondaryFlowContainer = idvSecondaryFlowContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdvHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdvHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root rather than the parent because attaching is never
    // left to it; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_idv_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdvHelperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found.
    missingId: {
      id = R.id.idv_confirmation_container;
      View idvConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (idvConfirmationContainer == null) {
        break missingId;
      }
      // The container found above is handed to the sub-layout's binding; any exception that bind
      // call throws passes straight out of this method, because nothing here catches it.
      ViewIdvConfirmationScreenBinding binding_idvConfirmationContainer = ViewIdvConfirmationScreenBinding.bind(idvConfirmationContainer);

      id = R.id.idv_main_flow_container;
      View idvMainFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (idvMainFlowContainer == null) {
        break missingId;
      }
      ViewIdvHelperPrimaryBinding binding_idvMainFlowContainer = ViewIdvHelperPrimaryBinding.bind(idvMainFlowContainer);

      // No id lookup and no null check: the root is reused and cast, so the layout's root must be
      // a LinearLayoutCompat.
      LinearLayoutCompat idvRoot = (LinearLayoutCompat) rootView;

      id = R.id.idv_secondary_flow_container;
      View idvSecondaryFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (idvSecondaryFlowContainer == null) {
        break missingId;
      }
      ViewIdvHelperSecondaryBinding binding_idvSecondaryFlowContainer = ViewIdvHelperSecondaryBinding.bind(idvSecondaryFlowContainer);


      // center_section is checked before trailing_section, so if both are missing the error names
      // center_section.
      id = R.id.center_section;
      View centerSection = ViewBindings.findChildViewById(rootView, id);
      if (centerSection == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_centerSection = AnimationLayoutBinding.bind(centerSection);

      id = R.id.trailing_section;
      View trailingSection = ViewBindings.findChildViewById(rootView, id);
      if (trailingSection == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_trailingSection = AnimationLayoutBinding.bind(trailingSection);

      id = R.id.content_row;
      LinearLayoutCompat contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }
      return new FragmentIdvHelperBinding((LinearLayoutCompat) rootView, binding_idvConfirmationContainer,
          binding_idvMainFlowContainer, idvRoot, binding_idvSecondaryFlowContainer, binding_centerSection, binding_trailingSection, contentRow);
    }
    // getResourceName converts the failed id into its full package:id/entry name for the message;
    // only the first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
