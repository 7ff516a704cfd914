/*
 * Binds a screen whose root is a CoordinatorLayout to nine typed child views, among them a
 * MovableFloatingActionButton and an appcompat Toolbar. inflate creates the tree and passes the
 * returned root to bind. bind resolves each child below the root by id in sequence and constructs
 * the binding only after all nine are found. A missing child stops the sequence and raises an
 * exception carrying that view's resource name, so callers never hold a binding with unset fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.MovableFloatingActionButton;

public final class MainScreenBinding2 implements ViewBinding {
  /**
   * The root handed to bind, kept private and returned by getRoot with its CoordinatorLayout type.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppCompatImageView headerImage;

  @NonNull public final MovableFloatingActionButton fab;

  @NonNull public final ConstraintLayout bottomSheet;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatImageView avatarImage;

  @NonNull public final NestedScrollView contentScroll;

  @NonNull public final LinearLayoutCompat footerBar;

  @NonNull public final Toolbar toolbar;

  /**
   * Called only by bind after all nine lookups succeed, so every final field is non-null.
   */
  private MainScreenBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView headerImage, @NonNull MovableFloatingActionButton fab,
      @NonNull ConstraintLayout bottomSheet, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView avatarImage,
      @NonNull NestedScrollView contentScroll, @NonNull LinearLayoutCompat footerBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.fab = fab;
    this.bottomSheet = bottomSheet;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.contentScroll = contentScroll;
    this.footerBar = footerBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout parameters suited to it. Attaching waits for the
    // next step, so bind receives the layout root and not the parent.
    View root = inflater.inflate(2131558567, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding2 bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Any lookup that yields null breaks out of this block to the exception below. The return at
    // its end is the only other way out.
    missingId: {
      id = 2131362239;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131362240;
      // A view with this id that is not a MovableFloatingActionButton fails the implicit cast here
      // with ClassCastException, not through the missing-view path.
      MovableFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131362241;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = 2131362242;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362243;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362244;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363195;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = 2131363402;
      LinearLayoutCompat footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = 2131364173;
      // Toolbar here is the androidx.appcompat class from the imports, so a framework
      // android.widget.Toolbar with this id would fail the cast at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root throws ClassCastException after
      // the child lookups.
      return new MainScreenBinding2((CoordinatorLayout) rootView, headerImage, fab, bottomSheet,
          titleText, subtitleText, avatarImage, contentScroll, footerBar, toolbar);
    }
    // id still holds the value of the lookup that failed, and it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
