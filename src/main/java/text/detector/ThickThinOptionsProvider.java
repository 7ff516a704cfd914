/*
 * Holds a thick/thin flag and a zzou value. On each zza call it builds a fresh j6_2 carrying the
 * processor type and a details block made from the zzou value, and returns what V8_2.d makes of
 * it.
 */
package text.detector;

import com.google.android.gms.internal.mlkit_vision_text_common.G8_2;
import com.google.android.gms.internal.mlkit_vision_text_common.I7_2;
import com.google.android.gms.internal.mlkit_vision_text_common.R8_2;
import com.google.android.gms.internal.mlkit_vision_text_common.V8_2;
import com.google.android.gms.internal.mlkit_vision_text_common.j6_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;

public final class ThickThinOptionsProvider implements R8_2 {

	public final zzou options;
	public final boolean isThick;

	public ThickThinOptionsProvider(boolean isThick, zzou options) {
		this.isThick = isThick;
		this.options = options;
	}

	@Override
	public final G8_2 zza() {
		j6_2 optionsBuilder = new j6_2();
		// true maps to TYPE_THICK and false to TYPE_THIN, the same mapping OnDeviceTextDetector
		// logs at creation.
		zzot processorType = this.isThick ? zzot.TYPE_THICK : zzot.TYPE_THIN;

		optionsBuilder.e(processorType);
		I7_2 detailsBuilder = new I7_2();
		detailsBuilder.b(this.options);
		optionsBuilder.g(detailsBuilder.c());
		return V8_2.d(optionsBuilder);
	}
}
