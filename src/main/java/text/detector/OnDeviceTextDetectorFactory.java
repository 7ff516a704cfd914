/*
 * createDetector builds a new OnDeviceTextDetector on each call. It pairs the TextDetector the
 * creator returns for these options with an executor resolved from the options' executor setting
 * and a logger named by the options' logger name.
 */
package text.detector;

import com.google.android.gms.internal.mlkit_vision_text_common.d9_2;

import recognition.Detector;
import recognition.DetectorOptions;
import app.tasks.ExecutorProvider;
import app.tasks.InstanceFactory;

public final class OnDeviceTextDetectorFactory {

	private final OnDeviceDetectorCreator detectorCreator;
	private final ExecutorProvider container;

	OnDeviceTextDetectorFactory(OnDeviceDetectorCreator detectorCreator, ExecutorProvider container) {
		this.detectorCreator = detectorCreator;
		this.container = container;
	}

	public final Detector createDetector(DetectorOptions options) {
		InstanceFactory detectorCreatorLocal = this.detectorCreator;
		return new OnDeviceTextDetector(
			(TextDetector) detectorCreatorLocal.get(options),
			this.container.resolve(options.getExecutor()),
			d9_2.b(options.getLoggerName()),
			options
		);
	}
}
