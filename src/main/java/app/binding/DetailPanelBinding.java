/*
 * Wraps an inflated panel layout whose root is a LinearLayoutCompat and keeps typed references to
 * its fifteen child views: text views, a check box, a divider, two constraint layouts, a
 * guideline, an image and a nested row. inflate creates the layout without attaching it,
 * optionally adds it to the parent, then calls bind. bind looks up each child by resource ID in a
 * fixed order and stops at the first one that is missing. A missing child produces a
 * NullPointerException that names the resource, so a binding that is returned always has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means bind is the only way to obtain an instance, which is how the
 * non-null guarantee on the public fields is kept.
 */
public final class DetailPanelBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied view to this type, so the layout root must be a
     * LinearLayoutCompat.
     */
    @NonNull private final LinearLayoutCompat rootView;

    @NonNull public final AppCompatTextView badgeText;
    @NonNull public final AppCompatTextView bodyText;
    @NonNull public final AppCompatTextView captionText;
    @NonNull public final ConstraintLayout contentRoot;
    @NonNull public final AppCompatCheckBox dismissCheckBox;
    @NonNull public final View dividerLine;
    @NonNull public final ConstraintLayout inner;
    @NonNull public final AppCompatTextView leadingLabel;
    @NonNull public final AppCompatTextView leadingValue;
    @NonNull public final AppCompatTextView leadingHint;
    @NonNull public final Guideline leadingGuideline;
    @NonNull public final LinearLayoutCompat metaRow;
    @NonNull public final AppCompatTextView summaryText;
    @NonNull public final AppCompatImageView trailingIcon;
    @NonNull public final AppCompatTextView trailingText;

    /**
     * The parameters are positional and many share the type AppCompatTextView, so swapping two of
     * them in the call from bind still compiles and silently wires the wrong view to a field.
     */
    private DetailPanelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView badgeText,
            @NonNull AppCompatTextView bodyText,
            @NonNull AppCompatTextView captionText,
            @NonNull ConstraintLayout contentRoot,
            @NonNull AppCompatCheckBox dismissCheckBox,
            @NonNull View dividerLine,
            @NonNull ConstraintLayout inner,
            @NonNull AppCompatTextView leadingLabel,
            @NonNull AppCompatTextView leadingValue,
            @NonNull AppCompatTextView leadingHint,
            @NonNull Guideline leadingGuideline,
            @NonNull LinearLayoutCompat metaRow,
            @NonNull AppCompatTextView summaryText,
            @NonNull AppCompatImageView trailingIcon,
            @NonNull AppCompatTextView trailingText) {
        this.rootView = rootView;
        this.badgeText = badgeText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.contentRoot = contentRoot;
        this.dismissCheckBox = dismissCheckBox;
        this.dividerLine = dividerLine;
        this.inner = inner;
        this.leadingLabel = leadingLabel;
        this.leadingValue = leadingValue;
        this.leadingHint = leadingHint;
        this.leadingGuideline = leadingGuideline;
        this.metaRow = metaRow;
        this.summaryText = summaryText;
        this.trailingIcon = trailingIcon;
        this.trailingText = trailingText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the inflated root rather than the parent,
        // which is the view bind needs; the parent is still used for layout parameters.
        View root = inflater.inflate(2131558447, parent, false);
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check sets id first and then searches the children of rootView; the first
        // null skips all deeper checks and reaches the break, so id names the earliest missing
        // view in this lookup order.
        missingId: {
            id = 2131361938;
            AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, 2131361938);
            if (badgeText != null) {
                id = 2131361942;
                AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, 2131361942);
                if (bodyText != null) {
                    id = 2131362468;
                    AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, 2131362468);
                    if (captionText != null) {
                        id = 2131362469;
                        // summaryText is looked up fourth but passed near the end of the
                        // constructor call; the lookup order only decides which ID is reported
                        // when several views are missing.
                        AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, 2131362469);
                        if (summaryText != null) {
                            id = 2131362882;
                            AppCompatTextView leadingHint = ViewBindings.findChildViewById(rootView, 2131362882);
                            if (leadingHint != null) {
                                id = 2131362895;
                                // The lookup returns a generic view type that is cast on
                                // assignment, so a view of a different class under this ID throws
                                // ClassCastException instead of the missing-view error.
                                Guideline leadingGuideline = ViewBindings.findChildViewById(rootView, 2131362895);
                                if (leadingGuideline != null) {
                                    id = 2131363591;
                                    ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, 2131363591);
                                    if (contentRoot != null) {
                                        id = 2131363876;
                                        AppCompatCheckBox dismissCheckBox = ViewBindings.findChildViewById(rootView, 2131363876);
                                        if (dismissCheckBox != null) {
                                            id = 2131363877;
                                            ConstraintLayout inner = ViewBindings.findChildViewById(rootView, 2131363877);
                                            if (inner != null) {
                                                id = 2131363882;
                                                AppCompatTextView leadingLabel = ViewBindings.findChildViewById(rootView, 2131363882);
                                                if (leadingLabel != null) {
                                                    id = 2131364162;
                                                    AppCompatTextView leadingValue = ViewBindings.findChildViewById(rootView, 2131364162);
                                                    if (leadingValue != null) {
                                                        id = 2131364311;
                                                        View dividerLine = ViewBindings.findChildViewById(rootView, 2131364311);
                                                        if (dividerLine != null) {
                                                            id = 2131364312;
                                                            LinearLayoutCompat metaRow = ViewBindings.findChildViewById(rootView, 2131364312);
                                                            if (metaRow != null) {
                                                                id = 2131364339;
                                                                AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, 2131364339);
                                                                if (trailingIcon != null) {
                                                                    id = 2131364348;
                                                                    AppCompatTextView trailingText = ViewBindings.findChildViewById(rootView, 2131364348);
                                                                    if (trailingText != null) {
                                                                        // Reached only when all fifteen lookups succeeded;
                                                                        // the root cast happens here, after the child
                                                                        // checks, so a missing child is reported before a
                                                                        // wrong root type would be.
                                                                        return new DetailPanelBinding((LinearLayoutCompat) rootView, badgeText, bodyText, captionText, contentRoot, dismissCheckBox, dividerLine, inner, leadingLabel, leadingValue, leadingHint, leadingGuideline, metaRow, summaryText, trailingIcon, trailingText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The resource name is built from the ID left by the failed lookup; for example, if the
        // first three views exist but summaryText does not, the message names the summaryText ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
