package app.identity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that builds a ServiceSession through BaseFragment3 from a TaskService.
 */
public final class ServiceFactory implements Factory<ServiceSession> {
    private final BaseFragment3 module;
    private final Provider<TaskService> appModeProvider;

    public ServiceFactory(BaseFragment3 module, Provider<TaskService> appModeProvider) {
        this.module = module;
        this.appModeProvider = appModeProvider;
    }

    @Override
    public ServiceSession get() {
        // A TaskService is requested from the provider on every get; nothing is cached here.
        return provideService(module, appModeProvider.get());
    }

    public static ServiceSession provideService(BaseFragment3 module, TaskService appMode) {
        // A null from the module method throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideServiceSession(appMode));
    }

    public static ServiceFactory createServiceFactory(BaseFragment3 module, Provider<TaskService> appModeProvider) {
        return new ServiceFactory(module, appModeProvider);
    }
}
