/*
 * Binds the bottomsheet_delivery_photo_help layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which finds each required child by id and passes them all to the
 * private constructor. Because that is the only way to build an instance, every public field holds
 * a non-null view. Two ViewPagers (ids viewpager and view_pager) and two CircleIndicators
 * (viewpager_indicator and page_indicator) are looked up separately and kept in distinct fields,
 * next to the back, next and skip buttons.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrador.drive.android.app.R;

import me.relex.circleindicator.CircleIndicator;

public final class BottomsheetDeliveryPhotoHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator pageIndicator;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final CircleIndicator viewpagerIndicator;

  /**
   * Arguments are matched by position, not by name. Several share a type: three AppCompatButtons,
   * two ViewPagers and two CircleIndicators. Swapping two of these in the call inside bind would
   * still compile and would silently bind the wrong view.
   */
  private BottomsheetDeliveryPhotoHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backButton, @NonNull AppCompatButton nextButton,
      @NonNull ViewPager viewpager, @NonNull CircleIndicator viewpagerIndicator,
      @NonNull CircleIndicator pageIndicator,
      @NonNull AppCompatButton skipButton,
      @NonNull ViewPager viewPager) {
    this.pageIndicator = pageIndicator;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.viewpager = viewpager;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDeliveryPhotoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDeliveryPhotoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root get layout params from it. Passing false for attach
    // makes the call return the layout root rather than the parent, and the root is then added by
    // hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.bottomsheet_delivery_photo_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDeliveryPhotoHelpBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, and the first null breaks out of this block with id
    // still naming that view. For example, if back_button is found but next_button is not, id ends
    // as R.id.next_button and the later views are never searched.
    missingId: {
      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_indicator;
      CircleIndicator viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }


      id = R.id.page_indicator;
      CircleIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new BottomsheetDeliveryPhotoHelpBinding((ConstraintLayout) rootView, backButton,
          nextButton, viewpager, viewpagerIndicator, pageIndicator, skipButton, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
