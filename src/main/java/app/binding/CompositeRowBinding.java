/*
 * Binds a layout whose LinearLayoutCompat root holds three included sections. Each section is
 * wrapped in its own nested binding type rather than exposed as a raw view. inflate builds the
 * tree and delegates to bind, which finds each section by ID, hands it to that section's bind and
 * then assembles the holder. getRoot and contentRow refer to the same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompositeRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AnimationLayoutBinding centerSection;

    @NonNull
    public final LinearLayoutCompat contentRow;

    @NonNull
    public final IdvFooterBinding leadingSection;

    @NonNull
    public final IdvMessageBinding trailingSection;

    /**
     * bind supplies the same view for rootView and contentRow. The argument order must match that
     * call, because the nested binding parameters sit between those two.
     */
    private CompositeRowBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AnimationLayoutBinding centerSection,
            @NonNull IdvFooterBinding leadingSection, @NonNull LinearLayoutCompat contentRow,
            @NonNull IdvMessageBinding trailingSection) {
        this.rootView = rootView;
        this.centerSection = centerSection;
        this.contentRow = contentRow;
        this.leadingSection = leadingSection;
        this.trailingSection = trailingSection;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CompositeRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives the root the parent's layout
        // parameters. The view is attached only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(2131558572, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompositeRowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = 2131362983;
            // The section is found as a plain View because only the nested binding checks its
            // type. If that nested bind throws, the exception leaves this method directly rather
            // than through the missing-ID message below.
            View centerSection = ViewBindings.findChildViewById(rootView, id);
            if (centerSection == null) {
                break missingId;
            }
            AnimationLayoutBinding binding_centerSection = AnimationLayoutBinding.bind(centerSection);

            id = 2131362985;
            View leadingSection = ViewBindings.findChildViewById(rootView, id);
            if (leadingSection == null) {
                break missingId;
            }
            IdvFooterBinding binding_leadingSection = IdvFooterBinding.bind(leadingSection);

            // No lookup is needed here, because the root itself serves as the content row.
            // findChildViewById would not match it anyway, since it searches only descendants. A
            // root of another class fails here with ClassCastException, after two sections have
            // already been bound.
            LinearLayoutCompat contentRow = (LinearLayoutCompat) rootView;

            id = 2131362987;
            View trailingSection = ViewBindings.findChildViewById(rootView, id);
            if (trailingSection == null) {
                break missingId;
            }
            IdvMessageBinding binding_trailingSection = IdvMessageBinding.bind(trailingSection);

            // contentRow is passed twice, as the root and as the content row, so both fields hold
            // one object.
            return new CompositeRowBinding(contentRow, binding_centerSection,
                    binding_leadingSection, contentRow, binding_trailingSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
