/*
 * Gives typed access to a LinearLayoutCompat layout that holds a BagMailInnovationsView and a
 * message text view. inflate builds the layout and passes its root to bind. bind finds each child
 * by id in a fixed order, then either wraps all three views in a new instance or throws, naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.BagMailInnovationsView;

public final class BagMailInnovationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BagMailInnovationsView bagMailInnovations;

  @NonNull
  public final AppCompatTextView message;

  private BagMailInnovationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BagMailInnovationsView bagMailInnovations, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.bagMailInnovations = bagMailInnovations;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BagMailInnovationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not parent. parent
    // still supplies layout params, and the root is attached by hand below.
    View root = inflater.inflate(2131558444, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagMailInnovationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131362042;
      BagMailInnovationsView bagMailInnovations = ViewBindings.findChildViewById(rootView, id);
      if (bagMailInnovations == null) {
        break missingId;
      }

      id = 2131362286;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new BagMailInnovationsBinding((LinearLayoutCompat) rootView, bagMailInnovations,
          message);
    }
    // Reached only through a break, so id is the lookup that failed: either the first id or the
    // second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
