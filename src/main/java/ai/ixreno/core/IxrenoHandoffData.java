package ai.ixreno.core;

import java.util.Map;

/**
 * The widget asks the app to hand the conversation to a live agent; data holds what the widget
 * passes along.
 */
public class IxrenoHandoffData extends IxrenoEventMessageData {
    public Map<String, Object> data;

    @Override
    public String toString() {
        return "IxrenoHandoffData(type=" + type + ", data=" + data + ")";
    }
}
