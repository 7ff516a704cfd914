/*
 * Gives typed access to the three child views of the dialog_buttons layout, whose root is a
 * LinearLayoutCompat. inflate builds the tree and optionally attaches it to a parent, then hands
 * it to bind, which resolves each ID and throws if any view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class DialogButtonsBinding2 implements ViewBinding {
  public final MaterialButton materialButton;
  public final AppCompatButton appCompatButton;
  public final AppCompatTextView textView;

  private final LinearLayoutCompat root;

  private DialogButtonsBinding2(LinearLayoutCompat root, MaterialButton materialButton,
                               AppCompatButton appCompatButton, AppCompatTextView textView) {
    this.root = root;
    this.materialButton = materialButton;
    this.appCompatButton = appCompatButton;
    this.textView = textView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * Looks up materialButton, appCompatButton and textView in that order; the ID reported on
   * failure is the first of these not found under rootView.
   */
  public static DialogButtonsBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.appCompatButton;
      AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails if the layout's root is not a
      // LinearLayoutCompat.
      return new DialogButtonsBinding2((LinearLayoutCompat) rootView, materialButton,
              appCompatButton, textView);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogButtonsBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below when requested, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
