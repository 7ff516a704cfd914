/*
 * Creates a new TaskService from the provider's Context on every get() and holds no instance
 * itself. The static helpers build the factory, or a TaskService directly from a Context.
 */
package app.identity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TaskServiceFactory implements Factory<TaskService> {
    private final Provider<Context> contextProvider;

    public TaskServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TaskServiceFactory create(Provider<Context> contextProvider) {
        return new TaskServiceFactory(contextProvider);
    }

    public static TaskService createService(Context context) {
        return new TaskService(context);
    }

    @Override
    public TaskService get() {
        return createService(contextProvider.get());
    }
}
