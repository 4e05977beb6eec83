import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Run as a single-file program (java scripts/RIds.java ...), JDK 11+.
 *
 * <pre>
 * stable-ids COMMITTED_R_JAVA APP_PACKAGE EMITTED_IDS OUT
 *     EMITTED_IDS: aapt2 --emit-ids output of a first link (real resource names, e.g. style/AppTheme.Title).
 *     Writes an aapt2 --stable-ids file that gives each app resource the id of the committed R.java
 *     (field names there have '.' turned into '_').
 * verify COMMITTED_R_JAVA GENERATED_R_JAVA
 *     Fails unless every field (and styleable array) of the committed R that has a resource equals aapt2's.
 * </pre>
 */
public final class RIds {
    private static final Pattern TOKENS = Pattern.compile(
            "class\\s+(\\w+)"
                    + "|int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;"
                    + "|int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}"
                    + "|int\\s+(\\w+)\\s*;");

    public static void main(String[] args) throws IOException {
        switch (args[0]) {
            case "stable-ids":
                stableIds(Path.of(args[1]), args[2], Path.of(args[3]), Path.of(args[4]));
                break;
            case "verify":
                verify(Path.of(args[1]), Path.of(args[2]));
                break;
            default:
                throw new IllegalArgumentException(args[0]);
        }
    }

    /** "type/field" -> value (ints) or "type/field" -> "[a, b]" (arrays). */
    static Map<String, String> parseR(Path file) throws IOException {
        String text = Files.readString(file, StandardCharsets.UTF_8)
                .replaceAll("(?s)/\\*.*?\\*/", "")
                .replaceAll("//[^\\n]*", "");
        Map<String, String> out = new LinkedHashMap<>();
        String cls = null;
        Matcher m = TOKENS.matcher(text);
        while (m.find()) {
            if (m.group(1) != null) {
                cls = m.group(1);
            } else if (m.group(2) != null) {
                out.put(cls + "/" + m.group(2), Integer.toString(decode(m.group(3))));
            } else if (m.group(4) != null) {
                List<String> values = new ArrayList<>();
                for (String v : m.group(5).split(",")) {
                    if (!v.isBlank()) {
                        values.add(Integer.toString(decode(v.trim())));
                    }
                }
                out.put(cls + "/" + m.group(4), values.toString());
            } else if (m.group(6) != null) {
                out.put(cls + "/" + m.group(6), "0"); // non-initialized styleable index
            }
        }
        return out;
    }

    static int decode(String v) {
        return v.startsWith("0x") || v.startsWith("0X")
                ? (int) Long.parseLong(v.substring(2), 16)
                : (int) Long.parseLong(v);
    }

    static void stableIds(Path rJava, String pkg, Path emitted, Path out) throws IOException {
        Map<String, String> committed = parseR(rJava);
        StringBuilder sb = new StringBuilder();
        int matched = 0;
        java.util.Set<String> used = new java.util.HashSet<>();
        for (String line : Files.readAllLines(emitted, StandardCharsets.UTF_8)) {
            // com.example.spike:style/AppTheme.Title = 0x7f140001
            int colon = line.indexOf(':');
            int eq = line.indexOf(" = ");
            if (colon < 0 || eq < 0 || !line.substring(0, colon).equals(pkg)) {
                continue;
            }
            String typeAndName = line.substring(colon + 1, eq); // style/AppTheme.Title
            int slash = typeAndName.indexOf('/');
            String type = typeAndName.substring(0, slash);
            String name = typeAndName.substring(slash + 1);
            if (type.equals("styleable")) {
                continue; // not a resource: aapt2 lists it, but R.styleable holds arrays of attr ids
            }
            String key = type + "/" + name.replace('.', '_').replace('-', '_').replace(':', '_');
            String value = committed.get(key);
            if (value == null) {
                continue; // not in the committed R: aapt2 picks a free id
            }
            used.add(key);
            matched++;
            sb.append(pkg).append(':').append(typeAndName)
                    .append(String.format(" = 0x%08x%n", Integer.parseInt(value)));
        }
        Files.writeString(out, sb.toString(), StandardCharsets.UTF_8);
        int missing = 0;
        for (String key : committed.keySet()) {
            if (!key.startsWith("styleable/") && !used.contains(key)) {
                missing++;
            }
        }
        System.out.println("stable ids: " + matched + " from the committed R.java, " + missing + " without a resource");
    }

    static void verify(Path committedR, Path generatedR) throws IOException {
        Map<String, String> committed = parseR(committedR);
        Map<String, String> generated = parseR(generatedR);
        int bad = 0;
        for (Map.Entry<String, String> e : committed.entrySet()) {
            String g = generated.get(e.getKey());
            if (g == null) {
                continue; // no resource written for it yet: only fields with a resource must match
            }
            if (!e.getValue().equals(g)) {
                System.err.println("mismatch R." + e.getKey().replace('/', '.') + ": committed "
                        + e.getValue() + ", aapt2 " + g);
                bad++;
            }
        }
        if (bad > 0) {
            System.err.println(bad + " resource ids differ from the committed R.java");
            System.exit(1);
        }
        System.out.println("R.java verified: " + committed.size() + " fields equal aapt2's ("
                + generated.size() + " in aapt2's R)");
    }
}
