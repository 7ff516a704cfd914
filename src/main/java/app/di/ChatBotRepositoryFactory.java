/*
 * Dagger provider helper that builds a ChatBotRepository by forwarding driver preferences,
 * analytics manager, support chat API and IO dispatcher, in order, to AppModule.
 */
package app.di;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.messaging.data.ChatBotRepository;

import api.SupportChatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ChatBotRepositoryFactory implements Factory {
    public static ChatBotRepository provideChatBotRepository(AppModule instance,
            DriverPreferences driverPreferences, AnalyticsManager analyticsManager,
            SupportChatApi supportChatApi, CoroutineDispatcher ioDispatcher) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideChatBotRepository(driverPreferences, analyticsManager, supportChatApi, ioDispatcher));
    }
}
