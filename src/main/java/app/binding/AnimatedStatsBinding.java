/*
 * Wraps one inflated layout whose root is a ConstraintLayout and holds typed references to a
 * Lottie animation view, four text views and a separator. Callers either call inflate, which
 * builds the view tree and then hands its root to bind, or call bind directly on a root they
 * already have. bind looks each child up once, and the private constructor only stores what bind
 * found. Every field is final and non-null, so a binding that was created never needs to be
 * checked for missing views again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * Private so instances come only from bind, which has confirmed that every argument was found
   * before construction.
   */
  private AnimatedStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView secondText,
      @NonNull View separator, @NonNull AppCompatTextView thirdText) {
    this.rootView = rootView;
    this.animation = animation;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.separator = separator;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the parent only supplies layout
    // parameters and the attach happens by hand below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(2131558889, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedStatsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // Each step stores its ID in id before searching, so leaving this block by break leaves id
    // naming the first view that was not found.
    missingId: {
      id = 2131362034;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131362706;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131364030;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131364067;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131364164;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131364245;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // Runs only after all six children were found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new AnimatedStatsBinding((ConstraintLayout) rootView, animation, firstText, fourthText,
          secondText, separator, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
