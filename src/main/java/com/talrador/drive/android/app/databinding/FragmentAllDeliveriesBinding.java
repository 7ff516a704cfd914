/*
 * Binds the all-deliveries fragment layout to typed fields: a toolbar and three linear-layout
 * containers under a LinearLayout root. inflate creates fragment_all_deliveries and passes the
 * root to bind. bind looks up the four IDs in turn and constructs the holder only if every one is
 * found. A missing view produces a NullPointerException naming its resource, so callers can rely
 * on every field being non-null.
 */
package com.talrador.drive.android.app.databinding;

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

public final class FragmentAllDeliveriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout deliveryContainer;

  @NonNull
  public final LinearLayout deliveryDetailContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in a different order from the field declarations, with secondContainer last;
   * bind passes its arguments in this parameter order, so any reorder here must be matched there.
   */
  private FragmentAllDeliveriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryContainer, @NonNull LinearLayout deliveryDetailContainer,
      @NonNull Toolbar toolbar,
      @NonNull LinearLayout secondContainer) {
    this.secondContainer = secondContainer;
    this.rootView = rootView;
    this.deliveryContainer = deliveryContainer;
    this.deliveryDetailContainer = deliveryDetailContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllDeliveriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching by hand afterwards keeps root as the
    // inflated layout, so bind receives it rather than the parent.
    View root = inflater.inflate(R.layout.fragment_all_deliveries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllDeliveriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_container;
      LinearLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.delivery_detail_container;
      LinearLayout deliveryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }


      // Checked last, so if the toolbar is also missing, the error names the toolbar rather than
      // this container.
      id = R.id.second_container;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }
      return new FragmentAllDeliveriesBinding((LinearLayout) rootView, deliveryContainer,
          deliveryDetailContainer, toolbar, secondContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
