package ai.ixreno.core;

/**
 * The widget reports an error; message may be missing.
 */
public class IxrenoErrorData extends IxrenoEventMessageData {
    public String message;

    @Override
    public String toString() {
        return "IxrenoErrorData(type=" + type + ", message=" + message + ")";
    }
}
