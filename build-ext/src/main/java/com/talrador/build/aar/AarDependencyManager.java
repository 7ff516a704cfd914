/*
 * Adjusts Maven's dependency management during dependency collection and, on request, records the
 * version constraints found in dependency POMs. The wrapper stands at the root as depth 0. When it
 * derives a child manager at depth 0, it snapshots the managed versions seen there into
 * rootVersions, and that map is handed down unchanged. Depth is capped at 2, so every transitive
 * level behaves alike. At depth 2 and below, manageDependency reuses a root version for the same
 * groupId:artifactId whenever the delegate supplies none. At depth 1 and below, deriveChildManager
 * copies managed entries into RECORDER while that thread-local is set.
 */
package com.talrador.build.aar;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.eclipse.aether.collection.DependencyCollectionContext;
import org.eclipse.aether.collection.DependencyManagement;
import org.eclipse.aether.collection.DependencyManager;
import org.eclipse.aether.graph.Dependency;
import org.eclipse.aether.util.version.GenericVersionScheme;
import org.eclipse.aether.version.InvalidVersionSpecificationException;
import org.eclipse.aether.version.VersionScheme;

/**
 * Wraps Maven's dependency manager:
 * <ul>
 * <li>a version in the project's dependencyManagement also applies to transitive references of the same
 *     groupId:artifactId that carry another type (Google POMs say jar for AARs), so one pin covers both;</li>
 * <li>while {@link #RECORDER} is set, every dependency POM's own dependencyManagement (how Gradle publishes its
 *     version constraints) is recorded, highest version per groupId:artifactId.</li>
 * </ul>
 */
final class AarDependencyManager implements DependencyManager {
    /**
     * A per-thread sink keyed by groupId:artifactId that holds the highest version seen. The
     * caller sets it around one collection and removes it after; while it is null, nothing is
     * recorded.
     */
    static final ThreadLocal<Map<String, String>> RECORDER = new ThreadLocal<>();
    private static final VersionScheme SCHEME = new GenericVersionScheme();

    private final DependencyManager delegate;
    /**
     * 0 for the root manager, 1 for its child and 2 for every deeper level.
     */
    private final int depth;
    /**
     * groupId:artifactId to version, taken from the managed dependencies of the depth-0 context;
     * it stays empty on the root manager itself.
     */
    private final Map<String, String> rootVersions;

    AarDependencyManager(DependencyManager delegate) {
        this(delegate, 0, Collections.<String, String>emptyMap());
    }

    private AarDependencyManager(DependencyManager delegate, int depth, Map<String, String> rootVersions) {
        this.delegate = delegate;
        this.depth = depth;
        this.rootVersions = rootVersions;
    }

    @Override
    public DependencyManagement manageDependency(Dependency dependency) {
        DependencyManagement m = delegate == null ? null : delegate.manageDependency(dependency);
        // The delegate's answer wins whenever it carries a version. Example: the delegate returns
        // null, rootVersions maps androidx.core:core to 1.9.0 and the dependency says 1.6.0, so a
        // new management with version 1.9.0 is returned. If the versions are equal, m comes back
        // as it was, possibly null.
        if (depth >= 2 && (m == null || m.getVersion() == null)) {
            String v = rootVersions.get(ga(dependency));
            if (v != null && !v.equals(dependency.getArtifact().getVersion())) {
                if (m == null) {
                    m = new DependencyManagement();
                }
                m.setVersion(v);
            }
        }
        return m;
    }

    @Override
    public DependencyManager deriveChildManager(DependencyCollectionContext context) {
        Map<String, String> recorder = RECORDER.get();
        // Depth 1 and below, so the depth-0 context's own managed entries are not recorded; only
        // those met below it are.
        if (recorder != null && depth >= 1) {
            for (Dependency d : context.getManagedDependencies()) {
                record(recorder, ga(d), d.getArtifact().getVersion());
            }
        }
        DependencyManager child = delegate == null ? null : delegate.deriveChildManager(context);
        Map<String, String> roots = rootVersions;
        // The snapshot is taken once, at the root, and shared by reference with every descendant
        // manager.
        if (depth == 0) {
            roots = new HashMap<>();
            for (Dependency d : context.getManagedDependencies()) {
                roots.put(ga(d), d.getArtifact().getVersion());
            }
        }
        // Once capped at depth 2 and with an unchanged delegate, this instance serves for all
        // deeper levels instead of allocating a new one.
        if (depth >= 2 && child == delegate) {
            return this;
        }
        return new AarDependencyManager(child, Math.min(depth + 1, 2), roots);
    }

    private static void record(Map<String, String> recorder, String ga, String v) {
        // Ranges, empty strings and values still holding a ${...} placeholder cannot be compared
        // as versions, so they are ignored.
        if (v == null || v.isEmpty() || v.startsWith("[") || v.startsWith("(") || v.contains("$")) {
            return;
        }
        // Locks the map itself, so the read, compare and put for one key happen as a unit if more
        // than one thread uses the same map.
        synchronized (recorder) {
            String old = recorder.get(ga);
            if (old == null || newer(v, old)) {
                recorder.put(ga, v);
            }
        }
    }

    /**
     * True only if a is strictly greater under GenericVersionScheme; newer("1.4.4", "1.4.2") is
     * true and newer("1.4.4", "1.4.4") is false. An unparsable value also gives false.
     */
    static boolean newer(String a, String b) {
        try {
            return SCHEME.parseVersion(a).compareTo(SCHEME.parseVersion(b)) > 0;
        } catch (InvalidVersionSpecificationException e) {
            return false;
        }
    }

    /**
     * Type and classifier are left out of the key, which is how a jar reference and an aar
     * reference to the same artifact meet.
     */
    private static String ga(Dependency d) {
        return d.getArtifact().getGroupId() + ':' + d.getArtifact().getArtifactId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AarDependencyManager)) {
            return false;
        }
        AarDependencyManager that = (AarDependencyManager) o;
        // Equality covers delegate, depth and rootVersions, so two managers at the same level with
        // the same snapshot compare equal.
        return depth == that.depth && Objects.equals(delegate, that.delegate) && rootVersions.equals(that.rootVersions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(delegate, depth, rootVersions);
    }
}
