/*
 * Binds a form layout with a LinearLayoutCompat root, a toolbar, two text inputs with their
 * layouts, four text views and a save button. inflate creates the root unattached, adds it to
 * parent when asked, and calls bind. bind resolves twelve children by id and reuses the root
 * itself as mainContainer. A missing child stops bind with a NullPointerException naming that
 * view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat formCol;

  /**
   * This is not a looked-up child; bind assigns the root view here, so anything done through
   * mainContainer also affects getRoot().
   */
  @NonNull
  public final LinearLayoutCompat mainContainer;

  @NonNull
  public final AppCompatTextView fieldLabel;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatTextView stateText;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final LinearLayoutCompat footerContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order matters. formCol, mainContainer and footerContainer share a type, as do the
   * four AppCompatTextView fields and the input and layout pairs, so swapped arguments compile and
   * bind the wrong views.
   */
  private EditFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat formCol, @NonNull LinearLayoutCompat mainContainer,
      @NonNull AppCompatTextView fieldLabel, @NonNull TextInputEditText nameInput,
      @NonNull AppCompatTextView hintText, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout emailLayout, @NonNull AppCompatTextView stateText,
      @NonNull AppCompatButton saveButton, @NonNull AppCompatTextView titleText,
      @NonNull TextInputEditText emailInput, @NonNull LinearLayoutCompat footerContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.formCol = formCol;
    this.mainContainer = mainContainer;
    this.fieldLabel = fieldLabel;
    this.nameInput = nameInput;
    this.hintText = hintText;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.stateText = stateText;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.footerContainer = footerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the layout's root unattached, with layout params built for
    // parent.
    View root = inflater.inflate(2131558575, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id always holds the last id tried. A break jumps past the return to the error path carrying
    // that id; for example, a missing saveButton leaves it at 2131363176.
    missingId: {
      id = 2131362158;
      LinearLayoutCompat formCol = ViewBindings.findChildViewById(rootView, id);
      if (formCol == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups. A missing formCol is reported before a
      // wrong root type, but any later missing child is reported only after the cast has
      // succeeded.
      LinearLayoutCompat mainContainer = (LinearLayoutCompat) rootView;

      id = 2131362632;
      AppCompatTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = 2131362687;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362833;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363013;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = 2131363015;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131363113;
      AppCompatTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = 2131363176;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131363177;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363527;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131364088;
      LinearLayoutCompat footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131364173;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // mainContainer is passed twice, as rootView and as mainContainer, which is what makes
      // getRoot() and mainContainer the same view.
      return new EditFormBinding(mainContainer, formCol, mainContainer, fieldLabel, nameInput,
          hintText, nameLayout, emailLayout, stateText, saveButton, titleText, emailInput,
          footerContainer, toolbar);
    }
    // If the failing id has no resource entry, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
