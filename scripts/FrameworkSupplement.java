import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Run as a single-file program: java scripts/FrameworkSupplement.java ANDROID_ALL_JAR FRAMEWORK_DUMP OUT_DIR
 *
 * <p>Debian's framework-res.apk is API 29; AARs reference newer framework resources (androidx.core
 * 1.9: android:attr/lStar, API 31), and aapt2 10 can't read android-all 15's resources.arsc. This
 * writes the sources of a small package "android" (id 0x01) that declares every public framework
 * resource of android-all's android.R that the API 29 APK lacks, with android.R's ids:
 * OUT_DIR/res/values/values.xml and public.xml, OUT_DIR/stable-ids.txt and OUT_DIR/AndroidManifest.xml. Linked with
 * aapt2 --allow-reserved-package-id, it is given to the app's link as a second -I. Only for linking:
 * at run time Robolectric uses android-all's own framework resources.
 */
public final class FrameworkSupplement {
    public static void main(String[] args) throws Exception {
        Path androidAll = Path.of(args[0]);
        Path dump = Path.of(args[1]); // aapt2 dump resources framework-res.apk
        Path out = Path.of(args[2]);

        String dumpText = Files.readString(dump, StandardCharsets.ISO_8859_1);
        Set<String> known = new HashSet<>();
        Matcher m = Pattern.compile("resource 0x[0-9a-f]+ ([a-z]+/[^\\s]+)").matcher(dumpText);
        while (m.find()) {
            known.add(m.group(1));
        }
        // the type ids of the API 29 table ("type attr id=01"); resources that newer android.R
        // puts under another type id (0x01b7xxxx: finalized staged ids) can't share the type: skipped
        java.util.Map<String, Integer> typeIds = new java.util.HashMap<>();
        m = Pattern.compile("type ([a-z]+) id=([0-9a-f]+)").matcher(dumpText);
        while (m.find()) {
            typeIds.put(m.group(1), Integer.parseInt(m.group(2), 16));
        }

        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder();
        StringBuilder publics = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int count = 0;
        int skipped = 0;
        try (URLClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            Class<?> r = Class.forName("android.R", false, loader);
            for (Class<?> type : r.getDeclaredClasses()) {
                String typeName = type.getSimpleName();
                if (typeName.equals("styleable")) {
                    continue;
                }
                TreeMap<Integer, String> missing = new TreeMap<>();
                for (Field f : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                        continue;
                    }
                    String name = f.getName();
                    if (typeName.equals("style")) {
                        name = name.replace('_', '.'); // android.R.style.Theme_Material -> Theme.Material
                    }
                    int id = f.getInt(null);
                    Integer typeId = typeIds.get(typeName);
                    if (!known.contains(typeName + "/" + name)) {
                        if (typeId != null && ((id >> 16) & 0xff) == typeId) {
                            missing.put(id, name);
                        } else {
                            skipped++;
                        }
                    }
                }
                for (var e : missing.entrySet()) {
                    String decl = declare(typeName, e.getValue());
                    if (decl == null) {
                        continue;
                    }
                    values.append("  ").append(decl).append('\n');
                    ids.append("android:").append(typeName).append('/').append(e.getValue())
                            .append(String.format(" = 0x%08x%n", e.getKey()));
                    // public, or the app's link says "resource android:attr/lStar is private"
                    publics.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n",
                            typeName, e.getValue(), e.getKey()));
                    count++;
                }
            }
        }
        values.append("</resources>\n");
        publics.append("</resources>\n");
        Files.createDirectories(out.resolve("res/values"));
        Files.writeString(out.resolve("res/values/values.xml"), values.toString(), StandardCharsets.UTF_8);
        Files.writeString(out.resolve("res/values/public.xml"), publics.toString(), StandardCharsets.UTF_8);
        Files.writeString(out.resolve("stable-ids.txt"), ids.toString(), StandardCharsets.UTF_8);
        Files.writeString(out.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n",
                StandardCharsets.UTF_8);
        System.out.println("framework supplement: " + count + " resources newer than " + dump.getFileName()
                + " (" + skipped + " with another type id skipped)");
    }

    /** A placeholder definition; only the name and id matter for linking. */
    static String declare(String type, String name) {
        switch (type) {
            case "attr":
                return "<attr name=\"" + name + "\" />";
            case "id":
                return "<item type=\"id\" name=\"" + name + "\" />";
            case "style":
                return "<style name=\"" + name + "\" />";
            case "string":
                return "<string name=\"" + name + "\">" + name + "</string>";
            case "color":
                return "<color name=\"" + name + "\">#ff000000</color>";
            case "dimen":
                return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "integer":
                return "<integer name=\"" + name + "\">0</integer>";
            case "bool":
                return "<bool name=\"" + name + "\">false</bool>";
            case "drawable":
                return "<drawable name=\"" + name + "\">#00000000</drawable>";
            case "array":
                return "<array name=\"" + name + "\" />";
            case "fraction":
                return "<item type=\"fraction\" name=\"" + name + "\">0%</item>";
            case "plurals":
                return "<plurals name=\"" + name + "\"><item quantity=\"other\">x</item></plurals>";
            default:
                // anim, animator, interpolator, layout, mipmap, raw, transition, xml, font: file resources
                System.err.println("framework supplement: skipped " + type + "/" + name);
                return null;
        }
    }
}
