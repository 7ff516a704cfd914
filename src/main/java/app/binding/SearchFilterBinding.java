/*
 * Binds a search-and-filter layout rooted in a LinearLayoutCompat to fourteen typed child views.
 * inflate inflates the layout and passes the root to bind, which looks up each child by id in a
 * fixed sequence and builds the binding only when every lookup succeeds. The first absent view
 * ends the sequence with an exception naming its resource. The id values for searchInput,
 * searchLayout, clearButton and filterButton match those FilterScreenBinding.bind uses for
 * searchInput, searchLayout, closeButton and backButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchFilterBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot, typed as LinearLayoutCompat.
   */
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final ChipGroup chipGroup;

  @NonNull public final AppCompatTextView headerText;

  /**
   * Plain View type, so any view class with this id passes the lookup without a cast failure.
   */
  @NonNull public final View divider;

  @NonNull public final TextInputEditText searchInput;

  @NonNull public final TextInputLayout searchLayout;

  @NonNull public final AppCompatImageButton clearButton;

  @NonNull public final AppCompatImageButton filterButton;

  @NonNull public final AppCompatTextView countText;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final MaterialButton applyButton;

  @NonNull public final MaterialButton resetButton;

  @NonNull public final LinearLayoutCompat buttonBar;

  @NonNull public final RelativeLayout emptyState;

  @NonNull public final AppCompatTextView footerText;

  /**
   * Only bind calls this, after all fourteen lookups succeed, so no field is ever null.
   */
  private SearchFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChipGroup chipGroup, @NonNull AppCompatTextView headerText,
      @NonNull View divider, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchLayout, @NonNull AppCompatImageButton clearButton,
      @NonNull AppCompatImageButton filterButton, @NonNull AppCompatTextView countText,
      @NonNull LinearLayout contentLayout, @NonNull MaterialButton applyButton,
      @NonNull MaterialButton resetButton, @NonNull LinearLayoutCompat buttonBar,
      @NonNull RelativeLayout emptyState, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.headerText = headerText;
    this.divider = divider;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.clearButton = clearButton;
    this.filterButton = filterButton;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.buttonBar = buttonBar;
    this.emptyState = emptyState;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters, while attachToRoot false makes inflate
    // return the layout root for bind.
    View root = inflater.inflate(2131558450, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A break from any failed lookup skips the return and lands on the exception after this block.
    missingId: {
      // Views are checked in this order, and only the first one missing is reported.
      id = 2131362269;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = 2131362291;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362618;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362755;
      // This id value is also looked up for searchInput in FilterScreenBinding.bind.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362756;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = 2131362768;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131362770;
      AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = 2131362948;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363399;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131364023;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = 2131364025;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = 2131364032;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = 2131364129;
      RelativeLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = 2131364353;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; another root class throws ClassCastException
      // after every child has been found.
      return new SearchFilterBinding((LinearLayoutCompat) rootView, chipGroup, headerText, divider,
          searchInput, searchLayout, clearButton, filterButton, countText, contentLayout,
          applyButton, resetButton, buttonBar, emptyState, footerText);
    }
    // Turns the id of the failed lookup into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
