/*
 * Each create call builds a new OnDeviceDetectorCreator around the ContextProvider that the
 * container returns.
 */
package text.detector;

import app.tasks.ContextProvider;
import components.ComponentContainer;
import components.ComponentFactory;

/**
 * Creates an OnDeviceDetectorCreator from the component container.
 */
public final class DetectorCreatorRegistrar implements ComponentFactory {

	@Override
	public final Object create(ComponentContainer container) {
		return new OnDeviceDetectorCreator((ContextProvider) container.get(ContextProvider.class));
	}
}
