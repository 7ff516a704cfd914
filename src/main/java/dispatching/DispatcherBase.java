package dispatching;

/**
 * Base of the app's dispatcher proxies (app.dispatch.DefaultDispatcherProxy). Written from its one
 * caller, which hands the constructor a flag and calls no member; nothing reads the flag yet.
 */
public abstract class DispatcherBase {
    protected final boolean flag;

    protected DispatcherBase(boolean flag) {
        this.flag = flag;
    }
}
