/*
 * Each create call builds a new OnDeviceTextDetectorFactory from two things the container returns:
 * an OnDeviceDetectorCreator, the type that DetectorCreatorRegistrar produces, and an
 * ExecutorProvider.
 */
package text.detector;

import app.tasks.ExecutorProvider;
import components.ComponentContainer;
import components.ComponentFactory;

/**
 * Creates an OnDeviceTextDetectorFactory from the component container.
 */
public final class DetectorFactoryRegistrar implements ComponentFactory {

	@Override
	public final Object create(ComponentContainer container) {
		return new OnDeviceTextDetectorFactory(
			(OnDeviceDetectorCreator) container.get(OnDeviceDetectorCreator.class),
			(ExecutorProvider) container.get(ExecutorProvider.class)
		);
	}
}
