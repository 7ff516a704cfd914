/*
 * Inflates or takes an inflated view tree and resolves eleven fixed child views by ID, in one set
 * order, into final fields. The root must be a CoordinatorLayout. Both inflate overloads end in
 * bind, so the lookup rules apply however the view was obtained. When a child is missing, binding
 * stops at the first gap and throws, naming that child's resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.steps.ui.view.ShadowedNestedScrollView;
import com.jalrador.sdk2.inquiry.ui.LayoutIds;
import com.jalrador.sdk2.inquiry.ui.ViewIds;

/**
 * Binds the layout inflated from LayoutIds.coordinatorScreen. Every field is a required child, so binding either fills
 * them all or throws.
 */
public final class CoordinatorScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View spacer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Pi2NavigationBar navigationBar;

  @NonNull
  public final ShadowedNestedScrollView shadowedScrollView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Private: the only way to obtain an instance is bind, which guarantees that every argument is
   * non-null.
   */
  private CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull FrameLayout contentFrame,
      @NonNull MaterialDivider divider, @NonNull LinearLayout footerLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View spacer,
      @NonNull NestedScrollView scrollView, @NonNull Pi2NavigationBar navigationBar,
      @NonNull ShadowedNestedScrollView shadowedScrollView,
      @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout overlayFrame) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.spacer = spacer;
    this.scrollView = scrollView;
    this.navigationBar = navigationBar;
    this.shadowedScrollView = shadowedScrollView;
    this.bottomLayout = bottomLayout;
    this.overlayFrame = overlayFrame;
  }

  /**
   * Returns the view bind was given, cast to CoordinatorLayout, not any of the looked-up children.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater creates no layout params for the root from a parent, and
   * nothing is attached.
   */
  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and then added by hand, so it is added at
    // most once. Passing the parent still lets LayoutInflater build matching layout params. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.coordinatorScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this fixed order, and `id` always holds the ID of the view being looked up.
   * Example: topLayout is found but contentFrame is not. `id` then equals ViewIds.contentFrame
   * when the break fires, and the exception names that resource. Later children are not checked.
   */
  @NonNull
  public static CoordinatorScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block to the error path below. Only reaching the end
    // of the block with all children found returns a binding.
    missingId: {
      id = ViewIds.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.navigationBar;
      Pi2NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = ViewIds.shadowedScrollView;
      ShadowedNestedScrollView shadowedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shadowedScrollView == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CoordinatorLayout, even when
      // all children exist.
      return new CoordinatorScreenBinding((CoordinatorLayout) rootView, topLayout, contentFrame,
          divider, footerLayout, coordinatorLayout, spacer, scrollView, navigationBar,
          shadowedScrollView, bottomLayout, overlayFrame);
    }
    // The ID is turned into its resource name so that the message identifies the view in a
    // readable way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
