/*
 * Binds a ConstraintLayout screen holding two AppCompatButtons, a ViewPager and a CircleIndicator.
 * inflate builds the view tree from a layout resource and passes it to bind. bind checks the four
 * children in a fixed order, throws with the name of the first one absent, and otherwise builds a
 * holder. That holder's public final fields give callers direct access to the pager, the indicator
 * and the two buttons.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class OnboardingPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton nextButton;

    @NonNull
    public final CircleIndicator pageIndicator;

    @NonNull
    public final AppCompatButton skipButton;

    @NonNull
    public final ViewPager viewPager;

    /**
     * nextButton and skipButton share a type, so passing them in the wrong order would compile yet
     * swap the two buttons.
     */
    private OnboardingPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton nextButton, @NonNull AppCompatButton skipButton,
            @NonNull ViewPager viewPager, @NonNull CircleIndicator pageIndicator) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.pageIndicator = pageIndicator;
        this.skipButton = skipButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters while attachToRoot stays false. The view is added
        // by hand only when attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(2131558456, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingPagerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // Lookups run in the order below. When several children are missing, only the first in
            // this sequence appears in the exception message.
            id = 2131362031;
            AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = 2131363408;
            AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = 2131364331;
            // Each found view is cast to the local variable's declared type. A view with this ID
            // but of another class throws ClassCastException instead of the missing-view error.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = 2131364332;
            CircleIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            // The root cast runs only after every child is found. A root that is not a
            // ConstraintLayout therefore fails here rather than before the lookups.
            return new OnboardingPagerBinding((ConstraintLayout) rootView, nextButton, skipButton,
                    viewPager, pageIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
