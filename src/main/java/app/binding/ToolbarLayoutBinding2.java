/*
 * Binds the toolbar_layout layout to typed fields: a LinearLayout root holding two nested
 * LinearLayouts and a Toolbar. inflate produces the layout unattached, attaches it to parent when
 * attachToParent is true, and calls bind. bind resolves inner_container, second_container and
 * toolbar in that order. The first id not found stops binding with a NullPointerException naming
 * it; otherwise the holder wraps the root and the three children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ToolbarLayoutBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarLayoutBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout innerContainer, @NonNull LinearLayout secondContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.innerContainer = innerContainer;
    this.secondContainer = secondContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This binding inflates R.layout.toolbar_layout. With attachToRoot false the inflater returns
    // that layout's root, which is what bind expects, not parent.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report whichever of the three
      // ids was not found.
      id = R.id.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.second_container;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // three lookups have already succeeded.
      return new ToolbarLayoutBinding2((LinearLayout) rootView, innerContainer, secondContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
