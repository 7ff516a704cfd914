/*
 * Binds the bottomsheet_env layout, whose root is a LinearLayoutCompat, to three text views with
 * ids perf_textview, qa_textview and sandbox_textview. inflate creates the tree and delegates to
 * bind, which looks each id up in that order. bind either returns a binding holding all three
 * views or throws, naming the first one that is absent.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class BottomsheetEnvBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView perfTextview;

  @NonNull
  public final AppCompatTextView qaTextview;

  @NonNull
  public final AppCompatTextView sandboxTextview;

  private BottomsheetEnvBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView perfTextview, @NonNull AppCompatTextView qaTextview,
      @NonNull AppCompatTextView sandboxTextview) {
    this.rootView = rootView;
    this.perfTextview = perfTextview;
    this.qaTextview = qaTextview;
    this.sandboxTextview = sandboxTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the layout root itself; the root is
    // added to parent afterwards only if requested.
    View root = inflater.inflate(R.layout.bottomsheet_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEnvBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // For example, if qa_textview is missing, the break leaves id set to R.id.qa_textview and
    // sandbox_textview is never searched.
    missingId: {
      id = R.id.perf_textview;
      AppCompatTextView perfTextview = ViewBindings.findChildViewById(rootView, id);
      if (perfTextview == null) {
        break missingId;
      }

      id = R.id.qa_textview;
      AppCompatTextView qaTextview = ViewBindings.findChildViewById(rootView, id);
      if (qaTextview == null) {
        break missingId;
      }

      id = R.id.sandbox_textview;
      AppCompatTextView sandboxTextview = ViewBindings.findChildViewById(rootView, id);
      if (sandboxTextview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new BottomsheetEnvBinding((LinearLayoutCompat) rootView, perfTextview, qaTextview,
          sandboxTextview);
    }
    // Turns the id that stopped the search into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
