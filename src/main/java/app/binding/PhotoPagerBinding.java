/*
 * Binds a photo viewer layout rooted at a CoordinatorLayout that holds an image button, the app's
 * PhotoViewPager and a CircleIndicator. inflate builds the tree and calls bind. bind looks up the
 * three children and constructs the binding only if all of them exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.PhotoViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class PhotoPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final PhotoViewPager pager;

  /**
   * No link between the indicator and the pager is made here; the caller connects them after
   * binding.
   */
  @NonNull
  public final CircleIndicator indicator;

  private PhotoPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageButton button,
      @NonNull PhotoViewPager pager, @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.button = button;
    this.pager = pager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(2131558569, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPagerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = 2131362287;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131364331;
      PhotoViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131364332;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when button, pager and indicator were all found; the cast requires the layout
      // root to be a CoordinatorLayout.
      return new PhotoPagerBinding((CoordinatorLayout) rootView, button, pager, indicator);
    }
    // id still holds the ID from the last assignment before the break, so the message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
