package app.identity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The {@link DeviceIdStore} built by DeviceIdStoreImplFactory: keeps the device id in the app's
 * private preferences, so it outlives the process.
 */
public final class WebService implements DeviceIdStore {
    private final SharedPreferences preferences;

    public WebService(Context context) {
        this.preferences = context.getSharedPreferences("identity_device", Context.MODE_PRIVATE);
    }

    @Override
    public String getDeviceId() {
        return preferences.getString("device_id", null);
    }

    @Override
    public void setDeviceId(String deviceId) {
        preferences.edit().putString("device_id", deviceId).apply();
    }
}
