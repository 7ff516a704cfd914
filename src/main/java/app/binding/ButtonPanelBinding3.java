/*
 * Gives typed access to a ConstraintLayout panel holding two buttons, an icon, and title and
 * subtitle text views. inflate creates the layout and defers to bind, which resolves the five
 * children in declaration order. The first child that is absent ends the search with a
 * NullPointerException naming its resource. A successful bind yields an immutable holder whose
 * getRoot returns the same root view that was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subtitle;

  private ButtonPanelBinding3(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull TextView titleText,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatImageView icon,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the layout's root because attachToRoot is false. Attaching afterwards,
    // when asked, keeps that root as the value handed to bind.
    View root = inflater.inflate(2131558558, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131362287;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException on assignment instead of taking the missing-view path.
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362662;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362883;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362997;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363595;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ButtonPanelBinding3((ConstraintLayout) rootView, primaryButton, titleText,
          secondaryButton, icon, subtitle);
    }
    // id still holds the lookup that broke out of the block. For example, a missing subtitle
    // leaves id at the value set in the fifth step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
