/*
 * Wraps the image display layout, a ConstraintLayout root with a single required image view. Both
 * inflate forms end in bind. bind looks up the image view and returns a binding over it and the
 * root, or throws NullPointerException carrying the resource name of its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.display_image_fragment file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class DisplayImageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pickupImageView;

  private DisplayImageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView pickupImageView) {
    this.rootView = rootView;
    this.pickupImageView = pickupImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching; the addView below needs a non-null
    // parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.display_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayImageFragmentBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    missingId: {
      id = R.id.pickup_image_view;
      AppCompatImageView pickupImageView = ViewBindings.findChildViewById(rootView, id);
      if (pickupImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here; an image view of
      // another class would already have thrown at the lookup above.
      return new DisplayImageFragmentBinding((ConstraintLayout) rootView, pickupImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
