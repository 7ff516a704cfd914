package app.perf.metric;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.f_2;
import com.google.firebase.perf.v1.i_2;
import com.google.protobuf.E;

/**
 * Read accessors for a perf metric. Each has method reports whether its field is set.
 */
public interface PerfMetricAccessor extends E {

    boolean hasTraceId();

    boolean hasResponseMetadata();

    NetworkRequestMetric getNetworkRequest();

    boolean hasNetworkRequest();

    f_2 getApplicationInfo();

    i_2 getPerfSession();
}
