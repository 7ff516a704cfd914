/*
 * Collects typed references to the twenty views of the slide_to_act_animation layout: three Lottie
 * animation views, the slide-to-act control, two guidelines, two plain divider views, a nested
 * ConstraintLayout and eleven text views. inflate creates the layout unattached, adds it to parent
 * on request and passes it to bind. bind looks up each child by id in a fixed sequence and stops
 * at the first absent one with a NullPointerException naming it. Otherwise it builds the holder,
 * whose root is the ConstraintLayout passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.SlideToActView;

public final class SlideToActAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView headerAnimation;

  /**
   * Guidelines are looked up like any other child, so they must carry an id and sit under the root
   * for bind to succeed.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelSeven;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SlideToActView slideToAct;

  /**
   * Declared as a plain View, so the binding gives no type-specific access, and any view class
   * carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from the lookup order in bind, and eleven parameters share the type
   * AppCompatTextView. The call in bind must therefore match this list by position: a swapped pair
   * still compiles but binds the wrong views to the fields.
   */
  private SlideToActAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView headerAnimation, @NonNull Guideline endGuideline,
      @NonNull AppCompatTextView labelFive, @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelSeven,
      @NonNull AppCompatTextView labelSix, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelTwo, @NonNull LottieAnimationView loadingAnimation,
      @NonNull AppCompatTextView messageText, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView statusText, @NonNull LottieAnimationView successAnimation,
      @NonNull Guideline startGuideline, @NonNull SlideToActView slideToAct,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.headerAnimation = headerAnimation;
    this.endGuideline = endGuideline;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.loadingAnimation = loadingAnimation;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.statusText = statusText;
    this.successAnimation = successAnimation;
    this.startGuideline = startGuideline;
    this.slideToAct = slideToAct;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.detailText = detailText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideToActAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slide_to_act_animation, parent, false);
    // attachToRoot stays false in the inflate call so it returns this layout's root rather than
    // parent; addView performs the attach instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideToActAnimationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup and checked just after, so at a break it is exactly
    // the id that returned null. Because lookups run in this order, if both detail_text and
    // title_text are missing, only detail_text is reported.
    missingId: {
      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.header_animation;
      LottieAnimationView headerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (headerAnimation == null) {
        break missingId;
      }

      id = R.id.slide_to_act;
      SlideToActView slideToAct = ViewBindings.findChildViewById(rootView, id);
      if (slideToAct == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // contentLayout is a nested ConstraintLayout found among the root's descendants; it is a
      // separate view from the root ConstraintLayout that getRoot returns.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.label_five;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_four;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_one;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_seven;
      AppCompatTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_six;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_three;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_two;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.success_animation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a missing child
      // is reported before a wrong root type could throw ClassCastException.
      return new SlideToActAnimationBinding((ConstraintLayout) rootView, headerAnimation,
          endGuideline, labelFive, labelFour, labelOne, labelSeven, labelSix, labelThree, labelTwo,
          loadingAnimation, messageText, contentLayout, statusText, successAnimation, startGuideline,
          slideToAct, topDivider, bottomDivider, detailText, titleText);
    }
    // getResourceName converts the failing id to its package:type/entry name. It throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
