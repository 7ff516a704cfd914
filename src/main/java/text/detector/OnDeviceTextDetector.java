/*
 * Detector that runs images through DetectorBase's runDetection, using the TextDetector and
 * executor given at construction, and reports features derived from its options. Building one logs
 * a single ON_DEVICE_TEXT_CREATE event. That event records the thick or thin type from isThick and
 * the language that Companion.mapLanguage returns for the options.
 */
package text.detector;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.mlkit_vision_text_common.L7_2;
import com.google.android.gms.internal.mlkit_vision_text_common.P7_2;
import com.google.android.gms.internal.mlkit_vision_text_common.S8_2;
import com.google.android.gms.internal.mlkit_vision_text_common.V8_2;
import com.google.android.gms.internal.mlkit_vision_text_common.j6_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzov;

import image.InputImage;
import tasks.DetectionTask;
import vision.DetectorBase;
import recognition.Detector;
import recognition.DetectorOptions;

import java.util.concurrent.Executor;

/**
 * On-device text detector; logs a creation event when it is built.
 */
public final class OnDeviceTextDetector extends DetectorBase implements Detector {

	private final DetectorOptions options;

	/*package*/ OnDeviceTextDetector(
		TextDetector detector,
		Executor executor,
		S8_2 logger,
		DetectorOptions options
	) {
		super(detector, executor);
		this.options = options;
		// The event is assembled inside out: the mapped language goes into P7_2, its result into
		// L7_2, and that result into the j6_2 event builder before V8_2.e wraps it for the logger.
		j6_2 eventBuilder = new j6_2();
		boolean thick = options.isThick();
		eventBuilder.e(thick ? zzot.TYPE_THICK : zzot.TYPE_THIN);
		L7_2 detectorOptionsBuilder = new L7_2();
		P7_2 languageBuilder = new P7_2();
		languageBuilder.a(Companion.mapLanguage(options.getLanguage()));
		detectorOptionsBuilder.e(languageBuilder.c());
		eventBuilder.h(detectorOptionsBuilder.f());
		logger.d(V8_2.e(eventBuilder, 1), zzov.ON_DEVICE_TEXT_CREATE);
	}

	@Override
	public final DetectionTask process(InputImage image) {
		return super.runDetection(image);
	}

	@Override
	public final Feature[] getFeatures() {
		return Features.forOptions(options);
	}
}
