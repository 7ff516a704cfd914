/*
 * Binds a large list-item layout rooted at a ConstraintLayout. It holds title, subtitle and date
 * text; left, right, badge, status and action icons; three label value texts; a nested
 * RecyclerView, a progress bar and a divider; and a group of action views for photo errors,
 * loading states and completion. inflate creates the tree and hands it to bind. bind resolves
 * twenty-six children one by one and builds the binding only when all are present; otherwise it
 * throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.LabelInformationView;

public final class ListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields from here through completedIndicator are found in the second half of bind, through
   * R.id constants, after all the other children.
   */
  @NonNull
  public final AppCompatTextView actionBodyPhotoError;

  @NonNull
  public final AppCompatImageView actionBodyPhotoErrorIcon;

  /**
   * This ProgressBar and actionStatusIconLoading each come from their own lookup, separate from
   * the progressBar field further down.
   */
  @NonNull
  public final ProgressBar actionBodyPhotoLoading;

  @NonNull
  public final AppCompatImageView actionStatusIcon;

  @NonNull
  public final ProgressBar actionStatusIconLoading;

  @NonNull
  public final View actionStatusIconOverlay;

  @NonNull
  public final AppCompatTextView actionSubtitle;

  @NonNull
  public final AppCompatTextView photoIqsMessageView;

  @NonNull
  public final AppCompatImageView completedIndicator;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * labelInfo is the only field of the app's own view type. bind finds it like the others and does
   * no further setup on it.
   */
  @NonNull
  public final LabelInformationView labelInfo;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final AppCompatTextView labelValue1;

  @NonNull
  public final AppCompatTextView labelValue2;

  @NonNull
  public final AppCompatTextView labelValue3;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This class only locates the RecyclerView and sets no adapter or layout manager on it, so the
   * caller must configure it before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Twenty-seven parameters, many of the same type. bind must pass them in exactly this order,
   * because the compiler cannot catch two AppCompatTextView or AppCompatImageView arguments being
   * swapped.
   */
  private ListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull AppCompatImageView actionIcon, @NonNull AppCompatImageView badgeIcon,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull LabelInformationView labelInfo,
      @NonNull AppCompatTextView labelTitle, @NonNull AppCompatTextView labelValue1,
      @NonNull AppCompatTextView labelValue2, @NonNull AppCompatTextView labelValue3,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView actionBodyPhotoError,
      @NonNull AppCompatImageView actionBodyPhotoErrorIcon,
      @NonNull ProgressBar actionBodyPhotoLoading,
      @NonNull AppCompatImageView actionStatusIcon,
      @NonNull ProgressBar actionStatusIconLoading,
      @NonNull View actionStatusIconOverlay,
      @NonNull AppCompatTextView actionSubtitle,
      @NonNull AppCompatTextView photoIqsMessageView,
      @NonNull AppCompatImageView completedIndicator) {
    // The assignments follow neither the field order nor the parameter order. This has no effect,
    // because each field is written exactly once from its matching parameter.
    this.actionBodyPhotoError = actionBodyPhotoError;
    this.actionBodyPhotoErrorIcon = actionBodyPhotoErrorIcon;
    this.actionBodyPhotoLoading = actionBodyPhotoLoading;
    this.actionStatusIcon = actionStatusIcon;
    this.actionStatusIconLoading = actionStatusIconLoading;
    this.actionStatusIconOverlay = actionStatusIconOverlay;
    this.actionSubtitle = actionSubtitle;
    this.photoIqsMessageView = photoIqsMessageView;
    this.completedIndicator = completedIndicator;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.actionIcon = actionIcon;
    this.badgeIcon = badgeIcon;
    this.dateText = dateText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.labelInfo = labelInfo;
    this.labelTitle = labelTitle;
    this.labelValue1 = labelValue1;
    this.labelValue2 = labelValue2;
    this.labelValue3 = labelValue3;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Returns the root that bind got by casting the view it was given, not by a separate lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null when attachToParent is false; the inflated root then gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only provides layout parameters. addView
    // below attaches on request and then requires a non-null parent.
    View root = inflater.inflate(2131558819, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // The first seventeen lookups use numeric IDs and the last nine use R.id constants. All follow
    // the same pattern: set id, search, and break out on null.
    missingId: {
      id = 2131361870;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361871;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131361872;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = 2131361873;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131361874;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131361878;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131361885;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131361886;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131361887;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = 2131361888;
      LabelInformationView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = 2131361889;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = 2131361891;
      AppCompatTextView labelValue1 = ViewBindings.findChildViewById(rootView, id);
      if (labelValue1 == null) {
        break missingId;
      }

      id = 2131361892;
      AppCompatTextView labelValue2 = ViewBindings.findChildViewById(rootView, id);
      if (labelValue2 == null) {
        break missingId;
      }

      id = 2131361893;
      AppCompatTextView labelValue3 = ViewBindings.findChildViewById(rootView, id);
      if (labelValue3 == null) {
        break missingId;
      }

      id = 2131362049;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363561;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363893;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }


      // From here on each lookup uses a named R.id constant. A missing view still leaves its
      // integer value in id, which getResourceName below maps back to the entry name.
      id = R.id.action_body_photo_error;
      AppCompatTextView actionBodyPhotoError = ViewBindings.findChildViewById(rootView, id);
      if (actionBodyPhotoError == null) {
        break missingId;
      }

      id = R.id.action_body_photo_error_icon;
      AppCompatImageView actionBodyPhotoErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionBodyPhotoErrorIcon == null) {
        break missingId;
      }

      id = R.id.action_body_photo_loading;
      ProgressBar actionBodyPhotoLoading = ViewBindings.findChildViewById(rootView, id);
      if (actionBodyPhotoLoading == null) {
        break missingId;
      }

      id = R.id.action_status_icon;
      AppCompatImageView actionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionStatusIcon == null) {
        break missingId;
      }

      id = R.id.action_status_icon_loading;
      ProgressBar actionStatusIconLoading = ViewBindings.findChildViewById(rootView, id);
      if (actionStatusIconLoading == null) {
        break missingId;
      }

      id = R.id.action_status_icon_overlay;
      View actionStatusIconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (actionStatusIconOverlay == null) {
        break missingId;
      }

      id = R.id.action_subtitle;
      AppCompatTextView actionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (actionSubtitle == null) {
        break missingId;
      }

      id = R.id.photo_iqs_message_view;
      AppCompatTextView photoIqsMessageView = ViewBindings.findChildViewById(rootView, id);
      if (photoIqsMessageView == null) {
        break missingId;
      }

      // completedIndicator is the last check, so the constructor call below is reached only when
      // all twenty-six children were found.
      id = R.id.completed_indicator;
      AppCompatImageView completedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (completedIndicator == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, not the lookup order. rootView is cast
      // to ConstraintLayout here and throws ClassCastException if the layout root is of another
      // type.
      return new ListDetailBinding((ConstraintLayout) rootView, contentLayout, divider, actionIcon,
          badgeIcon, dateText, iconLeft, iconRight, labelInfo, labelTitle, labelValue1, labelValue2,
          labelValue3, progressBar, recyclerView, statusIcon, subtitleText, titleText, actionBodyPhotoError, actionBodyPhotoErrorIcon, actionBodyPhotoLoading, actionStatusIcon, actionStatusIconLoading, actionStatusIconOverlay, actionSubtitle, photoIqsMessageView, completedIndicator);
    }
    // Example: if photoIqsMessageView is absent, id still equals R.id.photo_iqs_message_view from
    // the preceding step, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
