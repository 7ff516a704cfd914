/*
 * Rewrites a collected dependency graph before Maven uses it. fixTypes walks every node, turns
 * unclassified jar nodes into aar when their local POM has aar packaging, and reports whether any
 * aar is present. Without an aar, the graph goes to the transformer the session already had, or is
 * returned as it is when that is null. With one, relaxRanges turns range constraints into the
 * node's resolved version, and the android chain then resolves conflicts by highest version
 * instead of the standard chain. Both walks share one identity set, cleared between them, so a
 * node reachable through several parents is handled once.
 */
package com.talrador.build.aar;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.eclipse.aether.RepositoryException;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.artifact.DefaultArtifactType;
import org.eclipse.aether.collection.DependencyGraphTransformationContext;
import org.eclipse.aether.collection.DependencyGraphTransformer;
import org.eclipse.aether.graph.DefaultDependencyNode;
import org.eclipse.aether.graph.DependencyNode;
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer;
import org.eclipse.aether.util.graph.transformer.ConflictResolver;
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner;
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver;
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector;
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector;
import org.eclipse.aether.util.version.GenericVersionScheme;
import org.eclipse.aether.version.InvalidVersionSpecificationException;
import org.eclipse.aether.version.VersionConstraint;
import org.eclipse.aether.version.VersionScheme;

/**
 * Makes Maven resolve Android library graphs the way Gradle does.
 * <ol>
 * <li>A dependency declared without a type (so "jar") whose POM says {@code <packaging>aar</packaging>}
 *     becomes type aar (Google's POMs often omit the type).</li>
 * <li>In a graph that holds any AAR: exact ranges such as {@code [1.7.6,1.7.6]} (Gradle "strictly")
 *     become plain versions, and the highest version of each artifact wins (Gradle), not the nearest.</li>
 * </ol>
 * Graphs without any AAR (plugins, ordinary Java) keep Maven's own behaviour.
 */
final class AarGraphTransformer implements DependencyGraphTransformer {
    /**
     * Whitespace is allowed around the packaging value.
     */
    private static final Pattern AAR_PACKAGING = Pattern.compile("<packaging>\\s*aar\\s*</packaging>");
    /**
     * Keyed by groupId:artifactId:version and static, so answers persist across sessions in this
     * JVM. A POM that was absent when first checked stays cached as false.
     */
    private static final Map<String, Boolean> AAR_POM_CACHE = new ConcurrentHashMap<>();
    /**
     * Properties of the aar artifact type, given to every retyped artifact.
     */
    private static final Map<String, String> AAR_PROPS = new DefaultArtifactType("aar").getProperties();

    /**
     * The transformer the session had before this one was installed; it may be null.
     */
    private final DependencyGraphTransformer standard;
    /**
     * Conflict resolution with HighestVersionSelector plus the Java scope and optionality rules,
     * followed by the Java context refiner.
     */
    private final DependencyGraphTransformer android = new ChainedDependencyGraphTransformer(
            new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(),
                    new SimpleOptionalitySelector(), new JavaScopeDeriver()),
            new JavaDependencyContextRefiner());
    private final VersionScheme versionScheme = new GenericVersionScheme();

    AarGraphTransformer(DependencyGraphTransformer standard) {
        this.standard = standard;
    }

    @Override
    public DependencyNode transformGraph(DependencyNode root, DependencyGraphTransformationContext context)
            throws RepositoryException {
        RepositorySystemSession session = context.getSession();
        // Identity, not equals, decides whether a node is seen, so a node object reachable through
        // several parents or a cycle is visited once.
        Set<DependencyNode> seen = Collections.newSetFromMap(new IdentityHashMap<DependencyNode, Boolean>());
        boolean hasAar = fixTypes(root, session, seen);
        if (!hasAar) {
            return standard == null ? root : standard.transformGraph(root, context);
        }
        // Cleared so relaxRanges visits every node again.
        seen.clear();
        relaxRanges(root, seen);
        return android.transformGraph(root, context);
    }

    /**
     * Returns true when this node or a descendant reached here for the first time is an aar. A
     * node seen before returns false, but it was already counted on its first visit.
     */
    private boolean fixTypes(DependencyNode node, RepositorySystemSession session, Set<DependencyNode> seen) {
        if (!seen.add(node)) {
            return false;
        }
        boolean hasAar = false;
        Artifact a = node.getArtifact();
        // The root node, which has no dependency, keeps its artifact.
        if (a != null && node.getDependency() != null) {
            // Only unclassified jars are checked, so a jar with a sources classifier stays a jar.
            if ("jar".equals(a.getExtension()) && a.getClassifier().isEmpty() && isAarPom(session, a)) {
                // The new artifact keeps the coordinates and any file already attached, with an
                // empty classifier and extension aar.
                node.setArtifact(new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "aar",
                        a.getVersion(), AAR_PROPS, a.getFile()));
                hasAar = true;
            } else if ("aar".equals(a.getExtension())) {
                hasAar = true;
            }
        }
        for (DependencyNode child : node.getChildren()) {
            hasAar |= fixTypes(child, session, seen);
        }
        return hasAar;
    }

    private void relaxRanges(DependencyNode node, Set<DependencyNode> seen) throws InvalidVersionSpecificationException {
        if (!seen.add(node)) {
            return;
        }
        VersionConstraint vc = node.getVersionConstraint();
        // Example: a node with constraint [1.7.6,1.7.6] resolved to 1.7.6 gets the plain
        // constraint 1.7.6, which the conflict resolver may then override with a higher version.
        // Only a DefaultDependencyNode can be changed; other node types keep their range.
        if (vc != null && vc.getRange() != null && node.getVersion() != null
                && node instanceof DefaultDependencyNode) {
            ((DefaultDependencyNode) node).setVersionConstraint(versionScheme.parseVersionConstraint(node.getVersion().toString()));
        }
        for (DependencyNode child : node.getChildren()) {
            relaxRanges(child, seen);
        }
    }

    private static boolean isAarPom(RepositorySystemSession session, Artifact a) {
        String key = a.getGroupId() + ':' + a.getArtifactId() + ':' + a.getVersion();
        // Only the copy of the POM in the local repository is read, and nothing is downloaded; if
        // the file is missing or unreadable, the answer is false.
        return AAR_POM_CACHE.computeIfAbsent(key, k -> {
            Artifact pom = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "pom", a.getVersion());
            File f = new File(session.getLocalRepository().getBasedir(),
                    session.getLocalRepositoryManager().getPathForLocalArtifact(pom));
            if (!f.isFile()) {
                return false;
            }
            try {
                return AAR_PACKAGING.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).find();
            } catch (IOException e) {
                return false;
            }
        });
    }
}
