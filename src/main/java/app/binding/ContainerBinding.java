/*
 * Binds a LinearLayout root that holds two included layouts. Each found child is wrapped in its
 * own nested binding, ErrorBinding or ContentBinding, so callers reach those views through
 * errorLayout and loadingLayout. bind checks both children in order and throws, naming the first
 * id that is missing.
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

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorBinding errorLayout;

  @NonNull
  public final ContentBinding loadingLayout;

  private ContainerBinding(@NonNull LinearLayout rootView, @NonNull ErrorBinding errorLayout,
      @NonNull ContentBinding loadingLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. The addView below is the only step that adds it to parent,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558608, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each included layout is looked up in turn; a missing one leaves the block with its id set.
    missingId: {
      id = 2131363190;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The found child becomes the root of its own binding, so ErrorBinding's lookups run inside
      // that child rather than across this whole layout. This step runs before loadingLayout is
      // looked up.
      ErrorBinding binding_errorLayout = ErrorBinding.bind(errorLayout);

      id = 2131364047;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // loadingLayout is wrapped the same way, with ContentBinding searching only inside that
      // child.
      ContentBinding binding_loadingLayout = ContentBinding.bind(loadingLayout);

      return new ContainerBinding((LinearLayout) rootView, binding_errorLayout,
          binding_loadingLayout);
    }
    // id holds whichever of the two ids failed last, so the message says which include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
