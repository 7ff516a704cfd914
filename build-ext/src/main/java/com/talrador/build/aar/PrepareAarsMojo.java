/*
 * Maven goal, run at initialize with test-scope resolution, that turns resolved aar artifacts into
 * class path entries. execute first reads the public framework attrs, because both the unpack
 * stamp and ResNormalizer depend on them. Each aar with a file is unpacked into its own folder,
 * unless a stamp matches. Its file is then switched to a classes folder or classes.jar, with a
 * handler that adds it to the class path. Afterwards appResOutput is rebuilt from resDirectory
 * using the same keepRes filter and normalization, and aars.txt lists the folders in the order
 * project.getArtifacts() returns them.
 */
package com.talrador.build.aar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.maven.artifact.Artifact;
import org.apache.maven.artifact.handler.DefaultArtifactHandler;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.plugins.annotations.ResolutionScope;
import org.apache.maven.project.MavenProject;

/**
 * Unpacks every resolved AAR (all scopes, transitive) into {@code outputDirectory/<groupId>/<artifactId>-<version>/}
 * and makes its classes.jar (plus libs/*.jar) the artifact's class path entry, so kotlinc, javac and surefire see
 * AAR classes in the scope Maven resolved them in. Writes {@code outputDirectory/aars.txt}: one unpacked AAR
 * folder a line, in resolution order (dependents before their dependencies), for the resource step.
 * The res/ of each AAR, and a copy of the app's res/ in appResOutput, leave out folders for API levels above
 * maxResApi and are rewritten by {@link ResNormalizer} so that Android 10's aapt/aapt2 link them.
 */
@Mojo(name = "prepare", defaultPhase = LifecyclePhase.INITIALIZE,
        requiresDependencyResolution = ResolutionScope.TEST, threadSafe = true)
public class PrepareAarsMojo extends AbstractMojo {
    /**
     * Finds a -vN qualifier at the end of a folder name or before another qualifier: "values-v31"
     * gives 31 and "values-night-v8" gives 8.
     */
    private static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?:$|-)");

    @Parameter(defaultValue = "${project}", readonly = true, required = true)
    private MavenProject project;

    @Parameter(defaultValue = "${project.build.directory}/aars")
    private File outputDirectory;

    /** res/ folders qualified for a higher API (e.g. values-v31) are left out: aapt/aapt2 link against API 29. */
    @Parameter(property = "aar.maxResApi", defaultValue = "29")
    private int maxResApi;

    /** the app's own res/: copied to appResOutput with the same filtering and rewriting as AAR res */
    @Parameter(defaultValue = "${project.basedir}/src/main/res")
    private File resDirectory;

    @Parameter(defaultValue = "${project.build.directory}/app-res")
    private File appResOutput;

    /** framework resources aapt links against; its public attrs decide which android: attrs AAR res may keep */
    @Parameter(property = "aar.frameworkRes", defaultValue = "/usr/share/android-framework-res/framework-res.apk")
    private File frameworkRes;

    /** used for "aapt dump resources" only (aapt v1 or aapt2 both dump) */
    @Parameter(property = "aar.aapt", defaultValue = "aapt")
    private String aapt;

    /**
     * Null when frameworkRes is missing; ResNormalizer then leaves android: attrs as they are.
     */
    private java.util.Set<String> frameworkAttrs;

    @Override
    public void execute() throws MojoExecutionException {
        frameworkAttrs = readFrameworkAttrs();
        // A handler marked added to the class path, so compilers and surefire take the swapped
        // file.
        DefaultArtifactHandler handler = new DefaultArtifactHandler("aar");
        handler.setExtension("aar");
        handler.setLanguage("java");
        handler.setAddedToClasspath(true);
        List<String> index = new ArrayList<>();
        int count = 0;
        for (Artifact a : project.getArtifacts()) {
            // Non-aar artifacts and artifacts without a resolved file are skipped.
            if (!"aar".equals(a.getType()) || a.getFile() == null) {
                continue;
            }
            File aar = a.getFile();
            // The base version is used, so a timestamped SNAPSHOT shares a folder with its
            // -SNAPSHOT name.
            File dir = new File(outputDirectory, a.getGroupId() + "/" + a.getArtifactId() + "-" + a.getBaseVersion());
            try {
                // A file not ending in .aar was already swapped earlier in this session; unpacking
                // is skipped, but the entry is still recomputed and indexed.
                if (!aar.getName().endsWith(".aar")) {
                    // already prepared in this session (same Artifact object)
                } else {
                    unpack(aar, dir);
                }
            } catch (IOException e) {
                throw new MojoExecutionException("cannot unpack " + aar, e);
            }
            // Null when the folder has neither a classes folder nor classes.jar; the artifact then
            // keeps its .aar file and handler but is still indexed and counted.
            File entry = classPathEntry(dir);
            if (entry != null) {
                a.setFile(entry);
                a.setArtifactHandler(handler);
            }
            index.add(dir.getAbsolutePath());
            count++;
        }
        try {
            // The app's res copy has no stamp and is rebuilt from scratch on every run.
            deleteTree(appResOutput.toPath());
            Files.createDirectories(appResOutput.toPath());
            if (resDirectory.isDirectory()) {
                copyRes(resDirectory.toPath(), appResOutput.toPath());
                // Normalization rewrites the copy in place, so the sources under resDirectory are
                // not touched.
                java.util.Set<String> unresolved = ResNormalizer.normalize(appResOutput, frameworkAttrs);
                if (!unresolved.isEmpty()) {
                    getLog().warn("aar: app res refers to macros it does not define: " + unresolved);
                }
            }
        } catch (IOException e) {
            throw new MojoExecutionException("cannot prepare " + resDirectory, e);
        }
        try {
            Files.createDirectories(outputDirectory.toPath());
            // The index is written even when empty, so the resource step always finds it.
            Files.write(new File(outputDirectory, "aars.txt").toPath(), index, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new MojoExecutionException("cannot write aars.txt", e);
        }
        getLog().info("aar: " + count + " AARs on the class path, unpacked in " + outputDirectory);
    }

    /** public attrs of frameworkRes, from "aapt dump resources" */
    private java.util.Set<String> readFrameworkAttrs() throws MojoExecutionException {
        if (!frameworkRes.isFile()) {
            getLog().warn("aar: " + frameworkRes + " not found; android: attrs are left as they are");
            return null;
        }
        java.util.Set<String> attrs = new java.util.HashSet<>();
        // Keeps only the attr name from lines whose flags value equals the one in the pattern; for
        // example, "spec resource 0x1234 android:attr/theme: flags=0x40000000" yields "theme".
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+): flags=0x40000000");
        try {
            Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes.getAbsolutePath())
                    .redirectErrorStream(true).start();
            try (java.io.BufferedReader r = new java.io.BufferedReader(
                    new java.io.InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    Matcher m = spec.matcher(line);
                    if (m.find()) {
                        attrs.add(m.group(1));
                    }
                }
            }
            // Both a non-zero exit and a dump that yields no attrs fail the build.
            if (p.waitFor() != 0 || attrs.isEmpty()) {
                throw new MojoExecutionException(aapt + " dump resources " + frameworkRes + " failed");
            }
        } catch (IOException | InterruptedException e) {
            // An IOException here includes aapt not being found on the PATH.
            throw new MojoExecutionException("cannot run " + aapt + " (apt-get install aapt android-framework-res)", e);
        }
        return attrs;
    }

    private static File classPathEntry(File dir) {
        // The classes folder exists only when libs jars were merged, and it already contains
        // classes.jar's content.
        File merged = new File(dir, "classes");
        if (merged.isDirectory()) {
            return merged;
        }
        File jar = new File(dir, "classes.jar");
        return jar.isFile() ? jar : null;
    }

    private void unpack(File aar, File dir) throws IOException {
        File stamp = new File(dir, ".unpacked");
        // The stamp text joins the aar path, modification time and length, maxResApi, a fixed
        // marker and the framework attr count; a change in any of them forces a fresh unpack.
        String id = aar.getAbsolutePath() + " " + aar.lastModified() + " " + aar.length() + " maxResApi=" + maxResApi + " v6 " + (frameworkAttrs == null ? 0 : frameworkAttrs.size());
        if (stamp.isFile() && new String(Files.readAllBytes(stamp.toPath()), StandardCharsets.UTF_8).equals(id)) {
            return;
        }
        // The folder is wiped first, so files from an earlier unpack or filter do not survive.
        deleteTree(dir.toPath());
        Files.createDirectories(dir.toPath());
        List<File> libs = new ArrayList<>();
        try (ZipFile zip = new ZipFile(aar)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                String name = e.getName();
                // Directory entries are skipped, as are names containing "..", so nothing is
                // written outside dir.
                if (e.isDirectory() || name.contains("..")) {
                    continue;
                }
                // Entries not matched here, such as jni/ or proguard.txt, are dropped.
                boolean keep = name.equals("classes.jar") || name.equals("AndroidManifest.xml") || name.equals("R.txt")
                        || name.equals("public.txt") || name.startsWith("assets/")
                        || (name.startsWith("libs/") && name.endsWith(".jar"))
                        || (name.startsWith("res/") && keepRes(name));
                if (!keep) {
                    continue;
                }
                File out = new File(dir, name);
                Files.createDirectories(out.getParentFile().toPath());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                if (name.startsWith("libs/")) {
                    libs.add(out);
                }
            }
        }
        // Only when there are libs jars: classes.jar is extracted first, then each lib, so a later
        // file replaces an earlier one with the same name.
        if (!libs.isEmpty()) {
            // classes.jar + libs/*.jar merged into one folder: one class path entry per artifact
            File merged = new File(dir, "classes");
            File classes = new File(dir, "classes.jar");
            if (classes.isFile()) {
                extractAll(classes, merged);
            }
            for (File lib : libs) {
                extractAll(lib, merged);
            }
        }
        // The stamp is written only after normalization, so a failure partway through leaves no
        // stamp and the next run unpacks again.
        java.util.Set<String> unresolved = ResNormalizer.normalize(new File(dir, "res"), frameworkAttrs);
        if (!unresolved.isEmpty()) {
            getLog().warn("aar: " + aar.getName() + " refers to macros it does not define: " + unresolved);
        }
        Files.write(stamp.toPath(), id.getBytes(StandardCharsets.UTF_8));
    }

    private void copyRes(Path from, Path to) throws IOException {
        // Files are given a "res/" prefix before filtering, so keepRes sees the same shape as aar
        // entry names.
        try (java.util.stream.Stream<Path> s = Files.walk(from)) {
            for (Path src : (Iterable<Path>) s::iterator) {
                if (!Files.isRegularFile(src)) {
                    continue;
                }
                String rel = from.relativize(src).toString().replace(File.separatorChar, '/');
                if (!keepRes("res/" + rel)) {
                    continue;
                }
                Path dst = to.resolve(rel);
                Files.createDirectories(dst.getParent());
                Files.copy(src, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private boolean keepRes(String name) {
        // At least res/folder/file is needed. Example with maxResApi 29: "res/values-v31/x.xml" is
        // dropped, "res/values/x.xml" is kept and "res/x.xml" gives false.
        String[] parts = name.split("/");
        if (parts.length < 3) {
            return false;
        }
        Matcher m = API_QUALIFIER.matcher(parts[1]);
        return !m.find() || Integer.parseInt(m.group(1)) <= maxResApi;
    }

    private static void extractAll(File jar, File dest) throws IOException {
        try (ZipFile zip = new ZipFile(jar)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                // The same guard as in unpack: directory entries and names containing ".." are
                // skipped.
                if (e.isDirectory() || e.getName().contains("..")) {
                    continue;
                }
                File out = new File(dest, e.getName());
                Files.createDirectories(out.getParentFile().toPath());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) {
            return;
        }
        try (java.util.stream.Stream<Path> s = Files.walk(p)) {
            // The reverse-sorted walk lists children before their parents, so each directory is
            // already empty when it is deleted.
            for (Path x : (Iterable<Path>) s.sorted(java.util.Comparator.reverseOrder())::iterator) {
                Files.delete(x);
            }
        }
    }
}
