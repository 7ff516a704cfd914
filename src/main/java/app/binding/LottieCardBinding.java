/*
 * Binds a ConstraintLayout card with four text views, an accept button, a Lottie animation view
 * and an icon, all of them required. inflate creates the root unattached, adds it to parent when
 * asked, and calls bind. bind resolves the seven children in a fixed order and either builds the
 * binding or throws naming the first missing view. Every field is final, so the references stay
 * fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class LottieCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subjectText;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final AppCompatTextView timestampText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Typed as LottieAnimationView, so callers can control the animation without casting.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * subjectText, timestampText, titleText and detailText all share AppCompatTextView, so bind must
   * pass them in exactly this order. A swap compiles but binds text to the wrong field.
   */
  private LottieCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView subjectText, @NonNull MaterialButton acceptButton,
      @NonNull AppCompatTextView timestampText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView detailText, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.subjectText = subjectText;
    this.acceptButton = acceptButton;
    this.timestampText = timestampText;
    this.titleText = titleText;
    this.detailText = detailText;
    this.animationView = animationView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for parent but returns the root unattached.
    View root = inflater.inflate(2131558899, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so the error path names the view that failed. For example, a
    // missing animationView leaves id at 2131364245, and the iconView lookup is skipped.
    missingId: {
      id = 2131362706;
      AppCompatTextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = 2131362883;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = 2131364030;
      AppCompatTextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      id = 2131364067;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364164;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131364245;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131364249;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven lookups have passed.
      return new LottieCardBinding((ConstraintLayout) rootView, subjectText, acceptButton,
          timestampText, titleText, detailText, animationView, iconView);
    }
    // getResourceName throws Resources.NotFoundException when the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
