/*
 * Inflates or wraps the form_guidelines layout and keeps typed references to its root LinearLayout
 * and five required child views. Both inflate methods end in bind, which looks up the children in
 * a fixed order and either builds the binding or throws NullPointerException for the first id it
 * cannot find. The constructor is private, so every public field is set once, through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.form_guidelines file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class FormGuidelinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView lbsText;

  @NonNull
  public final AppCompatTextView dimensionsText;

  @NonNull
  public final LinearLayout contentBox;

  @NonNull
  public final AppCompatTextView footerText;

  private FormGuidelinesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView quantityText, @NonNull AppCompatTextView lbsText, @NonNull AppCompatTextView dimensionsText, @NonNull LinearLayout contentBox, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.quantityText = quantityText;
    this.lbsText = lbsText;
    this.dimensionsText = dimensionsText;
    this.contentBox = contentBox;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; when a parent is given it only supplies layout
    // params, and the flag below decides attachment.
    View root = inflater.inflate(R.layout.form_guidelines, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormGuidelinesBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. Only a
    // run that finds all five children reaches the return inside it.
    missingId: {
      id = R.id.quantity_text;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.lbs_text;
      AppCompatTextView lbsText = ViewBindings.findChildViewById(rootView, id);
      if (lbsText == null) {
        break missingId;
      }

      id = R.id.dimensions_text;
      AppCompatTextView dimensionsText = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsText == null) {
        break missingId;
      }

      id = R.id.content_box;
      LinearLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException, and only after
      // all five children were found.
      return new FormGuidelinesBinding((LinearLayout) rootView, quantityText, lbsText, dimensionsText, contentBox, footerText);
    }
    // Reached only through a break. getResourceName turns the int id into a name such as
    // package:id/dimensions_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
