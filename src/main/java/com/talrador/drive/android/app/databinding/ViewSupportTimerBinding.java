/*
 * Binds the view_support_timer layout: a LinearLayoutCompat root with title, body, caption and
 * timer text views. Both inflate methods hand the inflated root to bind. bind finds the four
 * children by id and builds the holder only when all are present; otherwise it throws a
 * NullPointerException that names the first missing id. bind can be used on its own when the
 * layout was inflated by other means.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewSupportTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bodyTextview;

  @NonNull
  public final AppCompatTextView captionTextview;

  /**
   * A fourth text view looked up by its own id; bind requires it just as strictly as the title,
   * body and caption views.
   */
  @NonNull
  public final AppCompatTextView timerTextview;

  @NonNull
  public final AppCompatTextView titleTextivew;

  private ViewSupportTimerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bodyTextview, @NonNull AppCompatTextView captionTextview,
      @NonNull AppCompatTextView timerTextview, @NonNull AppCompatTextView titleTextivew) {
    this.rootView = rootView;
    this.bodyTextview = bodyTextview;
    this.captionTextview = captionTextview;
    this.timerTextview = timerTextview;
    this.titleTextivew = titleTextivew;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the layout's root rather than parent; the
    // conditional addView attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_support_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups go body, caption, timer, title, and id is set before each one. A break leaves id at
    // the first missing view: with timer_textview absent, that id is what gets reported.
    missingId: {
      id = R.id.body_textview;
      AppCompatTextView bodyTextview = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextview == null) {
        break missingId;
      }

      id = R.id.caption_textview;
      AppCompatTextView captionTextview = ViewBindings.findChildViewById(rootView, id);
      if (captionTextview == null) {
        break missingId;
      }

      id = R.id.timer_textview;
      AppCompatTextView timerTextview = ViewBindings.findChildViewById(rootView, id);
      if (timerTextview == null) {
        break missingId;
      }

      id = R.id.title_textivew;
      AppCompatTextView titleTextivew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextivew == null) {
        break missingId;
      }

      // Runs only once all four lookups succeed; a root that is not a LinearLayoutCompat fails the
      // cast with ClassCastException.
      return new ViewSupportTimerBinding((LinearLayoutCompat) rootView, bodyTextview,
          captionTextview, timerTextview, titleTextivew);
    }
    // Maps the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
