/*
 * Read-only accessor for a performance metric protobuf: has methods tell whether a field is set,
 * and getters return the request, app info and session.
 */
package app.perf.metric;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.ApplicationInfo;
import com.google.firebase.perf.v1.PerfSession;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PerfMetricAccessor extends MessageLiteOrBuilder {

    boolean hasTraceId();

    boolean hasResponseMetadata();

    NetworkRequestMetric getNetworkRequest();

    boolean hasNetworkRequest();

    ApplicationInfo getApplicationInfo();

    PerfSession getPerfSession();
}
