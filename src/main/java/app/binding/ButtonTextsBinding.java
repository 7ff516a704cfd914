/*
 * Binds the views of the button_texts layout to typed fields so callers skip repeated lookups.
 * inflate creates the layout detached, adds it to a parent when asked, and hands the result to
 * bind. bind looks up the button, title and subtitle under the root, stops at the first one that
 * is absent, and otherwise builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ButtonTextsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  private ButtonTextsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
      @NonNull LinearLayout actions) {
    this.rootView = rootView;
    this.button = button;
    this.actions = actions;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new layout root rather than parent,
    // which is the view bind needs; addView then performs the attach separately.
    View root = inflater.inflate(R.layout.button_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTextsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried last, so when a break leaves this block it identifies the
    // missing view; for example, with no title child the message names the entry for R.id.title.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // No lookup happens for actions: it is the root view cast to LinearLayout, so actions and
      // getRoot refer to the same object.
      LinearLayout actions = (LinearLayout) rootView;

      return new ButtonTextsBinding((LinearLayout) rootView, button, title, subtitle, actions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
