/*
 * Binds a filter screen layout with a ConstraintLayout root to sixteen typed view fields. inflate
 * creates the view tree and passes its root to bind, which resolves fifteen children by id in
 * order and takes formLayout directly from the root before constructing the binding. The first
 * missing child aborts with an exception naming that id. The id values looked up here for
 * searchInput, searchLayout, closeButton and backButton are the same values
 * SearchFilterBinding.bind uses for its search views and two image buttons.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FilterScreenBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot. It is the same object later stored in
   * formLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatButton applyButton;

  /**
   * Refers to the same object as rootView; it is a second name for the root, not a separate child.
   */
  @NonNull public final ConstraintLayout formLayout;

  @NonNull public final ChipGroup categoryGroup;

  @NonNull public final ChipGroup priceGroup;

  @NonNull public final TextInputEditText searchInput;

  @NonNull public final TextInputLayout searchLayout;

  @NonNull public final ScrollView scrollView;

  @NonNull public final LinearLayout resultsLayout;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatImageButton closeButton;

  @NonNull public final AppCompatImageButton backButton;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView summaryText;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup and no cast can
   * fail at its assignment.
   */
  @NonNull public final View divider;

  @NonNull public final MaterialButton confirmButton;

  @NonNull public final RelativeLayout emptyState;

  /**
   * Reached only from bind once every lookup has succeeded, so every field is non-null and fixed
   * afterwards.
   */
  private FilterScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull ConstraintLayout formLayout,
      @NonNull ChipGroup categoryGroup, @NonNull ChipGroup priceGroup,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchLayout,
      @NonNull ScrollView scrollView, @NonNull LinearLayout resultsLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView summaryText, @NonNull View divider,
      @NonNull MaterialButton confirmButton, @NonNull RelativeLayout emptyState) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.formLayout = formLayout;
    this.categoryGroup = categoryGroup;
    this.priceGroup = priceGroup;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.scrollView = scrollView;
    this.resultsLayout = resultsLayout;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.divider = divider;
    this.confirmButton = confirmButton;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root with the parent's layout parameters.
    // Attaching is left to the next step so the returned view is the layout root itself.
    View root = inflater.inflate(2131558566, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterScreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A break from any lookup below leaves this block and falls through to the exception. Only a
    // full set of views reaches the return.
    missingId: {
      // Lookups run in this order, and the exception names only the first id that is not found.
      id = 2131362176;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The root is taken as formLayout by a cast rather than a lookup, because findChildViewById
      // only searches below the root and would never match the root's own id. This step cannot
      // reach the missing-view path, but a root of another class throws ClassCastException here.
      ConstraintLayout formLayout = (ConstraintLayout) rootView;

      id = 2131362753;
      ChipGroup categoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryGroup == null) {
        break missingId;
      }

      id = 2131362754;
      ChipGroup priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = 2131362755;
      // The assignment casts the generic lookup result, so a view with this id that is not a
      // TextInputEditText throws ClassCastException instead of being reported as missing.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362756;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = 2131362757;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362758;
      LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayout == null) {
        break missingId;
      }

      id = 2131362765;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362768;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362770;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362774;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363196;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131363893;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131364021;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131364188;
      RelativeLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as formLayout, so both
      // fields end up referring to one object.
      return new FilterScreenBinding((ConstraintLayout) rootView, applyButton, formLayout,
          categoryGroup, priceGroup, searchInput, searchLayout, scrollView, resultsLayout,
          titleText, closeButton, backButton, subtitleText, summaryText, divider, confirmButton,
          emptyState);
    }
    // Resolves the id left by the failing lookup into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
