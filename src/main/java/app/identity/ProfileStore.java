package app.identity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The service settings ({@link AppConfig}) kept in the app's private preferences; a setting never
 * stored reads as disabled or null.
 */
public final class ProfileStore implements AppConfig {
    private final SharedPreferences preferences;

    public ProfileStore(Context context) {
        this.preferences = context.getSharedPreferences("identity_config", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isEnabled() {
        return preferences.getBoolean("enabled", false);
    }

    @Override
    public String getAppId() {
        return preferences.getString("app_id", null);
    }

    @Override
    public String getApiKey() {
        return preferences.getString("api_key", null);
    }

    @Override
    public String getRegion() {
        return preferences.getString("region", null);
    }
}
