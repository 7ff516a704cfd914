/*
 * Binds the bottomsheet_contact layout: inflate passes its view to bind, which finds eight
 * required views under the LinearLayoutCompat root and gives them to a private constructor. The
 * call row and the message row each contribute a container, an icon and a label, and the name and
 * number labels complete the set. The binding is immutable once built, and a missing view stops
 * construction with an exception naming it.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Automatically generated binding object for the R.layout.bottomsheet_contact file. Will be used
 * to access View elements on the inflated layout. </p>
 */
public final class BottomsheetContactBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayoutCompat, so a layout with a
   * different root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat callHorizontalLayout;

  @NonNull
  public final AppCompatTextView callTextview;

  @NonNull
  public final LinearLayoutCompat messageHorizontalLayout;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final AppCompatTextView messageTextview;

  @NonNull
  public final AppCompatTextView nameTextview;

  @NonNull
  public final AppCompatTextView numberTextview;

  @NonNull
  public final AppCompatImageView phoneIcon;

  /**
   * Inflates with no parent, leaving the root's parent layout attributes unapplied until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static BottomsheetContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches; addView does it afterwards, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static BottomsheetContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.bottomsheet_contact, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Views are looked up in alphabetical id order, with id updated before each search, so the first
   * absent id is the one reported. If message_icon and phone_icon are both missing, the error
   * names message_icon because it is checked fourth and phone_icon last.
   */
  @NonNull
  public static BottomsheetContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_horizontal_layout;
      LinearLayoutCompat callHorizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (callHorizontalLayout == null) {
        break missingId;
      }

      id = R.id.call_textview;
      AppCompatTextView callTextview = ViewBindings.findChildViewById(rootView, id);
      if (callTextview == null) {
        break missingId;
      }

      id = R.id.message_horizontal_layout;
      LinearLayoutCompat messageHorizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageHorizontalLayout == null) {
        break missingId;
      }

      id = R.id.message_icon;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_textview;
      AppCompatTextView messageTextview = ViewBindings.findChildViewById(rootView, id);
      if (messageTextview == null) {
        break missingId;
      }

      id = R.id.name_textview;
      AppCompatTextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.number_textview;
      AppCompatTextView numberTextview = ViewBindings.findChildViewById(rootView, id);
      if (numberTextview == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      AppCompatImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      // messageTextview, nameTextview and numberTextview are adjacent AppCompatTextView arguments,
      // so a swap among them compiles but shows text in the wrong label.
      return new BottomsheetContactBinding((LinearLayoutCompat) rootView, callHorizontalLayout,
          callTextview, messageHorizontalLayout, messageIcon, messageTextview, nameTextview,
          numberTextview, phoneIcon);
    }
    // Runs only when the labelled block was left by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so only bind, after its null checks, can create a binding; the fields are final and
   * set exactly once.
   */
  private BottomsheetContactBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat callHorizontalLayout, @NonNull AppCompatTextView callTextview,
      @NonNull LinearLayoutCompat messageHorizontalLayout, @NonNull AppCompatImageView messageIcon,
      @NonNull AppCompatTextView messageTextview, @NonNull AppCompatTextView nameTextview,
      @NonNull AppCompatTextView numberTextview, @NonNull AppCompatImageView phoneIcon) {
    this.rootView = rootView;
    this.callHorizontalLayout = callHorizontalLayout;
    this.callTextview = callTextview;
    this.messageHorizontalLayout = messageHorizontalLayout;
    this.messageIcon = messageIcon;
    this.messageTextview = messageTextview;
    this.nameTextview = nameTextview;
    this.numberTextview = numberTextview;
    this.phoneIcon = phoneIcon;
  }
}
