/*
 * The build steps share the static target and base paths that main sets, and run in a fixed order:
 * unpackAars, then layOutSources, then linkResources. The order matters because writeR, at the end
 * of linkResources, puts R.java files into target/app-src, and layOutSources empties that folder
 * first. Work is reused between runs: unpacked class files are listed in unpacked.txt and deleted
 * on the next run, an AAR's extracted res and compiled zip are kept while the AAR is no newer, and
 * the supplement apk is kept while its public.xml is unchanged. Every aapt2 step except the dump
 * throws when it exits nonzero, which stops the build.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources:
 * unpacks the AARs' classes onto the class paths, compiles and links the resources with
 * Debian's aapt2, writes the R classes and Robolectric's test_config.properties, and lays
 * the sources that are in the build (src/main/java less the left-out list, and stubs/android)
 * into target/app-src.
 * Arguments: target folder, android-all jar, left-out list (one path a line).
 */
public class AndroidBuild {
  /**
   * Passed with -I to every aapt2 link, and dumped by supplement to learn which framework names it
   * already declares.
   */
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  /**
   * Package of the app's R class, which holds every symbol; the R.txt package equal to it is
   * skipped in writeR so that this full R is not overwritten by a filtered one.
   */
  static final String APP_PACKAGE = "com.application.tamilstatusdp";
  /**
   * Set once in main and read by every other method; base is the folder that holds target.
   */
  static Path target, base;

  public static void main(String[] args) throws Exception {
    target = Paths.get(args[0]).toAbsolutePath();
    base = target.getParent();
    Set<String> leftOut = new HashSet<>();
    // Entries are split on any whitespace; with no third argument nothing is left out.
    for (String line : (args.length > 2 ? args[2] : "").split("\\s+")) if (!line.isBlank()) leftOut.add(line.trim());
    Files.createDirectories(target.resolve("classes"));
    Files.createDirectories(target.resolve("test-classes"));
    unpackAars();
    layOutSources(leftOut);
    linkResources(Paths.get(args[1]));
  }

  // ---- classes of the AARs ----
  static void unpackAars() throws IOException {
    Path record = target.resolve("unpacked.txt");
    // Deletes the class files the last run unpacked, so classes from an AAR dropped since then do
    // not remain.
    if (Files.exists(record)) for (String f : Files.readAllLines(record)) Files.deleteIfExists(Paths.get(f));
    List<String> written = new ArrayList<>();
    Set<String> main = new HashSet<>();
    // list returns the AARs sorted, so when two jars hold the same class, the one from the later
    // AAR name wins through REPLACE_EXISTING.
    for (Path aar : list(target.resolve("aars/main"), ".aar")) {
      main.add(aar.getFileName().toString());
      unpackClasses(aar, target.resolve("classes"), written);
    }
    for (Path aar : list(target.resolve("aars/test"), ".aar"))
      if (!main.contains(aar.getFileName().toString())) unpackClasses(aar, target.resolve("test-classes"), written);
    Files.write(record, written);
  }

  static void unpackClasses(Path aar, Path into, List<String> written) throws IOException {
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String n = e.getName();
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
              // module-info.class and the jar manifests are not copied; other META-INF files are.
              if (c.isDirectory() || c.getName().endsWith("module-info.class") || c.getName().startsWith("META-INF/MANIFEST")) continue;
              Path out = into.resolve(c.getName());
              Files.createDirectories(out.getParent());
              // Copying from the ZipInputStream reads only the current entry, up to where the next
              // entry starts.
              Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
              written.add(out.toString());
            }
          }
        }
      }
    }
  }

  // ---- sources in the build ----
  static void layOutSources(Set<String> leftOut) throws IOException {
    Path out = target.resolve("app-src");
    // Emptied first so a removed or newly left-out source is gone; this also removes last run's
    // R.java files, which writeR writes again.
    deleteTree(out);
    Path src = base.resolve("src/main/java");
    copyTree(src, out, p -> {
      String rel = src.relativize(p).toString().replace('\\', '/');
      // Example: the entry com/a/B.java drops only that file, com/a/ drops every file under that
      // folder, and com/a without a slash matches only a file with exactly that path.
      for (String l : leftOut) if (rel.equals(l) || (l.endsWith("/") && rel.startsWith(l))) return false;
      return true;
    });
    Path stubs = base.resolve("stubs/android");
    // Stubs are copied after src/main/java, so a stub with the same relative path replaces the
    // app's file.
    if (Files.isDirectory(stubs)) copyTree(stubs, out, p -> true);
  }

  static void copyTree(Path from, Path to, java.util.function.Predicate<Path> keep) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.filter(Files::isRegularFile).filter(keep).collect(Collectors.toList())) {
        Path o = to.resolve(from.relativize(p).toString());
        Files.createDirectories(o.getParent());
        Files.copy(p, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---- resources ----
  static void linkResources(Path androidAll) throws Exception {
    Path flat = target.resolve("flat");
    Files.createDirectories(flat);
    List<String> overlays = new ArrayList<>();
    Map<String, Set<String>> libSymbols = new TreeMap<>(); // package -> "type name"
    List<Path> xmlRoots = new ArrayList<>();
    for (Path aar : list(target.resolve("aars/main"), ".aar")) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = target.resolve("aar-res/" + name);
      Path zip = flat.resolve(name + ".zip");
      // The folder's time is set to the AAR's after extraction, so an unchanged AAR skips this;
      // deleting the zip makes a re-extracted AAR compile again.
      if (!Files.exists(dir) || Files.getLastModifiedTime(dir).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        deleteTree(dir);
        extract(aar, dir);
        // Set only after extraction, because writing files into the folder changes its time.
        Files.setLastModifiedTime(dir, Files.getLastModifiedTime(aar));
        Files.deleteIfExists(zip);
      }
      Path res = dir.resolve("res");
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      if (Files.exists(dir.resolve("R.txt")) && pkg != null) {
        Set<String> syms = libSymbols.computeIfAbsent(pkg, k -> new TreeSet<>());
        for (String l : Files.readAllLines(dir.resolve("R.txt"))) {
          String[] w = l.split(" ");
          // An R.txt line such as "int string app_name 0x7f0f0001" adds "string app_name", so the
          // library's R later gets only its own symbols.
          if (w.length >= 3) syms.add(w[1] + " " + w[2]);
        }
      }
      // An AAR without resource files still gives symbols to its R, but no overlay.
      if (!Files.isDirectory(res) || isEmpty(res)) continue;
      xmlRoots.add(res);
      if (!Files.exists(zip)) {
        // Macros are expanded in the extracted copy, just before it is compiled.
        expandMacros(res);
        run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
      }
      // Overlays go in sorted AAR order with the app's last; a later -R overlay overrides earlier
      // ones, so the app's values win.
      overlays.add(zip.toString());
    }
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) {
      xmlRoots.add(appRes);
      Path zip = flat.resolve("app.zip");
      // The app's resources carry no timestamp check, so they are compiled on every run.
      Files.deleteIfExists(zip);
      run("aapt2", "compile", "--dir", appRes.toString(), "-o", zip.toString());
      overlays.add(zip.toString());
    }
    // Needs the XML of both the AARs and the app to know which framework names are used.
    Path supplement = supplement(xmlRoots, androidAll);

    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path apk = target.resolve("resources.ap_");
    Path rtxt = target.resolve("R.txt");
    List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-I", FRAMEWORK, "-I", supplement.toString(),
        "--manifest", manifest.toString(), "--min-sdk-version", "21", "--target-sdk-version", "34",
        "--auto-add-overlay", "--output-text-symbols", rtxt.toString(), "-o", apk.toString()));
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (String o : overlays) { cmd.add("-R"); cmd.add(o); }
    run(cmd.toArray(new String[0]));

    // Reads the R.txt the link has just written, so it must come after the link.
    writeR(rtxt, libSymbols);
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_custom_package", APP_PACKAGE);
    if (Files.isDirectory(assets)) p.setProperty("android_merged_assets", assets.toString());
    // Robolectric looks up com/android/tools/test_config.properties on the test class path, so the
    // file goes under test-classes.
    Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(config.getParent());
    try (Writer w = Files.newBufferedWriter(config)) { p.store(w, null); }
  }

  /** Debian's aapt2 predates macro resources: each @macro/NAME is replaced by its body. */
  static void expandMacros(Path res) throws IOException {
    Map<String, String> macros = new HashMap<>();
    // DOTALL lets a body span lines; the trailing whitespace is removed along with the definition.
    Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>\\s*", Pattern.DOTALL);
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : xmls) {
      String t = Files.readString(f);
      Matcher m = def.matcher(t);
      boolean any = false;
      // One map serves all files, so a macro defined in one file can be used in another; a later
      // definition of the same name replaces the earlier one.
      while (m.find()) { macros.put(m.group(1), m.group(2).trim()); any = true; }
      if (any) Files.writeString(f, m.replaceAll(""));
    }
    // Without definitions any @macro/ reference is left as written.
    if (macros.isEmpty()) return;
    for (Path f : xmls) {
      String t = Files.readString(f);
      if (!t.contains("@macro/")) continue;
      StringBuffer b = new StringBuffer();
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
      while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      m.appendTail(b);
      Files.writeString(f, b.toString());
    }
  }

  /**
   * Framework names that the XML uses and Debian's API 29 framework-res.apk lacks, declared in a
   * tiny "android" package with their SDK 35 ids, so the link resolves them as Robolectric does.
   */
  static Path supplement(List<Path> roots, Path androidAll) throws Exception {
    Set<String> have = new HashSet<>();
    Path dump = target.resolve("framework-res.txt");
    // Cached in target; the dump is only taken again after framework-res.txt is deleted.
    if (!Files.exists(dump)) Files.writeString(dump, capture("aapt2", "dump", "resources", FRAMEWORK));
    // Only PUBLIC entries count, kept as "type/name", for example "attr/textColor".
    Matcher pub = Pattern.compile("resource 0x\\w+ (\\w+/\\w+) PUBLIC").matcher(Files.readString(dump));
    while (pub.find()) have.add(pub.group(1));
    Set<String> used = new TreeSet<>();
    // The forms are @android:type/name, ?android:attr/name or ?android:name, an android:name=
    // attribute, and name="android:name" in style items; all but the first are counted as
    // attributes.
    Pattern[] forms = {Pattern.compile("@android:(\\w+)/(\\w+)"), Pattern.compile("\\?android:(?:attr/)?(\\w+)"),
        Pattern.compile("\\sandroid:(\\w+)\\s*="), Pattern.compile("name=\"android:(\\w+)\"")};
    for (Path root : roots) {
      try (Stream<Path> s = Files.walk(root)) {
        for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
          String t = Files.readString(f);
          for (int i = 0; i < forms.length; i++) {
            Matcher m = forms[i].matcher(t);
            while (m.find()) used.add(i == 0 ? m.group(1) + "/" + m.group(2) : "attr/" + m.group(1));
          }
        }
      }
    }
    StringBuilder values = new StringBuilder("<resources>\n");
    // With a null parent the android.R classes come from the android-all jar, not from this
    // build's class path.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String u : used) {
        if (have.contains(u)) continue;
        String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
        Field f;
        // A name that android-all's android.R$type lacks is skipped.
        try { f = cl.loadClass("android.R$" + type).getField(name); } catch (ReflectiveOperationException e) { continue; }
        int id = f.getInt(null);
        if (type.equals("attr")) values.append("  <attr name=\"").append(name).append("\"/>\n");
        else if (type.equals("color")) values.append("  <color name=\"").append(name).append("\">#000000</color>\n");
        else if (type.equals("dimen")) values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n");
        else if (type.equals("string")) values.append("  <string name=\"").append(name).append("\"></string>\n");
        else continue;
        // The public entry pins the name to the id read from android-all, printed as eight hex
        // digits.
        values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
      }
    }
    values.append("</resources>\n");
    Path dir = target.resolve("android-supplement");
    Path apk = target.resolve("android-supplement.apk");
    // An unchanged public.xml means the existing apk already declares the same names and ids.
    if (Files.exists(apk) && values.toString().equals(readOr(dir.resolve("res/values/public.xml")))) return apk;
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/public.xml"), values.toString());
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    run("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("res.zip").toString());
    // -x links the package with id 0x01, the framework's own, so the pinned ids fall in the same
    // range as the framework's.
    run("aapt2", "link", "-x", "-I", FRAMEWORK, "--manifest", dir.resolve("AndroidManifest.xml").toString(),
        "-o", apk.toString(), dir.resolve("res.zip").toString());
    return apk;
  }

  /** R for the app (every symbol) and for each library package (the symbols of its own R.txt). */
  static void writeR(Path rtxt, Map<String, Set<String>> libSymbols) throws IOException {
    Map<String, List<String[]>> byType = new TreeMap<>();
    Map<String, String> lines = new HashMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      // A limit of four keeps an int[] value such as "{ 0x7f010001, 0x7f010002 }" whole in w[3].
      String[] w = l.split(" ", 4);
      if (w.length < 4) continue;
      byType.computeIfAbsent(w[1], k -> new ArrayList<>()).add(w);
      lines.put(w[1] + " " + w[2], l);
    }
    // A null filter writes every symbol from the linked R.txt.
    writeRClass(APP_PACKAGE, byType, null);
    for (Map.Entry<String, Set<String>> e : libSymbols.entrySet())
      if (!e.getKey().equals(APP_PACKAGE)) writeRClass(e.getKey(), byType, e.getValue());
  }

  static void writeRClass(String pkg, Map<String, List<String[]>> byType, Set<String> only) throws IOException {
    StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    for (Map.Entry<String, List<String[]>> t : byType.entrySet()) {
      b.append("  public static final class ").append(t.getKey()).append(" {\n");
      for (String[] w : t.getValue()) {
        // Every type gets its nested class, even when the filter leaves it empty.
        if (only != null && !only.contains(w[1] + " " + w[2])) continue;
        String type = w[0].equals("int[]") ? "int[]" : "int";
        // R.txt writes an array value as a brace list, which becomes a Java array initializer
        // here.
        String value = type.equals("int[]") ? "new int[] " + w[3] : w[3];
        b.append("    public static final ").append(type).append(' ').append(w[2]).append(" = ").append(value).append(";\n");
      }
      b.append("  }\n");
    }
    b.append("}\n");
    Path out = target.resolve("app-src/" + pkg.replace('.', '/') + "/R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, b.toString());
  }

  // ---- helpers ----
  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    // Takes the first package="..." in the file; null if there is none or no manifest.
    return m.find() ? m.group(1) : null;
  }

  static void extract(Path zipFile, Path to) throws IOException {
    try (ZipFile zip = new ZipFile(zipFile.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String n = e.getName();
        if (e.isDirectory() || !(n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) continue;
        Path out = to.resolve(n);
        Files.createDirectories(out.getParent());
        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
      }
    }
    // Makes sure the folder exists even when the AAR has no matching entries, so the caller can
    // set its time.
    Files.createDirectories(to);
  }

  static List<Path> list(Path dir, String suffix) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    // Sorted so that the unpack and overlay order does not depend on the file system.
    try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList()); }
  }

  static boolean isEmpty(Path dir) throws IOException {
    // A folder holding only empty subfolders also counts as empty.
    try (Stream<Path> s = Files.walk(dir)) { return s.noneMatch(Files::isRegularFile); }
  }

  static String readOr(Path p) throws IOException { return Files.exists(p) ? Files.readString(p) : ""; }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse order puts children before their folders, so each folder is empty when it is
      // deleted.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static void run(String... cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is read fully before waitFor, so a full pipe does not block the process; stderr is
    // merged in.
    String out = new String(p.getInputStream().readAllBytes());
    // The message holds at most the first 300 characters of the command, then all of its output.
    if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())) + "\n" + out);
  }

  static String capture(String... cmd) throws IOException, InterruptedException {
    // The exit status is not checked and stderr is dropped; whatever stdout held is returned.
    Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    String out = new String(p.getInputStream().readAllBytes());
    p.waitFor();
    return out;
  }
}
