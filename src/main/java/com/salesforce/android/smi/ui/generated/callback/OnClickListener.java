package com.salesforce.android.smi.ui.generated.callback;

import android.view.View;

/**
 * The click callback of the messaging UI's data-binding layouts: hands a click on a bound view to
 * its binding, with the id the binding gave that view.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
