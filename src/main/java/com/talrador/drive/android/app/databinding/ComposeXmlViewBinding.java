/*
 * Gives typed access to the ComposeView held in the compose_xml_view layout under its
 * ConstraintLayout root. Both inflate overloads end in bind, which requires that view by id and
 * throws otherwise, so composeBlockGigSuspension is never null on a returned binding.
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
 * <p> Binding object for the R.layout.compose_xml_view file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class ComposeXmlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.compose_block_gig_suspension, the only child this binding requires.
   */
  @NonNull
  public final ComposeView composeBlockGigSuspension;

  private ComposeXmlViewBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeBlockGigSuspension) {
    this.rootView = rootView;
    this.composeBlockGigSuspension = composeBlockGigSuspension;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeXmlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeXmlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root that bind casts; it is added to
    // parent afterwards only when attachToParent is true, requiring a non-null parent.
    View root = inflater.inflate(R.layout.compose_xml_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeXmlViewBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // A missing view breaks out with id still R.id.compose_block_gig_suspension, and the code
    // after the block turns that into the exception message.
    missingId: {
      id = R.id.compose_block_gig_suspension;
      ComposeView composeBlockGigSuspension = ViewBindings.findChildViewById(rootView, id);
      if (composeBlockGigSuspension == null) {
        break missingId;
      }

      return new ComposeXmlViewBinding((ConstraintLayout) rootView, composeBlockGigSuspension);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
