/*
 * Connects PreChatViewModel.getPreChatFields() to the entries RecyclerView. Setting the view
 * model, a new LiveData value or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock. It then re-reads the
 * LiveData, re-registers it as observed field 0, and hands the current list to
 * PreChatListBindingsKt.setItems. The pre-chat button is only located by id and is tied to no
 * expression here.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.BR;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel;

public class SmiPrechatFragmentBindingImpl extends SmiPrechatFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The button is listed by id at slot 2 so mapBindings can find it. Views not listed here
        // are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pre_chat_button, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SmiPrechatFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root ConstraintLayout, slot 1 the
        // entries list and slot 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SmiPrechatFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field is declared because only the preChatFields LiveData is observed. The
        // array slots are cast in the order the parent constructor expects, button first and then
        // the list.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // start initialize
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.preChatEntries.setTag(null);
        // finish initialize

        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the list even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 has no variable of its own, but the 0x7 mask in executeBindings includes it,
            // so a full invalidation still pushes the list, possibly as null.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records the model change, and the next executeBindings reads the fields list
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches the index passed to updateLiveDataRegistration, so a change from
                // that LiveData is routed here.
                return onPreChatFieldsChanged((androidx.lifecycle.LiveData<java.util.List<com.salesforce.android.smi.network.data.domain.prechat.PreChatField>>) object, fieldId);
        }
        return false;
    }
    private boolean onPreChatFieldsChanged(androidx.lifecycle.LiveData<java.util.List<com.salesforce.android.smi.network.data.domain.prechat.PreChatField>> PreChatFields, int fieldId) {
        // Only a whole-object change counts. A new LiveData value arrives as BR._all and sets bit
        // 0x1, while any other field id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreChatViewModel viewModel = mViewModel;
        java.util.List<com.salesforce.android.smi.network.data.domain.prechat.PreChatField> preChatEntriesViewModelGetPreChatFieldsGetValue1 = null;
        androidx.lifecycle.LiveData<java.util.List<com.salesforce.android.smi.network.data.domain.prechat.PreChatField>> preChatEntriesViewModelPreChatFields = null;

        // 0x7 covers bits 0x1, 0x2 and 0x4. For example, after only setViewModel the flags are
        // 0x2, 0x2 & 0x7 is non-zero, and the list is re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.preChatFields
                preChatEntriesViewModelPreChatFields = (viewModel != null) ? viewModel.getPreChatFields() : null;
                // Moves observation to the LiveData returned by the current model. When that is
                // null, field 0 is left unobserved.
                updateLiveDataRegistration(0, preChatEntriesViewModelPreChatFields);
                // read viewModel.preChatFields.getValue()
                if (preChatEntriesViewModelPreChatFields != null) {
                    // getValue() returns null if the LiveData holds no value yet, so the list
                    // stays null in that case.
                    preChatEntriesViewModelGetPreChatFieldsGetValue1 = preChatEntriesViewModelPreChatFields.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A null list reaches setItems when the view model is null, its LiveData is null or it
            // holds no value yet.
            com.salesforce.android.smi.ui.internal.prechat.PreChatListBindingsKt.setItems(this.preChatEntries, preChatEntriesViewModelGetPreChatFieldsGetValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.preChatFields
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
