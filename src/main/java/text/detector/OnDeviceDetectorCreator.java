/*
 * create turns a DetectorOptions key into a TextDetector. It gets a logger for the options' logger
 * name and picks an engine from the value googleApiAvailability.b returns for the context together
 * with the isThick flag. It then bundles logger, engine and options into the TextDetector.
 * OnDeviceTextDetectorFactory reaches it by calling get with the options.
 */
package text.detector;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_common.S8_2;
import com.google.android.gms.internal.mlkit_vision_text_common.d9_2;

import recognition.DetectorOptions;
import app.tasks.ContextProvider;
import app.tasks.InstanceFactory;

/**
 * Creates a TextDetector whose engine depends on the installed Google Play services version.
 */
public final class OnDeviceDetectorCreator extends InstanceFactory {

	private final ContextProvider contextProvider;

	public OnDeviceDetectorCreator(ContextProvider contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	protected final Object create(Object key) {
		// The key must be a DetectorOptions; any other type throws ClassCastException.
		DetectorOptions options = (DetectorOptions) key;
		S8_2 logger = d9_2.b(options.getLoggerName());
		ContextProvider contextProvider = this.contextProvider;
		TextDetectorEngine engine;
		boolean enabled = TextDetector.enabled;
		Context context = contextProvider.getContext();
		com.google.android.gms.common.c_2 googleApiAvailability = com.google.android.gms.common.c_2.h();
		boolean overrideOldVersionThresh = options.isThick();

		// Older Google Play services versions use the legacy engine unless the option is set.
		int thresh = googleApiAvailability.b(context);
		// With isThick false, a value of 204699999 picks LegacyTextDetectorEngine and 204700000
		// picks ModuleTextDetectorEngine; with isThick true the module engine is picked at any
		// value.
		if (thresh < 204700000 && !overrideOldVersionThresh) {
			engine = new LegacyTextDetectorEngine(context);
		} else {
			engine = new ModuleTextDetectorEngine(context, options, logger);
		}

		return new TextDetector(logger, engine, options);
	}
}
