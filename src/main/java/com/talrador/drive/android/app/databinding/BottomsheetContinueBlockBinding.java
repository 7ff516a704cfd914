/*
 * Binds the bottomsheet_continue_block layout: inflate delegates to bind, which requires three
 * views under the LinearLayoutCompat root and stores them through a private constructor. If any of
 * the three is absent, no binding is returned.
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

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

/**
 * <p> Automatically generated binding object for the R.layout.bottomsheet_continue_block file. Will
 * be used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetContinueBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton continueDrivingButton;

  @NonNull
  public final AppCompatButton endBlockButton;

  @NonNull
  public final AppCompatTextView endTimeText;

  /**
   * No parent is given, so the caller attaches getRoot() where it is needed.
   */
  @NonNull
  public static BottomsheetContinueBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static BottomsheetContinueBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.bottomsheet_continue_block, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The three lookups share one id variable, so a break leaves it naming the first missing view.
   * If end_block_button is absent, that id is reported and end_time_text is never searched.
   */
  @NonNull
  public static BottomsheetContinueBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continue_driving_button;
      MaterialButton continueDrivingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueDrivingButton == null) {
        break missingId;
      }

      id = R.id.end_block_button;
      AppCompatButton endBlockButton = ViewBindings.findChildViewById(rootView, id);
      if (endBlockButton == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      AppCompatTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      return new BottomsheetContinueBlockBinding((LinearLayoutCompat) rootView,
          continueDrivingButton, endBlockButton, endTimeText);
    }
    // The resource name, rather than the number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so only bind, after its null checks, can create a binding.
   */
  private BottomsheetContinueBlockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton continueDrivingButton, @NonNull AppCompatButton endBlockButton,
      @NonNull AppCompatTextView endTimeText) {
    this.rootView = rootView;
    this.continueDrivingButton = continueDrivingButton;
    this.endBlockButton = endBlockButton;
    this.endTimeText = endTimeText;
  }
}
