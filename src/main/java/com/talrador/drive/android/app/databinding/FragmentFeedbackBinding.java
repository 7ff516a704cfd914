/*
 * Binds the fragment_feedback layout, exposing its rating buttons, chip groups, comment field,
 * search input and action buttons as final typed fields. inflate creates the tree and passes its
 * root to bind, which looks up every required child in one long sequence, stops at the first
 * absent one and throws with its resource name. Only when every lookup passes does bind call the
 * private constructor, whose long positional argument list mixes many views of the same type. The
 * root must be a ConstraintLayout and also fills cardviewRateSenderLayout.
 */
package com.talrador.drive.android.app.databinding;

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
import com.talrador.drive.android.app.R;

/**
 * Each instance is tied to the one view tree passed to bind; its fields are set once in the
 * constructor and keep pointing at those views.
 */
public final class FragmentFeedbackBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same object as cardviewRateSenderLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as LinearLayout, like feedbackChipgroupPositive, so only LinearLayout members are
     * available on either without a cast.
     */
    @NonNull
    public final LinearLayout feedbackChipgroupNegative;

    @NonNull
    public final LinearLayout feedbackChipgroupPositive;

    @NonNull
    public final LinearLayout feedbackDetailsContainer;

    @NonNull
    public final AppCompatTextView feedbackHeaderTextview;

    /**
     * Declared ChipGroup, so whatever view carries category_group is cast to that class in bind
     * and fails with a ClassCastException if it is anything else.
     */
    @NonNull
    public final ChipGroup categoryGroup;

    @NonNull
    public final ChipGroup priceGroup;

    @NonNull
    public final LinearLayout resultsLayout;

    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * Not looked up: bind assigns the cast root itself, so this field and getRoot return the same
     * view.
     */
    @NonNull
    public final ConstraintLayout cardviewRateSenderLayout;

    @NonNull
    public final ChipGroup feedbackChipgroup;

    /**
     * Looked up on its own by feedback_comment_edittext rather than reached through
     * feedbackCommentTextinputlayout, so both fields point directly into the tree.
     */
    @NonNull
    public final TextInputEditText feedbackCommentEdittext;

    @NonNull
    public final TextInputLayout feedbackCommentTextinputlayout;

    @NonNull
    public final ScrollView feedbackContainer;

    @NonNull
    public final AppCompatImageButton feedbackNegativeButton;

    @NonNull
    public final AppCompatImageButton feedbackPositiveButton;

    @NonNull
    public final AppCompatTextView feedbackTitle;

    @NonNull
    public final AppCompatTextView mainTitleTextview;

    @NonNull
    public final LinearLayout negativeFeedbackContainer;

    /**
     * Declared as a plain View, so any view class under the separator ID is accepted.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final MaterialButton submitFeedbackButton;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final AppCompatTextView whatIssuesTextview;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatTextView summaryText;

    /**
     * A MaterialButton like submitFeedbackButton; the constructor tells the two apart only by
     * position.
     */
    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final AppCompatButton applyButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextInputEditText searchInput;

    /**
     * bind's call must match this parameter order, not the field order. Same-typed neighbours such
     * as feedbackNegativeButton and feedbackPositiveButton, or the LinearLayout parameters, would
     * be silently swapped if reordered, since the call would still compile.
     */
    private FragmentFeedbackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton cancelButton,
            @NonNull ConstraintLayout cardviewRateSenderLayout,
            @NonNull ChipGroup feedbackChipgroup,
            @NonNull TextInputEditText feedbackCommentEdittext,
            @NonNull TextInputLayout feedbackCommentTextinputlayout,
            @NonNull ScrollView feedbackContainer,
            @NonNull AppCompatImageButton feedbackNegativeButton,
            @NonNull AppCompatImageButton feedbackPositiveButton,
            @NonNull AppCompatTextView feedbackTitle,
            @NonNull AppCompatTextView mainTitleTextview,
            @NonNull LinearLayout negativeFeedbackContainer,
            @NonNull View separator,
            @NonNull MaterialButton submitFeedbackButton,
            @NonNull RelativeLayout topLayout,
            @NonNull AppCompatTextView whatIssuesTextview,
            @NonNull ChipGroup categoryGroup,
            @NonNull ChipGroup priceGroup,
            @NonNull LinearLayout resultsLayout,
            @NonNull LinearLayout feedbackChipgroupNegative,
            @NonNull LinearLayout feedbackChipgroupPositive,
            @NonNull LinearLayout feedbackDetailsContainer,
            @NonNull AppCompatTextView feedbackHeaderTextview,
            @NonNull AppCompatImageButton backButton,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatTextView summaryText,
            @NonNull MaterialButton confirmButton,
            @NonNull AppCompatButton applyButton,
            @NonNull AppCompatTextView titleText,
            @NonNull TextInputEditText searchInput) {
        // Assignment order has no effect here; each final field is set exactly once whatever the
        // sequence.
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.summaryText = summaryText;
        this.confirmButton = confirmButton;
        this.applyButton = applyButton;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.feedbackChipgroupNegative = feedbackChipgroupNegative;
        this.feedbackChipgroupPositive = feedbackChipgroupPositive;
        this.feedbackDetailsContainer = feedbackDetailsContainer;
        this.feedbackHeaderTextview = feedbackHeaderTextview;
        this.categoryGroup = categoryGroup;
        this.priceGroup = priceGroup;
        this.resultsLayout = resultsLayout;
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.cardviewRateSenderLayout = cardviewRateSenderLayout;
        this.feedbackChipgroup = feedbackChipgroup;
        this.feedbackCommentEdittext = feedbackCommentEdittext;
        this.feedbackCommentTextinputlayout = feedbackCommentTextinputlayout;
        this.feedbackContainer = feedbackContainer;
        this.feedbackNegativeButton = feedbackNegativeButton;
        this.feedbackPositiveButton = feedbackPositiveButton;
        this.feedbackTitle = feedbackTitle;
        this.mainTitleTextview = mainTitleTextview;
        this.negativeFeedbackContainer = negativeFeedbackContainer;
        this.separator = separator;
        this.submitFeedbackButton = submitFeedbackButton;
        this.topLayout = topLayout;
        this.whatIssuesTextview = whatIssuesTextview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is neither attached
        // nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout's own
        // root, which bind needs to cast; the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        // A true flag requires a non-null parent; the root is attached before bind runs, so a
        // later missing-view exception leaves it already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its ID.
        int id;
        missingId: {
            // Lookups follow the order below, which is neither the field nor the constructor
            // order; only this order decides which ID a failure reports.
            id = R.id.cancel_button;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The root is cast rather than searched for, since findChildViewById searches
            // rootView's children and would not return the root itself.
            ConstraintLayout cardviewRateSenderLayout = (ConstraintLayout) rootView;

            id = R.id.feedback_chipgroup;
            ChipGroup feedbackChipgroup = ViewBindings.findChildViewById(rootView, id);
            if (feedbackChipgroup == null) {
                break missingId;
            }

            id = R.id.feedback_comment_edittext;
            TextInputEditText feedbackCommentEdittext = ViewBindings.findChildViewById(rootView, id);
            if (feedbackCommentEdittext == null) {
                break missingId;
            }

            id = R.id.feedback_comment_textinputlayout;
            TextInputLayout feedbackCommentTextinputlayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackCommentTextinputlayout == null) {
                break missingId;
            }

            id = R.id.feedback_container;
            ScrollView feedbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContainer == null) {
                break missingId;
            }

            id = R.id.feedback_negative_button;
            AppCompatImageButton feedbackNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackNegativeButton == null) {
                break missingId;
            }

            id = R.id.feedback_positive_button;
            AppCompatImageButton feedbackPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackPositiveButton == null) {
                break missingId;
            }

            id = R.id.feedback_title;
            AppCompatTextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTitle == null) {
                break missingId;
            }

            id = R.id.main_title_textview;
            AppCompatTextView mainTitleTextview = ViewBindings.findChildViewById(rootView, id);
            if (mainTitleTextview == null) {
                break missingId;
            }

            id = R.id.negative_feedback_container;
            LinearLayout negativeFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (negativeFeedbackContainer == null) {
                break missingId;
            }

            id = R.id.separator;
            // Found as a plain View, so this check only tests presence, never class.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.submit_feedback_button;
            MaterialButton submitFeedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (submitFeedbackButton == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.what_issues_textview;
            AppCompatTextView whatIssuesTextview = ViewBindings.findChildViewById(rootView, id);
            if (whatIssuesTextview == null) {
                break missingId;
            }


            // The category, price and results lookups come after whatIssuesTextview; if any of
            // them is missing, every view checked earlier was present.
            id = R.id.category_group;
            ChipGroup categoryGroup = ViewBindings.findChildViewById(rootView, id);
            if (categoryGroup == null) {
                break missingId;
            }

            id = R.id.price_group;
            ChipGroup priceGroup = ViewBindings.findChildViewById(rootView, id);
            if (priceGroup == null) {
                break missingId;
            }

            id = R.id.results_layout;
            LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultsLayout == null) {
                break missingId;
            }

            id = R.id.feedback_chipgroup_negative;
            LinearLayout feedbackChipgroupNegative = ViewBindings.findChildViewById(rootView, id);
            if (feedbackChipgroupNegative == null) {
                break missingId;
            }

            id = R.id.feedback_chipgroup_positive;
            LinearLayout feedbackChipgroupPositive = ViewBindings.findChildViewById(rootView, id);
            if (feedbackChipgroupPositive == null) {
                break missingId;
            }

            id = R.id.feedback_details_container;
            LinearLayout feedbackDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedbackDetailsContainer == null) {
                break missingId;
            }

            id = R.id.feedback_header_textview;
            AppCompatTextView feedbackHeaderTextview = ViewBindings.findChildViewById(rootView, id);
            if (feedbackHeaderTextview == null) {
                break missingId;
            }
            // The final run checks the navigation, summary, confirm, apply, title and search
            // views; search_input is looked up last, so its ID appears in a message only when
            // every other view exists.
            id = R.id.back_button;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.summary_text;
            AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.apply_button;
            AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.search_input;
            TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter list position by position; the cast
            // root is passed twice, once as rootView and once as cardviewRateSenderLayout.
            return new FragmentFeedbackBinding((ConstraintLayout) rootView, cancelButton,
                    cardviewRateSenderLayout, feedbackChipgroup, feedbackCommentEdittext,
                    feedbackCommentTextinputlayout, feedbackContainer, feedbackNegativeButton,
                    feedbackPositiveButton, feedbackTitle, mainTitleTextview,
                    negativeFeedbackContainer, separator, submitFeedbackButton, topLayout,
                    whatIssuesTextview, categoryGroup, priceGroup, resultsLayout, feedbackChipgroupNegative, feedbackChipgroupPositive, feedbackDetailsContainer, feedbackHeaderTextview,
                    backButton, closeButton, summaryText, confirmButton, applyButton, titleText, searchInput);
        }
        // Example: with feedback_title absent, the seven earlier lookups have passed, id holds
        // feedback_title, and the thrown message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
