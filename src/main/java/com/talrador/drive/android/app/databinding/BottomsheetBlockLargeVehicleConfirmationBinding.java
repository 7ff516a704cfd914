/*
 * Inflates or binds the large-vehicle confirmation bottom sheet and holds its ConstraintLayout
 * root and the ComposeView the sheet's content is set on. Both inflate overloads end in bind,
 * which finds the compose view by id and builds the binding through the private constructor. As a
 * result, every instance holds a view that was found.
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
 * <p> Binding object for the R.layout.bottomsheet_block_large_vehicle_confirmation file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetBlockLargeVehicleConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeBottomSheetContainer;

  private BottomsheetBlockLargeVehicleConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeBottomSheetContainer) {
    this.rootView = rootView;
    this.composeBottomSheetContainer = composeBottomSheetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBlockLargeVehicleConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBlockLargeVehicleConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added below when asked, so bind always receives
    // the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.bottomsheet_block_large_vehicle_confirmation, parent, false);
    // With attachToParent true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBlockLargeVehicleConfirmationBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // A missing view breaks out of this block, past the return, to the throw.
    missingId: {
      id = R.id.compose_bottom_sheet_container;
      ComposeView composeBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeBottomSheetContainer == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails this cast.
      return new BottomsheetBlockLargeVehicleConfirmationBinding((ConstraintLayout) rootView, composeBottomSheetContainer);
    }
    // getResourceName gives the full "package:type/name" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
