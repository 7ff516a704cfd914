package com.talrador.drive.android.app.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.WaitDialogHost;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function3;

/**
 * Dialog fragment whose view is the binding the subclass's inflate function creates. The binding
 * is non-null only between onCreateView and onDestroyView; Kotlin subclasses read it as
 * {@code binding}.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends DialogFragment implements WaitDialogHost {
    private static final String PLEASE_WAIT_DIALOG = "PleaseWaitDialog";

    private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate;

    private VB current;

    /** Progress dialog, built on the first dismissPleaseWaitDialog and dismissed with the view. */
    protected AlertDialog loadingDialog;

    /** Replaced in onResume once a subclass has disposed it. */
    protected CompositeDisposable disposables = new CompositeDisposable();

    public BaseBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        this.inflate = inflate;
    }

    @Nullable
    public VB getBinding() {
        return current;
    }

    /** The same binding under the name some subclasses read it by. */
    @Nullable
    public VB getViewBinding() {
        return current;
    }

    /** Applies the given theme to the dialog this fragment shows. Call it before the dialog is built. */
    public void setDialogStyle(int style) {
        setStyle(DialogFragment.STYLE_NORMAL, style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        current = inflate.invoke(inflater, container, false);
        return current.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes so the dialog window does not outlive it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
        current = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    @Override
    public void showPleaseWaitDialog(@NonNull String message) {
        MessageDialogFragment dialog = (MessageDialogFragment) getChildFragmentManager().findFragmentByTag(PLEASE_WAIT_DIALOG);
        if (dialog == null) {
            dialog = new MessageDialogFragment(message);
        }
        if (!dialog.isVisible() && !dialog.isAdded()) {
            dialog.show(getChildFragmentManager(), PLEASE_WAIT_DIALOG);
        }
    }

    @Override
    public void dismissPleaseWaitDialog() {
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(requireActivity())
                    .setView(R.layout.progress_dialog)
                    .setCancelable(false)
                    .create();
        }
        loadingDialog.show();
    }

    @Override
    public void onReset() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onShown() {
        MessageDialogFragment dialog = (MessageDialogFragment) getChildFragmentManager().findFragmentByTag(PLEASE_WAIT_DIALOG);
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onHidden() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
