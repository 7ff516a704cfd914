/*
 * Binds the stop-info bottom-sheet layout and exposes its button and three text views as final
 * fields. inflate inflates the layout and passes the root to bind. bind looks up the four ids in
 * turn and either returns a fully populated instance or throws, naming the first id it could not
 * find.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class BottomsheetStopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final AppCompatTextView stopInfoBodyTextview;

  @NonNull
  public final AppCompatTextView stopInfoBusinessNameTextview;

  @NonNull
  public final AppCompatTextView stopInfoTextview;

  /**
   * Private; only bind calls it, after all four lookups have returned non-null views.
   */
  private BottomsheetStopInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton gotItButton, @NonNull AppCompatTextView stopInfoBodyTextview,
      @NonNull AppCompatTextView stopInfoBusinessNameTextview,
      @NonNull AppCompatTextView stopInfoTextview) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.stopInfoBodyTextview = stopInfoBodyTextview;
    this.stopInfoBusinessNameTextview = stopInfoBusinessNameTextview;
    this.stopInfoTextview = stopInfoTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetStopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetStopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the inflated root; when attachToParent is
    // true, addView attaches it instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_stop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetStopInfoBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block and leaves id set to that view's id for the message
    // below; a run where every lookup succeeds returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.got_it_button;
      AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.stop_info_body_textview;
      AppCompatTextView stopInfoBodyTextview = ViewBindings.findChildViewById(rootView, id);
      if (stopInfoBodyTextview == null) {
        break missingId;
      }

      id = R.id.stop_info_business_name_textview;
      AppCompatTextView stopInfoBusinessNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (stopInfoBusinessNameTextview == null) {
        break missingId;
      }

      id = R.id.stop_info_textview;
      AppCompatTextView stopInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (stopInfoTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayoutCompat.
      return new BottomsheetStopInfoBinding((LinearLayoutCompat) rootView, gotItButton,
          stopInfoBodyTextview, stopInfoBusinessNameTextview, stopInfoTextview);
    }
    // A missing stop_info_textview, for instance, gives a message ending in the full resource name
    // of R.id.stop_info_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
