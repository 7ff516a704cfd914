/*
 * Holds the two AppCompatTextViews of the text_pair layout under a LinearLayoutCompat root. Both
 * inflate overloads end in bind, which finds first_text and then second_text. bind either builds
 * the holder or throws NullPointerException naming the id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.R;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  private TextPairBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatTextView firstText, @NonNull final AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root gets no layout params from a parent, and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A true attachToParent calls addView on parent, so a null parent is allowed only when the
    // flag is false.
    final View root = inflater.inflate(R.layout.text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairBinding bind(@NonNull final View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    // id tracks the current lookup, so after a break it still holds the id that failed. With both
    // views absent, first_text is the one named.
    missingId: {
      id = R.id.first_text;
      final AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      final AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens after both lookups. A root of another type raises
      // ClassCastException rather than the missing-id error.
      return new TextPairBinding((LinearLayoutCompat) rootView, firstText, secondText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
