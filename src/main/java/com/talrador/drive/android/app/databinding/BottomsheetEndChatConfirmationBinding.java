/*
 * Gives typed access to the single ComposeView of the end-chat confirmation bottom sheet, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind, which returns a binding only if
 * that view is found and throws otherwise.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.bottomsheet_end_chat_confirmation file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetEndChatConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id compose_view_3; a layout without a view of that id makes bind throw.
   */
  @NonNull
  public final ComposeView composeView;

  private BottomsheetEndChatConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetEndChatConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEndChatConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind; when attachToParent is true,
    // root is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.bottomsheet_end_chat_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEndChatConfirmationBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    missingId: {
      id = R.id.compose_view_3;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new BottomsheetEndChatConfirmationBinding((ConstraintLayout) rootView, composeView);
    }
    // Only reached after the one lookup failed, so id here is always R.id.compose_view_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
