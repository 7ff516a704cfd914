/*
 * Binds a CoordinatorLayout-rooted form of seventeen child views to typed public fields: edit
 * fields with their TextInputLayout wrappers and labels, a help icon, a checkbox, a button and a
 * toolbar. inflate builds the layout resource without attaching it, adds it to parent on request,
 * and hands the root to bind; bind may also be called on a root inflated elsewhere. bind resolves
 * each id in the order written, which is not the field order, and constructs the object only when
 * all seventeen are found. Otherwise it throws a NullPointerException naming the first absent
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final AppCompatTextView addressLabel;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatImageView helpIcon;

  /**
   * Unlike the other edit fields, this one is a plain AppCompatEditText rather than a
   * TextInputEditText, though it still has its own TextInputLayout field below.
   */
  @NonNull
  public final AppCompatEditText notesInput;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are positional, and many share a type (four TextInputEditText, five
   * TextInputLayout, three AppCompatTextView), so a swapped argument compiles and silently binds
   * the wrong view; bind's call must match this order exactly.
   */
  private FormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText addressInput, @NonNull TextInputLayout addressLayout,
      @NonNull AppCompatTextView addressLabel, @NonNull AppCompatCheckBox agreeCheckBox,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull AppCompatTextView emailLabel, @NonNull AppCompatImageView helpIcon,
      @NonNull AppCompatEditText notesInput, @NonNull TextInputLayout notesLayout,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameLayout,
      @NonNull AppCompatTextView nameLabel, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull AppCompatButton submitButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.addressLabel = addressLabel;
    this.agreeCheckBox = agreeCheckBox;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.emailLabel = emailLabel;
    this.helpIcon = helpIcon;
    this.notesInput = notesInput;
    this.notesLayout = notesLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.nameLabel = nameLabel;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false the call returns the form's own root; with true it would return parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(2131558594, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every null lookup breaks out with id set to that lookup's id; the return at the end of the
    // block is the only way to leave without an exception.
    missingId: {
      // Lookups run in this order, so when several views are missing the report names the
      // earliest; if both toolbar and addressLabel are absent, addressLabel's id is reported.
      id = 2131362687;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = 2131362688;
      AppCompatTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = 2131362689;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = 2131362717;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = 2131362797;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362798;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131363085;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131363086;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = 2131363176;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = 2131363179;
      AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = 2131363527;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131363528;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = 2131363554;
      AppCompatEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = 2131363556;
      TextInputLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = 2131363931;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131364071;
      AppCompatCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = 2131364173;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is attempted only after all seventeen lookups succeed; a root
      // of another type then throws ClassCastException instead of the missing-view error.
      return new FormBinding((CoordinatorLayout) rootView, addressInput, addressLayout, addressLabel,
          agreeCheckBox, emailInput, emailLayout, emailLabel, helpIcon, notesInput, notesLayout,
          nameInput, nameLayout, nameLabel, phoneInput, phoneLayout, submitButton, toolbar);
    }
    // getResourceName gives the package:type/entry form of id and throws
    // Resources.NotFoundException if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
