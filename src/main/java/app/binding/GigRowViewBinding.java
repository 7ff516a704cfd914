/*
 * Inflates or wraps the gig_row_view layout and keeps its root LinearLayout with five required
 * text views: number, title, size, supportId and note. Every inflate call goes through bind, which
 * checks the children in that order. The first child that is absent stops the binding and is
 * reported by resource name in a NullPointerException.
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
 * <p> Binding object for the R.layout.gig_row_view file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class GigRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView supportId;

  @NonNull
  public final AppCompatTextView note;

  private GigRowViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView number, @NonNull AppCompatTextView title, @NonNull AppCompatTextView size, @NonNull AppCompatTextView supportId, @NonNull AppCompatTextView note) {
    this.rootView = rootView;
    this.number = number;
    this.title = title;
    this.size = size;
    this.supportId = supportId;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GigRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GigRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the row; attachment is done below only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.gig_row_view, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GigRowViewBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the absent view; for example,
    // a missing size view leaves id at R.id.size.
    missingId: {
      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.support_id;
      AppCompatTextView supportId = ViewBindings.findChildViewById(rootView, id);
      if (supportId == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new GigRowViewBinding((LinearLayout) rootView, number, title, size, supportId, note);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
