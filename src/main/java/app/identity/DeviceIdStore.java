package app.identity;

/**
 * Interface for reading and replacing the stored device id.
 */
public interface DeviceIdStore {
    /**
     * Ziskava store id zariadenia
     */
    String getDeviceId();

    /**
     * Nastavuje store id zariadenia
     */
    void setDeviceId(String deviceId);
}
