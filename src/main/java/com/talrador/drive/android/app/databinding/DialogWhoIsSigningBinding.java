/*
 * Binds the views of the who-is-signing dialog layout to typed fields, so callers can reach them
 * without their own ID lookups. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or they call bind directly on a root inflated elsewhere. bind resolves
 * every required child by ID and then either builds the holder or throws, naming the first ID it
 * could not find. All fields are final and set once in the private constructor, so a binding
 * refers to one view tree for its whole life.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class DialogWhoIsSigningBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts the given view to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogWhoIsSigningNoOneHereLinearlayout;

  @NonNull
  public final LinearLayout dialogWhoIsSigningRecipientLinearlayout;

  @NonNull
  public final TextView dialogWhoIsSigningRecipientTextview;

  @NonNull
  public final LinearLayout dialogWhoIsSigningSomeoneElseLinearlayout;

  private DialogWhoIsSigningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogWhoIsSigningNoOneHereLinearlayout,
      @NonNull LinearLayout dialogWhoIsSigningRecipientLinearlayout,
      @NonNull TextView dialogWhoIsSigningRecipientTextview,
      @NonNull LinearLayout dialogWhoIsSigningSomeoneElseLinearlayout) {
    this.rootView = rootView;
    this.dialogWhoIsSigningNoOneHereLinearlayout = dialogWhoIsSigningNoOneHereLinearlayout;
    this.dialogWhoIsSigningRecipientLinearlayout = dialogWhoIsSigningRecipientLinearlayout;
    this.dialogWhoIsSigningRecipientTextview = dialogWhoIsSigningRecipientTextview;
    this.dialogWhoIsSigningSomeoneElseLinearlayout = dialogWhoIsSigningSomeoneElseLinearlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhoIsSigningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhoIsSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the call returns the layout's own
    // root rather than the parent, while the parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_who_is_signing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhoIsSigningBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view. For example, if the recipient TextView is absent, the block exits at that
    // check and id still holds R.id.dialog_who_is_signing_recipient_textview for the error
    // message.
    missingId: {
      id = R.id.dialog_who_is_signing_no_one_here_linearlayout;
      LinearLayout dialogWhoIsSigningNoOneHereLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogWhoIsSigningNoOneHereLinearlayout == null) {
        break missingId;
      }

      id = R.id.dialog_who_is_signing_recipient_linearlayout;
      LinearLayout dialogWhoIsSigningRecipientLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogWhoIsSigningRecipientLinearlayout == null) {
        break missingId;
      }

      id = R.id.dialog_who_is_signing_recipient_textview;
      TextView dialogWhoIsSigningRecipientTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogWhoIsSigningRecipientTextview == null) {
        break missingId;
      }

      id = R.id.dialog_who_is_signing_someone_else_linearlayout;
      LinearLayout dialogWhoIsSigningSomeoneElseLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogWhoIsSigningSomeoneElseLinearlayout == null) {
        break missingId;
      }

      return new DialogWhoIsSigningBinding((LinearLayout) rootView,
          dialogWhoIsSigningNoOneHereLinearlayout, dialogWhoIsSigningRecipientLinearlayout,
          dialogWhoIsSigningRecipientTextview, dialogWhoIsSigningSomeoneElseLinearlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
