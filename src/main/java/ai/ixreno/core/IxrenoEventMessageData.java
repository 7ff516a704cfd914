package ai.ixreno.core;

/**
 * A message the widget page posts; only its type is read first, to pick the payload class.
 */
public class IxrenoEventMessageData {
    public String type;

    @Override
    public String toString() {
        return "IxrenoEventMessageData(type=" + type + ")";
    }
}
