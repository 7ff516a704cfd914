/*
 * Gives typed access to a ConstraintLayout layout with a title text, a RecyclerView, left and
 * right buttons, and an emptyText view. inflate builds the layout and calls bind, which finds the
 * five children in order. bind stops with a NullPointerException at the first absent child and
 * otherwise returns a holder of all six views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton leftButton;

  /**
   * Found by id only; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final AppCompatTextView emptyText;

  private RecyclerListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatButton leftButton,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatButton rightButton,
      @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftButton = leftButton;
    this.recyclerView = recyclerView;
    this.rightButton = rightButton;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, so the root can be
    // handed to bind whether or not it is attached below.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131362101;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363635;
      AppCompatButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = 2131363717;
      // A view under this id that is not a RecyclerView fails with ClassCastException at this
      // assignment, not through the missing-view path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363841;
      AppCompatButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = 2131364187;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Every child was found, so the root is cast to ConstraintLayout and wrapped together with
      // them.
      return new RecyclerListBinding2((ConstraintLayout) rootView, titleText, leftButton,
          recyclerView, rightButton, emptyText);
    }
    // Runs only after a break, and id is the failed lookup. For example, when only that view is
    // absent, id is the emptyText id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
