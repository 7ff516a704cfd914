/*
 * Builds a ServiceSession on each get() by fetching a TaskService from its provider and passing it
 * to IdentityModule. The static helpers perform the same call, or wrap a module and provider,
 * without going through an existing factory.
 */
package app.identity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that builds a ServiceSession through IdentityModule from a TaskService.
 */
public final class ServiceFactory implements Factory<ServiceSession> {
    private final IdentityModule module;
    private final Provider<TaskService> sessionProvider;

    public ServiceFactory(IdentityModule module, Provider<TaskService> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ServiceSession get() {
        return provideService(module, sessionProvider.get());
    }

    public static ServiceSession provideService(IdentityModule module, TaskService session) {
        // Throws if the module returns null, so this path never yields a null session.
        return Preconditions.checkNotNullFromProvides(module.provideServiceSession(session));
    }

    public static ServiceFactory createServiceFactory(IdentityModule module, Provider<TaskService> sessionProvider) {
        return new ServiceFactory(module, sessionProvider);
    }
}
