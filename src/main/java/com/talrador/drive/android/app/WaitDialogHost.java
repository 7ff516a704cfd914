/*
 * Contract for a host that shows and dismisses a please-wait dialog with a message and receives
 * reset, shown and hidden callbacks. DefaultImpls fills in the message when a caller omits it,
 * then forwards the call to the host.
 */
package com.talrador.drive.android.app;

public interface WaitDialogHost {
    void showPleaseWaitDialog(String message);

    void dismissPleaseWaitDialog();

    void onReset();

    void onShown();

    void onHidden();

    public abstract static class DefaultImpls {
         // Bit 0 of the mask means the message argument was omitted.
         public static void showPleaseWaitDialog$default(WaitDialogHost host, String message, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which this target
            // rejects.
            if (handler != null) {
               throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPleaseWaitDialog");
            } else {
               if ((mask & 1) != 0) {
                  message = "";
               }

               host.showPleaseWaitDialog(message);
            }
         }
    }
}
