// Build step run by exec-maven-plugin (generate-sources): unpacks the AARs Maven copied to
// target/aars (classes into target/classes) and target/test-aars (into target/test-classes),
// makes R and target/resources.ap_ with aapt from the app's and the libraries' res, and copies
// src/main/java, less the files the pom keeps out, to target/app-src.
// Args: basedir, build directory, framework-res.apk, comma-separated paths below src/main/java to leave out.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String frameworkRes = args[2];
        Set<String> excluded = new HashSet<>();
        for (String s : (args.length > 3 ? args[3] : "").split(",")) if (!s.isBlank()) excluded.add(s.trim());

        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (Path aar : list(target.resolve("aars"))) unpack(aar, target.resolve("classes"), resDirs, packages);
        for (Path aar : list(target.resolve("test-aars")))
            if (!Files.exists(target.resolve("aars").resolve(aar.getFileName()))) unpack(aar, target.resolve("test-classes"), null, null);

        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString(), "-I", frameworkRes, "-J", r.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        if (!Files.isDirectory(base.resolve("src/main/assets"))) { int i = cmd.indexOf("-A"); cmd.remove(i); cmd.remove(i); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path src = base.resolve("src/main/java"), out = target.resolve("app-src");
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excluded.contains(rel)) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
            }
        }
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }

    static void unpack(Path aar, Path classes, List<Path> resDirs, List<String> packages) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        deleteTree(dir);
        unzip(Files.newInputStream(aar), dir, n -> true);
        Files.createDirectories(classes);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
            s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
        }
        for (Path jar : jars)
            unzip(Files.newInputStream(jar), classes, n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"));
        if (resDirs == null) return;
        Path res = dir.resolve("res");
        Path rtxt = dir.resolve("R.txt");
        if (Files.isDirectory(res)) { fixRes(res); resDirs.add(res); }
        if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
            String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
        }
    }

    // aapt 1 rejects some newer library XML: rewrite the extracted copies it can't read.
    static void fixRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String t = Files.readString(f), o = t;
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                if (values) {
                    t = t.replaceAll("<id name=", "<item type=\"id\" name=");
                    t = t.replaceAll("(<attr name=\"android:[A-Za-z]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[A-Za-z]+\")", "<attr $1");
                    // android:lStar is API 31, newer than aapt's framework: a plain attr keeps R's field name.
                    if (t.contains("<attr name=\"android:lStar\"/>"))
                        t = t.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                } else {
                    t = t.replace("\"@id/", "\"@+id/");
                }
                if (!t.equals(o)) Files.writeString(f, t);
            }
        }
    }

    interface Filter { boolean take(String name); }

    static void unzip(InputStream in, Path dir, Filter filter) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.take(e.getName())) continue;
                Path f = dir.resolve(e.getName()).normalize();
                if (!f.startsWith(dir)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
