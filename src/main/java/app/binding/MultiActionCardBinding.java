/*
 * Wraps an inflated card layout whose root is a LinearLayoutCompat and holds typed references to
 * thirteen children, including a hero image, title and subtitle, body text and button, two detail
 * blocks with their own titles and summaries, an arrow icon and a footer button. inflate builds
 * the view without attaching it, optionally adds it to the given parent, then calls bind. bind
 * checks the thirteen child IDs one after another and returns a binding only if every one
 * resolves. The first missing ID ends the search and is reported in a NullPointerException, so
 * callers can use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * bind is the only path to an instance, because the constructor is private.
 */
public final class MultiActionCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied root to this type.
     */
    @NonNull private final LinearLayoutCompat rootView;

    @NonNull public final AppCompatTextView bodyText;
    @NonNull public final AppCompatButton bodyAction;
    @NonNull public final RelativeLayout detailLeft;
    @NonNull public final AppCompatTextView detailLeftSummary;
    @NonNull public final AppCompatTextView detailLeftTitle;
    @NonNull public final RelativeLayout detailRight;
    @NonNull public final AppCompatImageView detailRightArrow;
    @NonNull public final AppCompatTextView detailRightSummary;
    @NonNull public final AppCompatTextView detailRightTitle;
    @NonNull public final MaterialButton footerAction;
    @NonNull public final AppCompatImageView heroImage;
    @NonNull public final AppCompatTextView subtitle;
    @NonNull public final AppCompatTextView title;

    /**
     * Nine of the parameters are text views or image views of the same types, so an argument
     * swapped in the call from bind would still compile while binding a view to the wrong field.
     */
    private MultiActionCardBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView bodyText,
            @NonNull AppCompatButton bodyAction,
            @NonNull RelativeLayout detailLeft,
            @NonNull AppCompatTextView detailLeftSummary,
            @NonNull AppCompatTextView detailLeftTitle,
            @NonNull RelativeLayout detailRight,
            @NonNull AppCompatImageView detailRightArrow,
            @NonNull AppCompatTextView detailRightSummary,
            @NonNull AppCompatTextView detailRightTitle,
            @NonNull MaterialButton footerAction,
            @NonNull AppCompatImageView heroImage,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.bodyAction = bodyAction;
        this.detailLeft = detailLeft;
        this.detailLeftSummary = detailLeftSummary;
        this.detailLeftTitle = detailLeftTitle;
        this.detailRight = detailRight;
        this.detailRightArrow = detailRightArrow;
        this.detailRightSummary = detailRightSummary;
        this.detailRightTitle = detailRightTitle;
        this.footerAction = footerAction;
        this.heroImage = heroImage;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiActionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the card itself instead of the parent, which is
        // the view bind expects.
        View root = inflater.inflate(2131558448, parent, false);
        // If attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiActionCardBinding bind(@NonNull View rootView) {
        int id;
        // Each level assigns id before searching; the first null skips every deeper level and
        // reaches the break, so id names the earliest missing view.
        missingId: {
            id = 2131362060;
            AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, 2131362060);
            if (bodyText != null) {
                id = 2131362287;
                AppCompatButton bodyAction = ViewBindings.findChildViewById(rootView, 2131362287);
                if (bodyAction != null) {
                    id = 2131363039;
                    RelativeLayout detailLeft = ViewBindings.findChildViewById(rootView, 2131363039);
                    if (detailLeft != null) {
                        id = 2131363040;
                        AppCompatTextView detailLeftSummary = ViewBindings.findChildViewById(rootView, 2131363040);
                        if (detailLeftSummary != null) {
                            id = 2131363041;
                            AppCompatTextView detailLeftTitle = ViewBindings.findChildViewById(rootView, 2131363041);
                            if (detailLeftTitle != null) {
                                id = 2131363417;
                                // The detail container is checked after its left counterpart and
                                // its children, so a missing right container is reported only once
                                // the whole left block is present.
                                RelativeLayout detailRight = ViewBindings.findChildViewById(rootView, 2131363417);
                                if (detailRight != null) {
                                    id = 2131363418;
                                    AppCompatImageView detailRightArrow = ViewBindings.findChildViewById(rootView, 2131363418);
                                    if (detailRightArrow != null) {
                                        id = 2131363419;
                                        AppCompatTextView detailRightSummary = ViewBindings.findChildViewById(rootView, 2131363419);
                                        if (detailRightSummary != null) {
                                            id = 2131363420;
                                            AppCompatTextView detailRightTitle = ViewBindings.findChildViewById(rootView, 2131363420);
                                            if (detailRightTitle != null) {
                                                id = 2131363421;
                                                // The generic lookup result is cast on assignment,
                                                // so a view of another class under this ID throws
                                                // ClassCastException rather than the missing-view
                                                // error.
                                                MaterialButton footerAction = ViewBindings.findChildViewById(rootView, 2131363421);
                                                if (footerAction != null) {
                                                    id = 2131363433;
                                                    AppCompatImageView heroImage = ViewBindings.findChildViewById(rootView, 2131363433);
                                                    if (heroImage != null) {
                                                        id = 2131363434;
                                                        AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, 2131363434);
                                                        if (subtitle != null) {
                                                            id = 2131363435;
                                                            AppCompatTextView title = ViewBindings.findChildViewById(rootView, 2131363435);
                                                            if (title != null) {
                                                                // All thirteen lookups succeeded; the root cast
                                                                // happens only now, so missing children are reported
                                                                // before a wrong root type.
                                                                return new MultiActionCardBinding((LinearLayoutCompat) rootView, bodyText, bodyAction, detailLeft, detailLeftSummary, detailLeftTitle, detailRight, detailRightArrow, detailRightSummary, detailRightTitle, footerAction, heroImage, subtitle, title);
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
        // For example, if every view down to detailRightTitle is found but footerAction is not, id
        // holds the footerAction ID and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
