/*
 * Holds typed references to the views of one inflated layout whose root is a ScrollView, so
 * callers can reach the app bar, toolbar, chip row, labels, icons and custom views without
 * repeated ID lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes its root to bind, or from bind directly on a view that is already inflated. bind looks up
 * each required child by resource ID in a fixed order and throws as soon as one is absent, so a
 * constructed binding never holds a null view. The instance only stores references and keeps no
 * other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talrador.drive.android.app.views.BagMailInnovationsView;
import com.talrador.drive.android.app.views.LabelInformationView;

/**
 * Implements the ViewBinding contract, whose getRoot exposes the inflated tree; every field is
 * final and set once by the private constructor, so one binding describes one view tree for its
 * whole life.
 */
public final class BagMailDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in contentScroll as
   * well.
   */
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BagMailInnovationsView bagMailView;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final LinearLayout chipRow;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final AppCompatTextView detailOne;

  @NonNull
  public final AppCompatTextView detailTwo;

  /**
   * This is a nested binding object rather than a view: bind finds the included view by ID and
   * builds this object from it with ItemBinding.bind.
   */
  @NonNull
  public final ItemBinding includedLayout;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final LabelInformationView infoView;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final AppCompatTextView footerOne;

  @NonNull
  public final AppCompatTextView footerTwo;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayoutCompat sectionTwo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only copies references.
   */
  private BagMailDetailBinding(@NonNull ScrollView rootView, @NonNull AppBarLayout appBar,
      @NonNull BagMailInnovationsView bagMailView, @NonNull ScrollView contentScroll,
      @NonNull HorizontalScrollView chipScroll, @NonNull LinearLayout chipRow,
      @NonNull LinearLayout detailRow, @NonNull AppCompatTextView detailOne,
      @NonNull AppCompatTextView detailTwo, @NonNull ItemBinding includedLayout,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatTextView labelFive, @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelSix,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelTwo,
      @NonNull LabelInformationView infoView, @NonNull AppCompatTextView valueTwo,
      @NonNull AppCompatTextView footerOne, @NonNull AppCompatTextView footerTwo,
      @NonNull AppCompatTextView valueOne, @NonNull Toolbar toolbar,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayoutCompat sectionTwo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bagMailView = bagMailView;
    this.contentScroll = contentScroll;
    this.chipScroll = chipScroll;
    this.chipRow = chipRow;
    this.detailRow = detailRow;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.includedLayout = includedLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.infoView = infoView;
    this.valueTwo = valueTwo;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
    this.valueOne = valueOne;
    this.toolbar = toolbar;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BagMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root. With true the inflater would
    // return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(2131558534, parent, false);
    // With attachToParent true a null parent throws at addView. With false, parent only supplies
    // layout parameters to the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the root of this layout: it is cast to ScrollView, so a root of another
   * type throws ClassCastException, and every child is searched for beneath it.
   */
  @NonNull
  public static BagMailDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first missing view.
    int id;
    // Labelled block: a successful pass returns from inside it, and every break jumps to the code
    // after it, which reports the missing ID.
    missingId: {
      // Each step sets id before its lookup so the error names exactly the absent view. If only
      // the toolbar were missing, every earlier lookup would succeed, id would hold the toolbar's
      // ID at the break, and the exception would name that resource.
      id = 2131362047;
      // findChildViewById returns null when no view under the root carries the ID. Its generic
      // result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException rather than yielding null.
      BagMailInnovationsView bagMailView = ViewBindings.findChildViewById(rootView, 2131362047);
      if (bagMailView == null) {
        break missingId;
      }

      id = 2131362727;
      // The included layout is fetched as a plain View first, so it can be null-checked before its
      // nested binding is built.
      View includedLayout = ViewBindings.findChildViewById(rootView, 2131362727);
      if (includedLayout == null) {
        break missingId;
      }
      // Built at once, before the remaining lookups, so ItemBinding.bind runs even if a later
      // required view turns out to be missing.
      ItemBinding binding_includedLayout = ItemBinding.bind(includedLayout);

      id = 2131363007;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, 2131363007);
      if (detailRow == null) {
        break missingId;
      }

      id = 2131363037;
      LinearLayoutCompat sectionTwo = ViewBindings.findChildViewById(rootView, 2131363037);
      if (sectionTwo == null) {
        break missingId;
      }

      id = 2131363054;
      HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, 2131363054);
      if (chipScroll == null) {
        break missingId;
      }

      id = 2131363055;
      LinearLayout chipRow = ViewBindings.findChildViewById(rootView, 2131363055);
      if (chipRow == null) {
        break missingId;
      }

      id = 2131363441;
      AppCompatTextView detailOne = ViewBindings.findChildViewById(rootView, 2131363441);
      if (detailOne == null) {
        break missingId;
      }

      id = 2131363532;
      AppCompatTextView detailTwo = ViewBindings.findChildViewById(rootView, 2131363532);
      if (detailTwo == null) {
        break missingId;
      }

      id = 2131363534;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, 2131363534);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363586;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, 2131363586);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131363590;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, 2131363590);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131363592;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, 2131363592);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131363593;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, 2131363593);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131363596;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, 2131363596);
      if (labelFive == null) {
        break missingId;
      }

      id = 2131363693;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, 2131363693);
      if (labelSix == null) {
        break missingId;
      }

      // No lookup is needed because the scrolling content is the root itself, so contentScroll and
      // rootView refer to the same ScrollView; id is left unchanged at this step.
      ScrollView contentScroll = (ScrollView) rootView;

      id = 2131363880;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, 2131363880);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131363884;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, 2131363884);
      if (sectionOne == null) {
        break missingId;
      }

      id = 2131363886;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, 2131363886);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131363934;
      AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, 2131363934);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131364005;
      LabelInformationView infoView = ViewBindings.findChildViewById(rootView, 2131364005);
      if (infoView == null) {
        break missingId;
      }

      id = 2131364039;
      AppCompatTextView footerOne = ViewBindings.findChildViewById(rootView, 2131364039);
      if (footerOne == null) {
        break missingId;
      }

      id = 2131364163;
      AppCompatTextView footerTwo = ViewBindings.findChildViewById(rootView, 2131364163);
      if (footerTwo == null) {
        break missingId;
      }

      id = 2131364173;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131364173);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364176;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, 2131364176);
      if (appBar == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned non-null; the root is cast to
      // ScrollView again for the rootView field.
      return new BagMailDetailBinding((ScrollView) rootView, appBar, bagMailView, contentScroll,
          chipScroll, chipRow, detailRow, detailOne, detailTwo, binding_includedLayout, iconOne,
          iconTwo, labelFive, labelFour, labelOne, labelSix, labelThree, labelTwo, infoView, valueTwo,
          footerOne, footerTwo, valueOne, toolbar, sectionOne, sectionTwo);
    }
    // Runs only after a break. getResourceName turns the saved ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind, and through it out of inflate, so no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
