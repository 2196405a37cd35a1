// Prepares Android libraries (AARs) and resources for a plain Maven build, no Android SDK needed.
// Run by the pom (exec-maven-plugin, phase generate-sources) with the JDK's source launcher:
//   java scripts/AndroidPrep.java --key=value ...
// Steps:
//  0. copy the app's sources (--sources) less the files named in --not-yet (one path a line, relative
//     to --sources, # comments; "none" = no list) to --sources-out, which the compilers read
//  1. unzip every AAR that Maven resolved (lists written by dependency:build-classpath)
//  2. copy each AAR's classes.jar (+ libs/*.jar) contents into target/classes (main AARs) or
//     target/test-classes (AARs that only the tests bring, e.g. androidx.test:monitor)
//  3. copy each AAR's res/ with small rewrites that old aapt (v1, Debian's) needs
//  4. link app + library resources with aapt against framework-res.apk -> resources.ap_ + app R.java
//  5. write one small R.java per library package holding just that library's symbols (its R.txt)
//     with the ids of the final link, as the Android Gradle plugin does
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  static Map<String, String> opt = new HashMap<>();
  static String o(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k + "=");
    return v;
  }

  record Aar(Path file, String name, Path dir, String pkg) {}

  // this file, when run as `java AndroidPrep.java`
  static final String SELF = System.getProperty("jdk.launcher.sourcefile");
  static final String SELF_STAMP = SELF == null ? "" : String.valueOf(new File(SELF).lastModified());

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      if (!a.startsWith("--") || i < 0) throw new IllegalArgumentException("bad argument " + a);
      opt.put(a.substring(2, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    if (opt.containsKey("sources")) selectSources(Paths.get(o("sources")), o("not-yet"), Paths.get(o("sources-out")));
    Path work = Paths.get(o("work"));
    Files.createDirectories(work);
    List<Path> mainList = readList(Paths.get(o("aars")));
    List<Path> allList = readList(Paths.get(o("test-aars")));
    Set<Path> mainSet = new HashSet<>(mainList);
    List<Path> testOnly = allList.stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());

    List<Aar> mains = explode(mainList, work.resolve("aar"));
    List<Aar> tests = explode(testOnly, work.resolve("aar"));
    Set<Path> live = Stream.concat(mains.stream(), tests.stream()).map(Aar::dir).collect(Collectors.toSet());
    try (Stream<Path> s = Files.list(work.resolve("aar"))) {
      for (Path d : s.collect(Collectors.toList())) if (!live.contains(d)) deleteTree(d); // AARs no longer used
    }

    copyClasses(mains, Paths.get(o("classes")));
    copyClasses(tests, Paths.get(o("test-classes")));

    link(mains, work);
    System.out.printf("[android-prep] %d main AARs, %d test-only AARs, done in %d ms%n",
        mains.size(), tests.size(), System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------- 0. sources in the build
  static void selectSources(Path src, String notYet, Path out) throws IOException {
    Set<String> left = new HashSet<>();
    if (!notYet.equals("none")) {
      for (String l : Files.readAllLines(Paths.get(notYet))) {
        l = l.replaceAll("#.*", "").trim();
        if (!l.isEmpty()) left.add(l);
      }
    }
    Set<Path> keep = new HashSet<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    for (Path f : files) {
      String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
      if (left.contains(rel)) continue;
      Path t = out.resolve(rel);
      keep.add(t);
      if (Files.exists(t) && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(f))
          && Files.size(t) == Files.size(f)) continue;
      Files.createDirectories(t.getParent());
      Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
    }
    if (Files.exists(out)) {
      List<Path> old;
      try (Stream<Path> s = Files.walk(out)) { old = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : old) if (!keep.contains(f)) Files.delete(f);
    }
    System.out.printf("[android-prep] %d of %d source files in the build (%d on the not-yet list)%n",
        keep.size(), files.size(), files.size() - keep.size());
  }

  static List<Path> readList(Path f) throws IOException {
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return List.of();
    List<Path> r = new ArrayList<>();
    for (String p : s.split(Pattern.quote(File.pathSeparator))) {
      if (!p.isBlank()) r.add(Paths.get(p.trim()));
    }
    return r;
  }

  // ---------------------------------------------------------------- 1. unzip AARs
  static List<Aar> explode(List<Path> aars, Path root) throws IOException {
    List<Aar> out = new ArrayList<>();
    Set<String> names = new HashSet<>();
    for (Path f : aars) {
      // local repo layout: <group dirs>/<artifactId>/<version>/<artifactId>-<version>.aar
      String name = f.getFileName().toString().replaceAll("\\.aar$", "");
      Path groupDir = f.getParent() != null && f.getParent().getParent() != null
          ? f.getParent().getParent().getParent() : null;
      if (!names.add(name) && groupDir != null) name = groupDir.getFileName() + "." + name;
      names.add(name);
      Path dir = root.resolve(name);
      // re-extract when the AAR or this tool (its res rewrites) changed
      String stamp = f.toAbsolutePath() + "|" + Files.size(f) + "|" + Files.getLastModifiedTime(f).toMillis()
          + "|" + SELF_STAMP + "|" + opt.getOrDefault("max-res-api", "29");
      Path stampFile = dir.resolve(".stamp");
      if (!(Files.exists(stampFile) && Files.readString(stampFile).equals(stamp))) {
        deleteTree(dir);
        unzip(f, dir, e -> true);
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) rewriteResForAapt1(res, dir.resolve("res-aapt1"));
        Files.writeString(stampFile, stamp);
      }
      String pkg = null;
      Path man = dir.resolve("AndroidManifest.xml");
      if (Files.exists(man)) {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(man));
        if (m.find()) pkg = m.group(1);
      }
      out.add(new Aar(f, name, dir, pkg));
    }
    return out;
  }

  // ---------------------------------------------------------------- 2. classes
  static void copyClasses(List<Aar> aars, Path dest) throws IOException {
    Files.createDirectories(dest);
    String list = aars.stream().map(a -> a.dir().resolve(".stamp")).map(p -> {
      try { return Files.readString(p); } catch (IOException e) { throw new UncheckedIOException(e); }
    }).collect(Collectors.joining("\n"));
    Path stamp = dest.resolve("META-INF/aar-classes.stamp");
    Path fileList = dest.resolve("META-INF/aar-classes.files");
    if (Files.exists(stamp) && Files.readString(stamp).equals(list)) return;
    // The AAR set changed: remove what the previous run extracted, so no class of an old version stays.
    if (Files.exists(fileList)) {
      for (String f : Files.readAllLines(fileList)) Files.deleteIfExists(dest.resolve(f));
    }
    Set<String> extracted = new TreeSet<>();
    Map<String, String> seen = new HashMap<>();
    for (Aar a : aars) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(a.dir().resolve("classes.jar"))) jars.add(a.dir().resolve("classes.jar"));
      Path libs = a.dir().resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> s = Files.list(libs)) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) {
        unzip(jar, dest, e -> {
          String n = e.getName();
          if (n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) return false;
          if (n.equals("module-info.class") || n.endsWith("/module-info.class")) return false;
          if (e.isDirectory()) return true;
          String prev = seen.put(n, a.name());
          if (prev != null && !prev.equals(a.name()))
            System.out.println("[android-prep] WARNING: " + n + " is in both " + prev + " and " + a.name());
          extracted.add(n);
          return true;
        });
      }
    }
    Files.createDirectories(stamp.getParent());
    Files.write(fileList, extracted);
    Files.writeString(stamp, list);
  }

  // ---------------------------------------------------------------- 3. res rewrites for aapt v1
  // aapt2-era library resources use a few forms that Debian's aapt (v1) rejects:
  //  <id name="x"/>                       -> <item type="id" name="x"/>
  //  <attr name="android:foo" format=".."/> (re-declaring a framework attr's format) -> drop format
  //  "@id/x" used before the "@+id/x" that defines it (forward reference) -> "@+id/x"
  //  <dimen name="x">30%</dimen> ("Fraction types not allowed") -> <item type="dimen" format="fraction">
  //  <attr name="android:lStar"/> in a styleable (API 31, unknown to the API 29 framework-res) -> dropped;
  //  its index then reads the library's own lStar attribute of the same styleable (see the R classes)
  static final Pattern ID_TAG = Pattern.compile("<id(\\s)");
  static final Pattern ID_END = Pattern.compile("</id>");
  static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]*\"[^>]*>");
  static final Pattern NEW_ANDROID_ATTR = Pattern.compile("\\s*<attr name=\"android:lStar\"\\s*/>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
  static final Pattern ID_REF = Pattern.compile("\"@id/");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");

  //  res/<type>-...-vNN/ with NN above the framework's API level (e.g. values-v31 naming
  //  @android:color/system_accent1_100): left out, Robolectric then uses the unversioned resource.
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");

  static void rewriteResForAapt1(Path src, Path dst) throws IOException {
    deleteTree(dst);
    int maxApi = Integer.parseInt(opt.getOrDefault("max-res-api", "29"));
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = dst.resolve(src.relativize(p).toString());
        if (!p.equals(src)) {
          Matcher api = API_QUALIFIER.matcher(src.relativize(p).getName(0).toString());
          if (api.find() && Integer.parseInt(api.group(1)) > maxApi) {
            if (p.getParent().equals(src))
              System.out.println("[android-prep] left out " + src.getParent().getFileName() + "/res/" + p.getFileName()
                  + " (above API " + maxApi + ")");
            continue;
          }
        }
        if (Files.isDirectory(p)) { Files.createDirectories(t); continue; }
        String fn = p.getFileName().toString();
        if (!fn.endsWith(".xml")) { Files.copy(p, t); continue; }
        String dirName = p.getParent().getFileName().toString();
        String x = Files.readString(p, StandardCharsets.UTF_8);
        if (dirName.equals("values") || dirName.startsWith("values-")) {
          x = ID_TAG.matcher(x).replaceAll("<item type=\"id\"$1");
          x = ID_END.matcher(x).replaceAll("</item>");
          x = FRACTION_DIMEN.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
          x = NEW_ANDROID_ATTR.matcher(x).replaceAll("");
          Matcher m = ANDROID_ATTR.matcher(x);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
          m.appendTail(sb);
          x = sb.toString();
        } else {
          x = ID_REF.matcher(x).replaceAll("\"@+id/");
        }
        Files.writeString(t, x, StandardCharsets.UTF_8);
      }
    }
  }

  // ---------------------------------------------------------------- 4+5. aapt link and R classes
  static void link(List<Aar> aars, Path work) throws Exception {
    Path manifest = Paths.get(o("manifest"));
    Path appRes = Paths.get(o("res"));
    Path assets = opt.containsKey("assets") ? Paths.get(opt.get("assets")) : null;
    Path gen = Paths.get(o("gen"));
    Path apk = Paths.get(o("apk"));
    Files.createDirectories(apk.toAbsolutePath().getParent());
    Path framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    if (!Files.isRegularFile(framework))
      throw new IllegalStateException(framework + " is missing: apt-get install -y aapt android-framework-res");

    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-M", manifest.toString(),
        "-I", framework.toString()));
    // Resource precedence: the first -S wins; app first, then libraries in Maven's order.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Aar a : aars) {
      Path r = a.dir().resolve("res-aapt1");
      if (Files.isDirectory(r) && hasFiles(r)) { cmd.add("-S"); cmd.add(r.toString()); }
    }
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Path rGen = work.resolve("aapt-r");
    deleteTree(rGen);
    Files.createDirectories(rGen);
    cmd.addAll(List.of("-J", rGen.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString()));
    if (opt.containsKey("aapt-extra")) cmd.addAll(Arrays.asList(opt.get("aapt-extra").trim().split("\\s+")));

    // Skip the link when nothing changed since the last one.
    StringBuilder fp = new StringBuilder(String.join(" ", cmd)).append('\n').append(SELF_STAMP).append('\n')
        .append(fingerprint(manifest)).append(fingerprint(appRes));
    if (assets != null) fp.append(fingerprint(assets));
    for (Aar a : aars) fp.append(Files.readString(a.dir().resolve(".stamp"))).append('\n');
    String fingerprint = fp.toString();
    Path fpFile = work.resolve("link.fingerprint");
    boolean upToDate = Files.exists(apk) && Files.exists(fpFile) && Files.readString(fpFile).equals(fingerprint)
        && Files.isDirectory(gen);
    if (upToDate) return;

    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + cmd.get(0) + " (apt-get install -y aapt android-framework-res): " + e.getMessage());
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (!out.isBlank()) System.out.print(out);
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));

    // R sources: the app's full R from aapt, plus one lean R per library package.
    Set<Path> keep = new HashSet<>();
    try (Stream<Path> s = Files.walk(rGen)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path t = gen.resolve(rGen.relativize(f).toString());
        writeIfChanged(t, Files.readString(f));
        keep.add(t);
      }
    }
    String appPkg = opt.getOrDefault("package", packageOf(manifest));
    Map<String, Map<String, String[]>> table = readRTxt(work.resolve("R.txt"));
    Map<String, Map<String, Map<String, String>>> perPkg = new TreeMap<>(); // pkg -> type -> name -> int|int[]
    for (Aar a : aars) {
      Path rtxt = a.dir().resolve("R.txt");
      if (a.pkg() == null || a.pkg().equals(appPkg) || !Files.exists(rtxt)) continue;
      for (String line : Files.readAllLines(rtxt)) {
        String[] w = line.trim().split("\\s+");
        if (w.length < 3) continue;
        perPkg.computeIfAbsent(a.pkg(), k -> new TreeMap<>())
            .computeIfAbsent(w[1], k -> new TreeMap<>()).put(w[2], w[0]);
      }
    }
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, Map<String, Map<String, String>>> e : perPkg.entrySet()) {
      StringBuilder sb = new StringBuilder();
      sb.append("/* Generated by scripts/AndroidPrep.java from the library's R.txt. */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, Map<String, String>> t : e.getValue().entrySet()) {
        Map<String, String[]> ids = table.getOrDefault(t.getKey(), Map.of());
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
            .append(t.getKey()).append("() {}\n");
        for (Map.Entry<String, String> n : t.getValue().entrySet()) {
          String[] v = ids.get(n.getKey());
          if (v == null && t.getKey().equals("styleable") && n.getKey().contains("_android_lStar"))
            v = ids.get(n.getKey().replace("_android_lStar", "_lStar")); // the dropped android:lStar
          if (v == null) {
            // Named by the library but not linked (e.g. only in a dropped values-v31, or from another
            // version of a dependency): keep a placeholder so classes naming it still load.
            missing.add(e.getKey() + ".R." + t.getKey() + "." + n.getKey());
            // (-1 for a styleable index, so a use fails loudly instead of reading another attribute)
            v = new String[] {n.getValue(), n.getValue().equals("int[]") ? "{}" : t.getKey().equals("styleable") ? "-1" : "0"};
          }
          sb.append("    public static final ").append(v[0]).append(' ').append(n.getKey()).append(" = ")
              .append(v[1]).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path t = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      writeIfChanged(t, sb.toString());
      keep.add(t);
    }
    if (!missing.isEmpty())
      System.out.println("[android-prep] note: " + missing.size() + " symbols named in libraries' R.txt are not in the"
          + " linked resources (kept as placeholders 0 / -1 / {}; harmless unless code uses them): "
          + missing.stream().limit(3).collect(Collectors.joining(", ")) + (missing.size() > 3 ? ", ..." : ""));
    // remove R files of libraries that are gone
    if (Files.isDirectory(gen)) {
      try (Stream<Path> s = Files.walk(gen)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(f)) Files.delete(f);
      }
    }
    Files.writeString(fpFile, fingerprint);
  }

  // R.txt: "int <type> <name> 0x7f..." or "int[] styleable <name> { 0x.., 0x.. }"
  static Map<String, Map<String, String[]>> readRTxt(Path f) throws IOException {
    Map<String, Map<String, String[]>> m = new HashMap<>();
    for (String line : Files.readAllLines(f)) {
      String[] w = line.trim().split("\\s+", 4);
      if (w.length < 4) continue;
      String value = w[0].equals("int[]") ? "{ " + w[3].replaceAll("^\\{\\s*|\\s*}$", "") + " }" : w[3];
      if (value.equals("{  }")) value = "{}";
      m.computeIfAbsent(w[1], k -> new HashMap<>()).put(w[2], new String[] {w[0], value});
    }
    return m;
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
    return m.group(1);
  }

  // ---------------------------------------------------------------- helpers
  interface EntryFilter { boolean accept(ZipEntry e) throws IOException; }

  static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
    Path root = dest.toAbsolutePath().normalize();
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (!filter.accept(e)) continue;
        Path t = root.resolve(e.getName()).normalize();
        if (!t.startsWith(root)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static String fingerprint(Path p) throws IOException {
    if (!Files.exists(p)) return p + ":absent\n";
    StringBuilder sb = new StringBuilder();
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
        BasicFileAttributes a = Files.readAttributes(f, BasicFileAttributes.class);
        sb.append(f).append(':').append(a.size()).append(':').append(a.lastModifiedTime().toMillis()).append('\n');
      }
    }
    return sb.toString();
  }

  static void writeIfChanged(Path t, String content) throws IOException {
    if (Files.exists(t) && Files.readString(t).equals(content)) return;
    Files.createDirectories(t.getParent());
    Files.writeString(t, content);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
