/*
 * Dagger provider helper that assembles a MessagesRepository from eight dependencies, including
 * the chat bot and SalesForce repositories, by forwarding them to AppModule.
 */
package app.di;

import android.content.Context;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.messaging.data.ChatBotRepository;
import com.talrador.drive.android.app.messaging.data.MessagesRepository;
import com.talrador.drive.android.app.messaging.data.SalesForceRepository;

import api.SupportChatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MessagesRepositoryFactory implements Factory {
    /**
     * Parameters must stay in the module method's order; they all have distinct types, so a
     * mismatch fails to compile.
     */
    public static MessagesRepository provideMessagesRepository(AppModule instance,
            Context applicationContext, TalradorRoomRepository roomRepository,
            SupportChatApi supportChatApi, DriverPreferences preferences,
            ChatBotRepository chatBotRepository, SalesForceRepository salesForceRepository,
            AnalyticsManager analyticsManager, CoroutineDispatcher ioDispatcher) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideMessagesRepository(applicationContext, roomRepository, supportChatApi, preferences, chatBotRepository, salesForceRepository, analyticsManager, ioDispatcher));
    }
}
