/*
 * Binds a LinearLayout-rooted layout with a toolbar, a heading row with a switch, a text view and
 * a RadioGroup with three MaterialRadioButton options. inflate builds the tree and passes it to
 * bind; bind finds each required child, reports the first missing id through a
 * NullPointerException, and otherwise stores all references in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton firstOption;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final MaterialRadioButton secondOption;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final MaterialRadioButton thirdOption;

  @NonNull
  public final LinearLayoutCompat topDeliveriesHeading;

  @NonNull
  public final SwitchCompat topDeliveriesToggle;

  @NonNull
  public final Toolbar topToolbar;

  private RadioOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton firstOption, @NonNull RadioGroup optionGroup,
      @NonNull MaterialRadioButton secondOption, @NonNull AppCompatTextView textView21,
      @NonNull MaterialRadioButton thirdOption, @NonNull LinearLayoutCompat topDeliveriesHeading,
      @NonNull SwitchCompat topDeliveriesToggle, @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.optionGroup = optionGroup;
    this.secondOption = secondOption;
    this.textView21 = textView21;
    this.thirdOption = thirdOption;
    this.topDeliveriesHeading = topDeliveriesHeading;
    this.topDeliveriesToggle = topDeliveriesToggle;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; attaching to parent,
    // when requested, is done afterwards.
    View root = inflater.inflate(2131558551, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each option is searched for under the root, not through optionGroup, so bind does not
      // check that the three buttons actually sit inside the group.
      id = 2131362026;
      MaterialRadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = 2131362299;
      // The group is required and held as its own field, and callers can read the checked option
      // from it rather than from the individual buttons.
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = 2131362502;
      MaterialRadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = 2131363114;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = 2131363414;
      MaterialRadioButton thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = 2131363658;
      LinearLayoutCompat topDeliveriesHeading = ViewBindings.findChildViewById(rootView, id);
      if (topDeliveriesHeading == null) {
        break missingId;
      }

      // Found separately from topDeliveriesHeading, so the switch does not have to be a child of
      // that heading row for bind to succeed.
      id = 2131363659;
      SwitchCompat topDeliveriesToggle = ViewBindings.findChildViewById(rootView, id);
      if (topDeliveriesToggle == null) {
        break missingId;
      }

      // Uses the same literal id as the toolbar lookup in InstantPayBinding; an id only needs to
      // be unique within the tree being searched.
      id = 2131364173;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root must be an android.widget.LinearLayout or a subclass of it, otherwise the cast
      // throws ClassCastException after every child was found.
      return new RadioOptionsBinding((LinearLayout) rootView, firstOption, optionGroup,
          secondOption, textView21, thirdOption, topDeliveriesHeading, topDeliveriesToggle,
          topToolbar);
    }
    // Reached only through a break, with id holding the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
