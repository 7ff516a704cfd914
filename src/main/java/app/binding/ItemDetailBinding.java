/*
 * Gives typed access to the views that bind requires in the item_detail layout, whose root is a
 * LinearLayoutCompat. inflate builds the layout and passes its root to bind. bind looks up 29
 * children in a fixed order, stops at the first one missing and throws an exception naming it, and
 * otherwise passes them all to the private constructor. Only bind calls that constructor, so every
 * public field of a returned binding refers to a view that was actually found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.talrador.drive.android.app.R;

public final class ItemDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot(). Unlike ImageTextBinding2, contentLayout here is a separate child
     * found by id, not the root itself.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Chip chip;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView closingText;

    /**
     * divider, separator and spacer are typed as plain View and are not cast in bind, so any view
     * class under those ids is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView eighthValue;

    @NonNull
    public final AppCompatTextView fifthValue;

    @NonNull
    public final AppCompatTextView firstValue;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final AppCompatTextView footnoteText;

    @NonNull
    public final AppCompatTextView fourthValue;

    /**
     * The guideline fields are cast in bind, so a view with one of these ids that is not a
     * Guideline throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final AppCompatTextView ninthValue;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final AppCompatTextView rowValue;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final AppCompatTextView secondValue;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView seventhValue;

    @NonNull
    public final View spacer;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView tenthValue;

    @NonNull
    public final AppCompatTextView thirdValue;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView sixthValue;

    /**
     * bind passes arguments by position in this order, which differs from the field order above.
     * Most parameters share the AppCompatTextView type, so swapping two of them would still
     * compile and would bind views to the wrong fields.
     */
    private ItemDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView closingText, @NonNull LinearLayout firstRow,
            @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView footnoteText,
            @NonNull Chip chip, @NonNull AppCompatTextView noteText, @NonNull View divider,
            @NonNull AppCompatTextView secondValue, @NonNull AppCompatTextView thirdValue,
            @NonNull AppCompatTextView fourthValue, @NonNull AppCompatTextView fifthValue,
            @NonNull AppCompatTextView sixthValue, @NonNull AppCompatTextView seventhValue,
            @NonNull AppCompatTextView eighthValue, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineEnd, @NonNull View separator,
            @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom,
            @NonNull ConstraintLayout contentLayout, @NonNull View spacer,
            @NonNull AppCompatTextView ninthValue, @NonNull LinearLayout secondRow,
            @NonNull AppCompatTextView tenthValue, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText, @NonNull LinearLayout thirdRow,
            @NonNull AppCompatTextView rowValue) {
        // Assignments only, with no checks here; the @NonNull guarantee comes from bind rejecting
        // null lookups before it calls this constructor.
        this.rootView = rootView;
        this.captionText = captionText;
        this.closingText = closingText;
        this.firstRow = firstRow;
        this.firstValue = firstValue;
        this.footnoteText = footnoteText;
        this.chip = chip;
        this.noteText = noteText;
        this.divider = divider;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
        this.eighthValue = eighthValue;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.separator = separator;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.ninthValue = ninthValue;
        this.secondRow = secondRow;
        this.tenthValue = tenthValue;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.thirdRow = thirdRow;
        this.rowValue = rowValue;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // The block ends with a return, so the code after it runs only through a break. For
        // example, if footnoteText is found but chip is not, id holds R.id.chip, noteText and
        // every later lookup are skipped, and the exception names chip.
        missingId: {
            id = R.id.captionText;
            // The cast comes before the null check; casting null is legal in Java, so an absent
            // view still reaches the check, while a present view of another class throws
            // ClassCastException here.
            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.closingText;
            AppCompatTextView closingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (closingText == null) {
                break missingId;
            }
            id = R.id.firstRow;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }
            id = R.id.firstValue;
            AppCompatTextView firstValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstValue == null) {
                break missingId;
            }
            id = R.id.footnoteText;
            AppCompatTextView footnoteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }
            id = R.id.chip;
            Chip chip = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chip == null) {
                break missingId;
            }
            id = R.id.noteText;
            AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.divider;
            // No cast, so only presence is checked for divider.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.secondValue;
            AppCompatTextView secondValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondValue == null) {
                break missingId;
            }
            id = R.id.thirdValue;
            AppCompatTextView thirdValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdValue == null) {
                break missingId;
            }
            id = R.id.fourthValue;
            AppCompatTextView fourthValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthValue == null) {
                break missingId;
            }
            id = R.id.fifthValue;
            AppCompatTextView fifthValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthValue == null) {
                break missingId;
            }
            id = R.id.sixthValue;
            AppCompatTextView sixthValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (sixthValue == null) {
                break missingId;
            }
            id = R.id.seventhValue;
            AppCompatTextView seventhValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (seventhValue == null) {
                break missingId;
            }
            id = R.id.eighthValue;
            AppCompatTextView eighthValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (eighthValue == null) {
                break missingId;
            }
            id = R.id.guidelineStart;
            // Guideline lookups run in the order start, end, top, bottom, with separator between
            // end and top; the first one absent decides which id the exception names.
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.guidelineTop;
            Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }
            id = R.id.guidelineBottom;
            Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            // Searched among the root's descendants like the other views, rather than taken from
            // the root as in the other bindings.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }
            id = R.id.ninthValue;
            AppCompatTextView ninthValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (ninthValue == null) {
                break missingId;
            }
            id = R.id.secondRow;
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }
            id = R.id.tenthValue;
            AppCompatTextView tenthValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tenthValue == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.thirdRow;
            LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }
            id = R.id.rowValue;
            // This is the last lookup; once it succeeds, the block can only end through the return
            // below.
            AppCompatTextView rowValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (rowValue == null) {
                break missingId;
            }
            // The root is cast only here, after every child is found, so a root that is not a
            // LinearLayoutCompat is reported by ClassCastException and never by the missing-view
            // message.
            return new ItemDetailBinding((LinearLayoutCompat) rootView, captionText, closingText,
                    firstRow, firstValue, footnoteText, chip, noteText, divider, secondValue,
                    thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, eighthValue,
                    guidelineStart, guidelineEnd, separator, guidelineTop, guidelineBottom,
                    contentLayout, spacer, ninthValue, secondRow, tenthValue, subtitleText,
                    titleText, thirdRow, rowValue);
        }
        // Turns the id left by the failed lookup into its resource name for the message; the
        // exception is a NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag lets the inflater take layout params from parent without attaching;
        // attaching is done separately below when requested.
        View root = inflater.inflate(R.layout.item_detail, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh root goes through the same checks as any other, so a layout missing a required
        // id fails here rather than later.
        return ItemDetailBinding.bind(root);
    }
}
