/*
 * Holds typed references into a layout rooted at a LinearLayoutCompat with three parts: a header
 * row with text, a content row with an icon, title and subtitle, and a footer with an icon and
 * text. inflate creates the view tree and defers to bind. bind resolves all eight children in a
 * fixed order and passes them to the private constructor, so a bound instance never holds a null
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailRowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentRow;

  @NonNull
  public final AppCompatImageView contentIcon;

  @NonNull
  public final AppCompatTextView contentSubtitle;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final LinearLayoutCompat headerRow;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Parameters are ordered by name rather than by the order bind looks them up. Several share the
   * type AppCompatTextView or AppCompatImageView, so swapping two arguments at the call site would
   * still compile and would silently wire the wrong view.
   */
  private DetailRowsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentRow, @NonNull AppCompatImageView contentIcon,
      @NonNull AppCompatTextView contentSubtitle, @NonNull AppCompatTextView contentTitle,
      @NonNull AppCompatImageView footerIcon, @NonNull AppCompatTextView footerText,
      @NonNull LinearLayoutCompat headerRow, @NonNull AppCompatTextView headerText) {
    this.rootView = rootView;
    this.contentRow = contentRow;
    this.contentIcon = contentIcon;
    this.contentSubtitle = contentSubtitle;
    this.contentTitle = contentTitle;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.headerRow = headerRow;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root itself. The explicit addView
    // below attaches only when asked, and it then needs a non-null parent.
    View root = inflater.inflate(2131558454, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRowsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order written. For example, if headerRow and footerIcon were both absent,
    // the exception would name only headerRow's ID, because the block is left at the first null.
    missingId: {
      id = 2131362163;
      LinearLayoutCompat headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = 2131362165;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131363237;
      LinearLayoutCompat contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = 2131363238;
      AppCompatImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = 2131363239;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = 2131363360;
      AppCompatTextView contentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contentSubtitle == null) {
        break missingId;
      }

      id = 2131363454;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363553;
      AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      // Casting rootView to LinearLayoutCompat assumes the layout's root is that type. Any other
      // root fails here with ClassCastException, after every child lookup has already succeeded.
      return new DetailRowsBinding((LinearLayoutCompat) rootView, contentRow, contentIcon,
          contentSubtitle, contentTitle, footerIcon, footerText, headerRow, headerText);
    }
    // Reached only by a break, when id still holds the ID of the missing view; getResourceName
    // converts it to a readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
