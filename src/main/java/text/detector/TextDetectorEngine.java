/*
 * Contract for both engines that OnDeviceDetectorCreator chooses from: load a model, process an
 * InputImage into a DetectionResult, release.
 */
package text.detector;

import com.google.mlkit.common.MlKitException;

import image.InputImage;
import recognition.DetectionResult;

interface TextDetectorEngine {
	void loadModel() throws MlKitException;

	DetectionResult processImage(InputImage inputImage) throws MlKitException;

	void release();
}
