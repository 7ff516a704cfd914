/*
 * Holds a TextDetector and forwards each detect call to its createLogEvent, passing the rotation
 * and event details through unchanged.
 */
package text.detector;

import com.google.android.gms.internal.mlkit_vision_text_common.G8_2;
import com.google.android.gms.internal.mlkit_vision_text_common.M5_2;
import com.google.android.gms.internal.mlkit_vision_text_common.c1_2;

public final class DetectorRunner {

	public final TextDetector detector;

	public DetectorRunner(TextDetector textDetector) {
		detector = textDetector;
	}

	public final G8_2 detect(Object imageHolder, int rotationDegrees, M5_2 eventDetails) {
		// imageHolder must be a c1_2; anything else throws ClassCastException at this cast.
		return detector.createLogEvent((c1_2) imageHolder, rotationDegrees, eventDetails);
	}
}
