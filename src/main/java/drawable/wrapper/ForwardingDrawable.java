/*
 * Wraps one delegate Drawable and passes drawing, sizing, state, level, bounds, visibility, alpha,
 * filter and tint calls through to it. The wrapper registers itself as the delegate's callback, so
 * the delegate's invalidate and schedule requests come back out as requests from this drawable.
 * setDrawable swaps the delegate and moves that callback. Every forwarding method reads the
 * delegate field without a null check.
 */
package drawable.wrapper;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public abstract class ForwardingDrawable extends Drawable implements Drawable.Callback {
    /**
     * The current delegate. setDrawable accepts null, but while it is null each forwarding method
     * throws NullPointerException.
     */
    private Drawable drawable;

    /**
     * Constructs a new ForwardingDrawable with the given initial delegate drawable.
     *
     * @param delegate the initial delegate drawable to wrap
     */
    public ForwardingDrawable(@Nullable Drawable delegate) {
        // Going through setDrawable registers the callback on the first delegate as well.
        setDrawable(delegate);
    }

    /**
     * The old delegate's callback is cleared first, so it can no longer invalidate or schedule
     * through this wrapper. Bounds, level and state are not copied onto the new delegate here, so
     * it receives them only on their next change.
     */
    public void setDrawable(@Nullable Drawable newDelegate) {
        Drawable drawable = this.drawable;
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.drawable = newDelegate;
        if (newDelegate != null) {
            newDelegate.setCallback(this);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return this.drawable.getChangingConfigurations();
    }

    @NonNull
    @Override
    public Drawable getCurrent() {
        return this.drawable.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return this.drawable.getPadding(padding);
    }

    @NonNull
    @Override
    public int[] getState() {
        return this.drawable.getState();
    }

    @Nullable
    @Override
    public Region getTransparentRegion() {
        return this.drawable.getTransparentRegion();
    }

    /**
     * The `who` argument is ignored: this wrapper is registered as callback only on its delegate,
     * and it re-raises the invalidation as its own.
     */
    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        // DrawableCompat is used for auto-mirroring, hotspots and tint so that these calls also
        // work on platform levels whose Drawable lacks them.
        return DrawableCompat.isAutoMirrored(this.drawable);
    }

    @Override
    public boolean isStateful() {
        return this.drawable.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        this.drawable.jumpToCurrentState();
    }

    /**
     * Drawable.setBounds calls this only when the bounds actually differ, so the delegate is
     * resized on change, not on every setBounds.
     */
    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        this.drawable.setBounds(bounds);
    }

    /**
     * Returning the delegate's result lets Drawable.setLevel report whether a redraw is needed.
     */
    @Override
    protected boolean onLevelChange(int level) {
        return this.drawable.setLevel(level);
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.drawable, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.drawable.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        this.drawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.drawable.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.drawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.drawable, left, top, right, bottom);
    }

    @Override
    public boolean setState(@NonNull int[] stateSet) {
        return this.drawable.setState(stateSet);
    }

    @Override
    public void setTint(@ColorInt int tintColor) {
        DrawableCompat.setTint(this.drawable, tintColor);
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        DrawableCompat.setTintList(this.drawable, tint);
    }

    @Override
    public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.drawable, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The non-short-circuit `|` updates both. With `||`, a true result from super would skip
        // the delegate, leaving it with a stale visibility.
        return super.setVisible(visible, restart) | this.drawable.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        unscheduleSelf(what);
    }
}
