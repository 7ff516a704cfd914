/*
 * Binds a layout rooted in a LinearLayoutCompat that holds two text views, a Lottie animation
 * view, two buttons and an image view. inflate creates the layout and passes its root to bind.
 * bind finds the six children by id in order and throws a NullPointerException naming the first
 * one missing; otherwise it casts the root and stores every reference in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public final LottieAnimationView animationView;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final AppCompatImageView closeImage;

  private LottieBinding(final LinearLayoutCompat rootView,
      final AppCompatTextView subtitleText, final AppCompatTextView titleText,
      final LottieAnimationView animationView, final AppCompatButton primaryButton,
      final AppCompatButton secondaryButton, final AppCompatImageView closeImage) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.animationView = animationView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeImage = closeImage;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so the parent only provides layout parameters, then adds the root itself
   * when attachToParent is true; a null parent in that case fails at addView.
   */
  public static LottieBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(2131558449, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs last, inside the return, after all six lookups succeed, so a root that is
   * not a LinearLayoutCompat throws ClassCastException rather than the missing-view error.
   */
  public static LottieBinding bind(final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362092;
      final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362907;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362960;
      final LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131363635;
      final AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363841;
      final AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363987;
      final AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      return new LottieBinding((LinearLayoutCompat) rootView, subtitleText, titleText,
          animationView, primaryButton, secondaryButton, closeImage);
    }
    // id still holds the value set just before the lookup that broke out; for example, if only
    // primaryButton is missing, the first three lookups pass and the message names that button's
    // resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
