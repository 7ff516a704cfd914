/*
 * Builds the binding for the animation layout. inflate creates the view tree detached and passes
 * it to bind. bind looks up the two Lottie views in order and returns a binding over them and the
 * LinearLayout root, or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrador.drive.android.app.R;

/**
 * Binds R.layout.animation_layout: a section of the IDV screens holding a Lottie animation and its
 * alternate, both required.
 */
public final class AnimationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieAnimationAlt;

  private AnimationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull LottieAnimationView lottieAnimationAlt) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.lottieAnimationAlt = lottieAnimationAlt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own and attaching happens
    // below; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.animation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // This is looked up after the main animation, so when both views are absent only
      // lottie_animation is named in the exception.
      id = R.id.lottie_animation_alt;
      LottieAnimationView lottieAnimationAlt = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationAlt == null) {
        break missingId;
      }
      // A root other than a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new AnimationLayoutBinding((LinearLayout) rootView, lottieAnimation, lottieAnimationAlt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
