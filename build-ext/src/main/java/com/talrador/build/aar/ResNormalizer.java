package com.talrador.build.aar;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Rewrites an unpacked AAR's res/ so that aapt v1 accepts what AGP/aapt2 wrote:
 * <ul>
 * <li>every {@code @+id/x} of the layouts etc. is also declared in values/aapt1-ids.xml (aapt v1 rejects
 *     a forward {@code @id/x})</li>
 * <li>{@code <dimen name="x">30%</dimen>} becomes {@code <item type="dimen" name="x">30%</item>}</li>
 * <li>{@code <id name="x"/>} becomes {@code <item type="id" name="x"/>}</li>
 * <li>{@code <macro name="m">v</macro>} (aapt2 only) is dropped and every {@code @macro/m} replaced by v</li>
 * <li>framework attrs unknown to the framework-res.apk linked against (android:lStar is API 31) are dropped
 *     from styleables, style items and XML attributes</li>
 * <li>an attr listed twice in one {@code <declare-styleable>} is kept once; a framework attr
 *     ({@code android:x}) listed there loses its {@code format} (aapt v1 reads that as a redefinition)</li>
 * </ul>
 */
final class ResNormalizer {
    private static final Pattern ID_SELF = Pattern.compile("<id(\\s[^>]*?)/>");
    private static final Pattern ID_PAIR = Pattern.compile("<id(\\s[^>]*?)>\\s*</id>");
    private static final Pattern PLUS_ID = Pattern.compile("@\\+id/([\\w.]+)");
    private static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>([^<]*%\\s*)</dimen>");
    private static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    private static final Pattern MACRO_REF = Pattern.compile("@(?:[\\w.]+:)?macro/([\\w.]+)");
    private static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    private static final Pattern STYLEABLE_ATTR = Pattern.compile("\\s*<attr\\b([^>]*?)(/>|>.*?</attr>)", Pattern.DOTALL);
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    private static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

    private static final Pattern ANDROID_ITEM = Pattern.compile(
            "\\s*<item\\s+name=\"android:([\\w]+)\"[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL);
    private static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([\\w]+)=\"[^\"]*\"");

    private ResNormalizer() {}

    /** @return references to macros this AAR does not define (left as they are) */
    static Set<String> normalize(File resDir, Set<String> frameworkAttrs) throws IOException {
        Set<String> unresolved = new HashSet<>();
        if (!resDir.isDirectory()) {
            return unresolved;
        }
        List<Path> xml;
        try (Stream<Path> s = Files.walk(resDir.toPath())) {
            xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<Path, String> text = new HashMap<>();
        Map<String, String> macros = new HashMap<>();
        for (Path p : xml) {
            String t = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            text.put(p, t);
            if (p.getParent().getFileName().toString().startsWith("values") && t.contains("<macro")) {
                Matcher m = MACRO.matcher(t);
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        // macros may refer to macros
        for (int i = 0; i < 10; i++) {
            boolean changed = false;
            for (Map.Entry<String, String> e : macros.entrySet()) {
                String v = replaceMacroRefs(e.getValue(), macros, unresolved);
                if (!v.equals(e.getValue())) {
                    e.setValue(v);
                    changed = true;
                }
            }
            if (!changed) {
                break;
            }
        }
        // aapt v1 rejects a forward @id/x (before its @+id/x in the same file): declare every @+id in values
        Set<String> ids = new java.util.TreeSet<>();
        for (Path p : xml) {
            if (!p.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = PLUS_ID.matcher(text.get(p));
                while (m.find()) {
                    ids.add(m.group(1));
                }
            }
        }
        if (!ids.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) {
                sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            }
            sb.append("</resources>\n");
            Path values = resDir.toPath().resolve("values");
            Files.createDirectories(values);
            Files.write(values.resolve("aapt1-ids.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        for (Path p : xml) {
            String t = text.get(p);
            String n = t;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                if (n.contains("<id")) {
                    n = ID_SELF.matcher(n).replaceAll("<item type=\"id\"$1/>");
                    n = ID_PAIR.matcher(n).replaceAll("<item type=\"id\"$1/>");
                }
                if (n.contains("%</dimen>") || n.contains("% </dimen>")) {
                    n = PERCENT_DIMEN.matcher(n).replaceAll("<item type=\"dimen\"$1>$2</item>");
                }
                if (n.contains("<macro")) {
                    n = MACRO.matcher(n).replaceAll("");
                }
                if (n.contains("<declare-styleable")) {
                    n = dedupeStyleables(n, frameworkAttrs);
                }
            }
            if (frameworkAttrs != null && n.contains("android:")) {
                n = dropUnknownFrameworkAttrs(n, values, frameworkAttrs);
            }
            if (n.contains("macro/")) {
                n = replaceMacroRefs(n, macros, unresolved);
            }
            if (!n.equals(t)) {
                Files.write(p, n.getBytes(StandardCharsets.UTF_8));
            }
        }
        return unresolved;
    }

    /** style items and XML attributes naming a framework attr the linking framework lacks (e.g. android:lStar) */
    private static String dropUnknownFrameworkAttrs(String s, boolean values, Set<String> frameworkAttrs) {
        Matcher m = (values ? ANDROID_ITEM : ANDROID_XML_ATTR).matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static String replaceMacroRefs(String s, Map<String, String> macros, Set<String> unresolved) {
        Matcher m = MACRO_REF.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) {
                unresolved.add(m.group(1));
                v = m.group();
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static String dedupeStyleables(String s, Set<String> frameworkAttrs) {
        Matcher m = STYLEABLE.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = STYLEABLE_ATTR.matcher(m.group(2));
            StringBuffer body = new StringBuffer();
            while (a.find()) {
                Matcher n = NAME.matcher(a.group(1));
                String name = n.find() ? n.group(1) : "";
                String keep = a.group();
                if (name.startsWith("android:")) {
                    // a framework attr is only referenced here: aapt v1 takes a format as a redefinition
                    keep = keep.replace(a.group(1), FORMAT.matcher(a.group(1)).replaceAll(""));
                }
                boolean unknown = name.startsWith("android:") && frameworkAttrs != null
                        && !frameworkAttrs.contains(name.substring(8));
                a.appendReplacement(body, !unknown && seen.add(name) ? Matcher.quoteReplacement(keep) : "");
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
