/*
 * Binds a layout whose ConstraintLayout root holds a PotoCardView and exposes it as cardView.
 * inflate builds the tree, and bind finds the card by id, throwing with its resource name if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.PotoCardView;

public final class PotoCardItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final PotoCardView cardView;

  private PotoCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PotoCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PotoCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout parameters here; attaching happens separately,
    // and only if asked.
    View root = inflater.inflate(2131558815, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PotoCardItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131363616;
      PotoCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root class throws ClassCastException
      // once the card has been found.
      return new PotoCardItemBinding((ConstraintLayout) rootView, cardView);
    }
    // Reached only when the single card lookup fails, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
