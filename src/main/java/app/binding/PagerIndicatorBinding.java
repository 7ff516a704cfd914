/*
 * Gives typed access to a ConstraintLayout layout holding a close button, a counter text, a
 * WrapContentPager and a CircleIndicator. inflate builds the layout and hands its root to bind.
 * bind looks up the four children in order and throws for the first one missing; otherwise it
 * returns a holder of all five views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.WrapContentPager;

import me.relex.circleindicator.CircleIndicator;

public final class PagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final WrapContentPager pager;

  /**
   * A page indicator from the circleindicator library; bind only finds it and attaches nothing to
   * it.
   */
  @NonNull
  public final CircleIndicator indicator;

  private PagerIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView counterText,
      @NonNull WrapContentPager pager, @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.counterText = counterText;
    this.pager = pager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. When attachToParent is true,
    // the root is added to parent afterwards instead.
    View root = inflater.inflate(2131558445, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so if several views are missing, the close button's id is the one reported.
      id = 2131362287;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131363067;
      AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = 2131363069;
      WrapContentPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131364332;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Casts the bound view to ConstraintLayout, so only a root of that class or a subclass
      // produces a binding.
      return new PagerIndicatorBinding((ConstraintLayout) rootView, closeButton, counterText, pager,
          indicator);
    }
    // id names the lookup that failed. For example, a missing indicator leaves it at the value set
    // in the fourth step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
