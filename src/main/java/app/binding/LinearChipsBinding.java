/*
 * Binds the prompt, chip area, text input and submit button of the chips layout to typed final
 * fields. inflate creates the tree from its layout resource and passes the root to bind. bind
 * resolves eight child IDs in order, and each must be present. The first missing one stops the
 * process with an exception carrying its resource name, so callers never receive a binding with
 * null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LinearChipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView promptText;

  /**
   * Declared as the framework LinearLayout, so the view under this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayout chipsLayout;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final View separator;

  /**
   * The edit field and its surrounding input layout are looked up independently by their own IDs,
   * and both are required.
   */
  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private LinearChipsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView promptText, @NonNull LinearLayout chipsLayout,
      @NonNull ChipGroup chipGroup, @NonNull View separator,
      @NonNull TextInputEditText inputEdit, @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatTextView hintText, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.promptText = promptText;
    this.chipsLayout = chipsLayout;
    this.chipGroup = chipGroup;
    this.separator = separator;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without attaching it; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audits_has_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearChipsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.promptText;
      // The generic result is cast at assignment, so a view of another class under this ID throws
      // ClassCastException rather than being treated as missing.
      AppCompatTextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.chipsLayout;
      LinearLayout chipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipsLayout == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      // Declared as plain View, so any widget type with this ID is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the root cast throws if the root is not a
      // LinearLayoutCompat.
      return new LinearChipsBinding((LinearLayoutCompat) rootView, promptText, chipsLayout,
          chipGroup, separator, inputEdit, inputLayout, hintText, submitButton);
    }
    // For example, if inputEdit is missing, inputLayout, hintText and submitButton are never
    // searched, and the message names inputEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
