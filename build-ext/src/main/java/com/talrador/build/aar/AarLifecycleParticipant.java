/*
 * Maven core extension with two hooks. afterSessionStart wraps the session's graph transformer and
 * dependency manager; this works only when the session is a DefaultRepositorySystemSession.
 * afterProjectsRead calls align for each project that has a direct aar dependency, unless the user
 * property aar.constraints is "false". align collects the graph with AarDependencyManager.RECORDER
 * set and compares the recorded constraints to the versions that were resolved. It adds a managed
 * entry for each constraint that is newer and available, and repeats this for up to five rounds
 * until a round adds nothing.
 */
package com.talrador.build.aar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.MavenExecutionException;
import org.apache.maven.RepositoryUtils;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.model.Dependency;
import org.apache.maven.model.DependencyManagement;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.ArtifactTypeRegistry;
import org.eclipse.aether.collection.CollectRequest;
import org.eclipse.aether.collection.DependencyCollectionException;
import org.eclipse.aether.graph.DependencyNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Core extension (.mvn/extensions.xml). afterSessionStart: installs {@link AarGraphTransformer} and
 * {@link AarDependencyManager}. afterProjectsRead: for a project with AAR dependencies, applies the version
 * constraints that the dependencies' POMs publish in their dependencyManagement (Gradle's constraints, e.g.
 * collection-jvm 1.4.4 wants collection-ktx 1.4.4) by adding them to the project's dependencyManagement.
 */
@Named("aar")
@Singleton
public class AarLifecycleParticipant extends AbstractMavenLifecycleParticipant {
    private static final Logger LOG = LoggerFactory.getLogger(AarLifecycleParticipant.class);

    private final RepositorySystem repositorySystem;

    @Inject
    public AarLifecycleParticipant(RepositorySystem repositorySystem) {
        this.repositorySystem = repositorySystem;
    }

    @Override
    public void afterSessionStart(MavenSession session) {
        RepositorySystemSession rs = session.getRepositorySession();
        // Any other session implementation is left untouched, and then neither wrapper is
        // installed.
        if (rs instanceof DefaultRepositorySystemSession) {
            DefaultRepositorySystemSession drs = (DefaultRepositorySystemSession) rs;
            // Each wrapper receives the current object as its delegate, so graphs without an aar
            // still get the existing transformer and manager.
            drs.setDependencyGraphTransformer(new AarGraphTransformer(drs.getDependencyGraphTransformer()));
            drs.setDependencyManager(new AarDependencyManager(drs.getDependencyManager()));
        }
    }

    @Override
    public void afterProjectsRead(MavenSession session) throws MavenExecutionException {
        // Only the exact value "false" turns alignment off; if the property is absent or has any
        // other value, alignment runs.
        if ("false".equals(session.getUserProperties().getProperty("aar.constraints"))) {
            return;
        }
        for (MavenProject project : session.getProjects()) {
            boolean android = false;
            for (Dependency d : project.getDependencies()) {
                // Only direct dependencies declared with type aar count; a project that reaches
                // aars only through transitive dependencies is not aligned.
                android |= "aar".equals(d.getType());
            }
            // The context value marks the project, so a second call in the same session skips it.
            if (android && project.getContextValue("aar.aligned") == null) {
                project.setContextValue("aar.aligned", Boolean.TRUE);
                align(session, project);
            }
        }
    }

    private void align(MavenSession session, MavenProject project) throws MavenExecutionException {
        RepositorySystemSession rs = session.getRepositorySession();
        ArtifactTypeRegistry types = rs.getArtifactTypeRegistry();
        // An empty section is created so that added entries end up in the project's model.
        if (project.getModel().getDependencyManagement() == null) {
            project.getModel().setDependencyManagement(new DependencyManagement());
        }
        DependencyManagement dm = project.getModel().getDependencyManagement();
        // Keys the project has pinned itself, directly or in dependencyManagement, and keys
        // already handled. A constraint never overrides any of them.
        Set<String> fixed = new HashSet<>();
        for (Dependency d : project.getDependencies()) {
            fixed.add(d.getGroupId() + ':' + d.getArtifactId());
        }
        for (Dependency d : dm.getDependencies()) {
            fixed.add(d.getGroupId() + ':' + d.getArtifactId());
        }
        List<String> changes = new ArrayList<>();
        List<String> skipped = new ArrayList<>();
        // A raised version can bring in POMs that carry further constraints, so collection is
        // repeated; it stops after five rounds or as soon as one round adds nothing.
        for (int round = 0; round < 5; round++) {
            // The request is rebuilt from the current dependencyManagement, so entries added in
            // earlier rounds take effect in this collection.
            CollectRequest request = new CollectRequest();
            request.setRootArtifact(RepositoryUtils.toArtifact(project.getArtifact()));
            request.setRepositories(project.getRemoteProjectRepositories());
            for (Dependency d : project.getDependencies()) {
                request.addDependency(RepositoryUtils.toDependency(d, types));
            }
            for (Dependency d : dm.getDependencies()) {
                request.addManagedDependency(RepositoryUtils.toDependency(d, types));
            }
            Map<String, String> constraints = new HashMap<>();
            DependencyNode root;
            // Set on this thread just before collecting, so AarDependencyManager records into this
            // round's map; it is removed in finally.
            AarDependencyManager.RECORDER.set(constraints);
            Thread thread = Thread.currentThread();
            ClassLoader tccl = thread.getContextClassLoader();
            // transports (wagon https) are looked up through the context class loader: use Maven's core realm
            ClassLoader core = session.getContainer().getContainerRealm();
            LOG.debug("aar: tccl {} -> {}", tccl, core);
            thread.setContextClassLoader(core);
            try {
                // This is collection only, without resolving artifact files, and it runs through
                // the installed AarGraphTransformer, so the versions compared against are the ones
                // that transformer chose.
                root = repositorySystem.collectDependencies(rs, request).getRoot();
            } catch (DependencyCollectionException e) {
                throw new MavenExecutionException("aar: cannot collect dependencies of " + project.getId(), e);
            } finally {
                // Both the class loader and the recorder are restored even when collection fails.
                thread.setContextClassLoader(tccl);
                AarDependencyManager.RECORDER.remove();
            }
            // groupId:artifactId to node; when the same key occurs more than once, the node
            // visited last wins.
            Map<String, DependencyNode> resolved = new HashMap<>();
            collect(root, resolved, new IdentityHashMap<DependencyNode, Boolean>());
            int added = 0;
            for (Map.Entry<String, String> c : constraints.entrySet()) {
                DependencyNode node = resolved.get(c.getKey());
                // Example: recorded collection-ktx 1.4.4 against a resolved 1.4.2 goes on; 1.4.4
                // against 1.4.4, a key missing from the graph or a pinned key is skipped.
                if (node == null || fixed.contains(c.getKey())
                        || !AarDependencyManager.newer(c.getValue(), node.getArtifact().getVersion())) {
                    continue;
                }
                // An unavailable version is logged and marked fixed so later rounds do not try it
                // again.
                if (!exists(session, project, node, c.getValue())) {
                    skipped.add(c.getKey() + ' ' + c.getValue());
                    fixed.add(c.getKey());
                    continue;
                }
                Dependency m = new Dependency();
                m.setGroupId(node.getArtifact().getGroupId());
                m.setArtifactId(node.getArtifact().getArtifactId());
                m.setVersion(c.getValue());
                // The type is the resolved node's extension, so an aar node gets an aar entry.
                m.setType(node.getArtifact().getExtension());
                dm.addDependency(m);
                fixed.add(c.getKey());
                changes.add(c.getKey() + ' ' + node.getArtifact().getVersion() + " -> " + c.getValue());
                added++;
            }
            // Nothing was added, so another collection would give the same graph.
            if (added == 0) {
                break;
            }
        }
        if (!changes.isEmpty()) {
            LOG.info("aar: {} versions raised to the constraints of dependency POMs: {}", changes.size(), changes);
        }
        if (!skipped.isEmpty()) {
            LOG.warn("aar: constraints not applied, version not in the repositories: {}", skipped);
        }
    }

    /** is the artifact (same type) at that version in the project's repositories? (a POM alone is not enough:
     *  kotlin-stdlib-common 2.x has no jar; lifecycle-process 2.8.3 is not on Central) */
    private boolean exists(MavenSession session, MavenProject project, DependencyNode node, String version) {
        // Resolves the artifact file with the given version from the project's remote
        // repositories. Any resolution failure gives false instead of an exception.
        org.eclipse.aether.resolution.ArtifactRequest r = new org.eclipse.aether.resolution.ArtifactRequest(
                new org.eclipse.aether.artifact.DefaultArtifact(node.getArtifact().getGroupId(),
                        node.getArtifact().getArtifactId(), node.getArtifact().getClassifier(),
                        node.getArtifact().getExtension(), version),
                project.getRemoteProjectRepositories(), null);
        Thread thread = Thread.currentThread();
        ClassLoader tccl = thread.getContextClassLoader();
        // The same switch of the context class loader to the core realm as in align, restored in
        // finally.
        thread.setContextClassLoader(session.getContainer().getContainerRealm());
        try {
            return repositorySystem.resolveArtifact(session.getRepositorySession(), r).isResolved();
        } catch (org.eclipse.aether.resolution.ArtifactResolutionException e) {
            return false;
        } finally {
            thread.setContextClassLoader(tccl);
        }
    }

    private static void collect(DependencyNode node, Map<String, DependencyNode> out, Map<DependencyNode, Boolean> seen) {
        // put returns the previous mapping, so a non-null result means the node was already
        // visited; the root, which has no dependency, is not added.
        if (seen.put(node, Boolean.TRUE) != null) {
            return;
        }
        if (node.getDependency() != null) {
            out.put(node.getArtifact().getGroupId() + ':' + node.getArtifact().getArtifactId(), node);
        }
        for (DependencyNode child : node.getChildren()) {
            collect(child, out, seen);
        }
    }
}
