package app.identity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The {@link ServiceSession} kept in the app's private preferences: reset forgets the token.
 */
public final class TaskService implements ServiceSession {
    private final SharedPreferences preferences;

    public TaskService(Context context) {
        this.preferences = context.getSharedPreferences("identity_session", Context.MODE_PRIVATE);
    }

    @Override
    public String getToken() {
        return preferences.getString("token", null);
    }

    @Override
    public void reset() {
        preferences.edit().remove("token").apply();
    }
}
