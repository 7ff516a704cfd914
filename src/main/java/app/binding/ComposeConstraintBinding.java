/*
 * Data-binding class for a layout with a ConstraintLayout root and one ComposeView child; it binds
 * no variables. The constructor maps views into a two-slot array: slot 0 is the root and slot 1 is
 * the view whose id viewIdIndexes maps to 1. It passes that ComposeView to the superclass and
 * marks the binding dirty. executeBindings then only clears mDirtyFlags, since there is nothing to
 * bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ComposeConstraintBinding extends ComposeViewBinding {
  private static final SparseIntArray viewIdIndexes = new SparseIntArray();
  static {
    // Maps one view id to bindings index 1, since index 0 is taken by the root.
    viewIdIndexes.put(2131362422, 1);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings already reports true before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ComposeConstraintBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdIndexes));
  }

  private ComposeConstraintBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root view so data binding can find it from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written and read under the instance lock, so hasPendingBindings sees updates
    // from invalidateAll and executeBindings consistently.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
