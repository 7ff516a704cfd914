/*
 * Binds a ConstraintLayout root holding two icons, a title and a subtitle text, and two
 * app-specific views. inflate creates the tree unattached and passes it to bind. bind finds all
 * six children in order and throws, naming the first missing id, before any binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.BagMailInnovationsView;
import com.talrador.drive.android.app.views.LabelInformationView;

public final class LabelInfoBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to ConstraintLayout. getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and non-null, because the constructor is reached only after each
   * lookup succeeds.
   */
  @NonNull
  public final BagMailInnovationsView bagMailInnovationsContainer;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LabelInformationView extraInfoView;

  /**
   * The constructor is private, so every instance passes through bind's checks. iconEnd and
   * iconStart share a type, so swapping them in the call would compile but bind the wrong images.
   */
  private LabelInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BagMailInnovationsView bagMailInnovationsContainer,
      @NonNull AppCompatImageView iconEnd, @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull LabelInformationView extraInfoView) {
    this.rootView = rootView;
    this.bagMailInnovationsContainer = bagMailInnovationsContainer;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.extraInfoView = extraInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. parent only supplies layout params unless
    // attachToParent triggers the addView below.
    View root = inflater.inflate(2131558856, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    missingId: {
      id = 2131362050;
      // The declared type applies the cast here. A child with this id but another class throws
      // ClassCastException rather than being reported as missing.
      BagMailInnovationsView bagMailInnovationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bagMailInnovationsContainer == null) {
        break missingId;
      }

      id = 2131362261;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = 2131362262;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = 2131362873;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362874;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363073;
      LabelInformationView extraInfoView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoView == null) {
        break missingId;
      }

      // Reached only when all six children are found. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LabelInfoBinding((ConstraintLayout) rootView, bagMailInnovationsContainer,
          iconEnd, iconStart, subtitleText, titleText, extraInfoView);
    }
    // For example, if only titleText is absent, the four earlier lookups succeed, id holds
    // titleText's value, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
