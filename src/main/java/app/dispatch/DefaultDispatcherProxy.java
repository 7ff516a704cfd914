/*
 * Passes false to the DispatcherBase constructor and adds no behavior of its own.
 */
package app.dispatch;

import dispatching.DispatcherBase;

public final class DefaultDispatcherProxy extends DispatcherBase {
    public DefaultDispatcherProxy() {
        super(false);
    }
}
