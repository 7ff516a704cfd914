/*
 * Binds the seven required views of the fragment_signed_out layout under a RelativeLayout root.
 * inflate inflates the layout without attaching it, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each view by id in a fixed order and builds the binding only when
 * none is missing; otherwise it throws a NullPointerException that names the missing view.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * Instances cannot change: the class is final and every field is final, set once by the private
 * constructor.
 */
public final class FragmentSignedOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Buttons and text views are typed as their AppCompat classes, so the layout must declare views
   * of these classes or their subclasses, or the lookup's cast fails.
   */
  @NonNull
  public final AppCompatButton createAGig;

  @NonNull
  public final AppCompatTextView currentEnvTextview;

  @NonNull
  public final AppCompatTextView debugTextview;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final AppCompatButton signUpButton;

  @NonNull
  public final AppCompatTextView wantToSend;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private FragmentSignedOutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton createAGig, @NonNull AppCompatTextView currentEnvTextview,
      @NonNull AppCompatTextView debugTextview, @NonNull AppCompatImageView logo,
      @NonNull AppCompatButton signInButton, @NonNull AppCompatButton signUpButton,
      @NonNull AppCompatTextView wantToSend) {
    this.rootView = rootView;
    this.createAGig = createAGig;
    this.currentEnvTextview = currentEnvTextview;
    this.debugTextview = debugTextview;
    this.logo = logo;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.wantToSend = wantToSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignedOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the returned
    // root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; this call never attaches the view
    // itself.
    View root = inflater.inflate(R.layout.fragment_signed_out, parent, false);
    // attachToParent true requires a non-null parent. The view is added before bind runs, so it
    // stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignedOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Binding stops at the first lookup that returns null. If both logo and want_to_send are
    // absent, only logo is reported, because it is looked up first.
    missingId: {
      id = R.id.create_a_gig;
      AppCompatButton createAGig = ViewBindings.findChildViewById(rootView, id);
      if (createAGig == null) {
        break missingId;
      }

      id = R.id.current_env_textview;
      AppCompatTextView currentEnvTextview = ViewBindings.findChildViewById(rootView, id);
      if (currentEnvTextview == null) {
        break missingId;
      }

      id = R.id.debug_textview;
      AppCompatTextView debugTextview = ViewBindings.findChildViewById(rootView, id);
      if (debugTextview == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      AppCompatButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      AppCompatButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.want_to_send;
      AppCompatTextView wantToSend = ViewBindings.findChildViewById(rootView, id);
      if (wantToSend == null) {
        break missingId;
      }

      // This point is reached only once all seven lookups have returned views. The root cast
      // throws ClassCastException if the bound layout's root is not a RelativeLayout.
      return new FragmentSignedOutBinding((RelativeLayout) rootView, createAGig, currentEnvTextview,
          debugTextview, logo, signInButton, signUpButton, wantToSend);
    }
    // Looks up the resource name for the message. If the id is not in the app's resources, this
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
