package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.bottomsheet_colorado file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetColoradoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView basePay;

  @NonNull
  public final AppCompatTextView totalPay;

  @NonNull
  public final AppCompatTextView totalTips;

  @NonNull
  public final AppCompatButton closeButton;

  private BottomsheetColoradoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView basePay, @NonNull AppCompatTextView totalPay, @NonNull AppCompatTextView totalTips, @NonNull AppCompatButton closeButton) {
    this.rootView = rootView;
    this.basePay = basePay;
    this.totalPay = totalPay;
    this.totalTips = totalTips;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetColoradoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetColoradoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_colorado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetColoradoBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    missingId: {
      id = R.id.base_pay;
      AppCompatTextView basePay = ViewBindings.findChildViewById(rootView, id);
      if (basePay == null) {
        break missingId;
      }

      id = R.id.total_pay;
      AppCompatTextView totalPay = ViewBindings.findChildViewById(rootView, id);
      if (totalPay == null) {
        break missingId;
      }

      id = R.id.total_tips;
      AppCompatTextView totalTips = ViewBindings.findChildViewById(rootView, id);
      if (totalTips == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new BottomsheetColoradoBinding((LinearLayout) rootView, basePay, totalPay, totalTips, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
