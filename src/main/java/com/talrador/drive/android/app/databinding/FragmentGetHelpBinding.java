/*
 * Holds typed references to the views of the fragment_get_help layout so callers reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from calling bind directly on a root that is already inflated. bind looks
 * up each required child by id in a fixed order and builds the object only when all fifteen are
 * found; otherwise it throws, naming the first id it could not find. Every field is final and set
 * once in the private constructor, so a binding stays tied to the view tree it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.MovableFloatingActionButton;

public final class FragmentGetHelpBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts it to
   * CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Kept as a plain View because bind requests it without a narrower type, so only View methods
   * are available without a cast.
   */
  @NonNull
  public final View bottomSheet;

  @NonNull
  public final MovableFloatingActionButton fab;

  @NonNull
  public final AppCompatImageView chatArrowImageview;

  @NonNull
  public final ConstraintLayout chatForAnswerConstraintlayout;

  @NonNull
  public final AppCompatTextView chatForAnswerHelperTextview;

  @NonNull
  public final AppCompatTextView chatForAnswerTextview;

  @NonNull
  public final AppCompatImageView chatImageview;

  @NonNull
  public final NestedScrollView mainScrollContainer;

  @NonNull
  public final LinearLayoutCompat nestedContainer;

  @NonNull
  public final AppCompatImageView searchArrowImageview;

  @NonNull
  public final ConstraintLayout searchForAnswerConstraintlayout;

  @NonNull
  public final AppCompatTextView searchForAnswerHelperTextview;

  @NonNull
  public final AppCompatTextView searchForAnswerTextview;

  @NonNull
  public final AppCompatImageView searchImageview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow bind's lookup order, with bottomSheet and fab last, which differs from the
   * field declaration order; a new view has to be added at the same position here and in bind's
   * constructor call.
   */
  private FragmentGetHelpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView chatArrowImageview,
      @NonNull ConstraintLayout chatForAnswerConstraintlayout,
      @NonNull AppCompatTextView chatForAnswerHelperTextview,
      @NonNull AppCompatTextView chatForAnswerTextview, @NonNull AppCompatImageView chatImageview,
      @NonNull NestedScrollView mainScrollContainer,
      @NonNull LinearLayoutCompat nestedContainer,
      @NonNull AppCompatImageView searchArrowImageview,
      @NonNull ConstraintLayout searchForAnswerConstraintlayout,
      @NonNull AppCompatTextView searchForAnswerHelperTextview,
      @NonNull AppCompatTextView searchForAnswerTextview,
      @NonNull AppCompatImageView searchImageview, @NonNull Toolbar toolbar,
      @NonNull View bottomSheet,
      @NonNull MovableFloatingActionButton fab) {
    this.bottomSheet = bottomSheet;
    this.fab = fab;
    this.rootView = rootView;
    this.chatArrowImageview = chatArrowImageview;
    this.chatForAnswerConstraintlayout = chatForAnswerConstraintlayout;
    this.chatForAnswerHelperTextview = chatForAnswerHelperTextview;
    this.chatForAnswerTextview = chatForAnswerTextview;
    this.chatImageview = chatImageview;
    this.mainScrollContainer = mainScrollContainer;
    this.nestedContainer = nestedContainer;
    this.searchArrowImageview = searchArrowImageview;
    this.searchForAnswerConstraintlayout = searchForAnswerConstraintlayout;
    this.searchForAnswerHelperTextview = searchForAnswerHelperTextview;
    this.searchForAnswerTextview = searchForAnswerTextview;
    this.searchImageview = searchImageview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout parameters are not resolved against any container
   * and the returned tree is unattached.
   */
  @NonNull
  public static FragmentGetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches itself; inflating with true would return
    // parent instead of the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_get_help, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout; the lookups search beneath rootView, and the
   * final cast requires rootView itself to be a CoordinatorLayout.
   */
  @NonNull
  public static FragmentGetHelpBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id still holds the id that
      // failed; for example, if chat_imageview is absent, the four views before it are found, id
      // ends as R.id.chat_imageview, and the message reports that resource.
      id = R.id.chat_arrow_imageview;
      AppCompatImageView chatArrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (chatArrowImageview == null) {
        break missingId;
      }

      id = R.id.chat_for_answer_constraintlayout;
      ConstraintLayout chatForAnswerConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (chatForAnswerConstraintlayout == null) {
        break missingId;
      }

      id = R.id.chat_for_answer_helper_textview;
      AppCompatTextView chatForAnswerHelperTextview = ViewBindings.findChildViewById(rootView, id);
      if (chatForAnswerHelperTextview == null) {
        break missingId;
      }

      id = R.id.chat_for_answer_textview;
      AppCompatTextView chatForAnswerTextview = ViewBindings.findChildViewById(rootView, id);
      if (chatForAnswerTextview == null) {
        break missingId;
      }

      id = R.id.chat_imageview;
      AppCompatImageView chatImageview = ViewBindings.findChildViewById(rootView, id);
      if (chatImageview == null) {
        break missingId;
      }

      id = R.id.main_scroll_container;
      NestedScrollView mainScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollContainer == null) {
        break missingId;
      }

      id = R.id.nested_container;
      LinearLayoutCompat nestedContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedContainer == null) {
        break missingId;
      }

      id = R.id.search_arrow_imageview;
      AppCompatImageView searchArrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchArrowImageview == null) {
        break missingId;
      }

      id = R.id.search_for_answer_constraintlayout;
      ConstraintLayout searchForAnswerConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchForAnswerConstraintlayout == null) {
        break missingId;
      }

      id = R.id.search_for_answer_helper_textview;
      AppCompatTextView searchForAnswerHelperTextview = ViewBindings.findChildViewById(rootView, id);
      if (searchForAnswerHelperTextview == null) {
        break missingId;
      }

      id = R.id.search_for_answer_textview;
      AppCompatTextView searchForAnswerTextview = ViewBindings.findChildViewById(rootView, id);
      if (searchForAnswerTextview == null) {
        break missingId;
      }

      id = R.id.search_imageview;
      AppCompatImageView searchImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchImageview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }


      // bottomSheet and fab are checked last, so their absence is reported only after every other
      // view has been found.
      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.fab;
      MovableFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups returned non-null; an unlisted view type for the
      // root fails here with a ClassCastException rather than the missing-view message.
      return new FragmentGetHelpBinding((CoordinatorLayout) rootView, chatArrowImageview,
          chatForAnswerConstraintlayout, chatForAnswerHelperTextview, chatForAnswerTextview,
          chatImageview, mainScrollContainer, nestedContainer, searchArrowImageview,
          searchForAnswerConstraintlayout, searchForAnswerHelperTextview, searchForAnswerTextview,
          searchImageview, toolbar, bottomSheet, fab);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as a name
    // ending in id/fab, so the error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout lacking any required view fails at bind time
    // instead of leaving a null field to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
