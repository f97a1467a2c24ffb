// Stand-in for Minecraft's net.minecraft.client.resources.I18n (not the real class).
package net.minecraft.client.resources;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class I18n {
    private static Map<String, String> translations;

    public static String func_135052_a(String key, Object... args) {
        String value = load().get(key);
        if (value == null) {
            return key;
        }
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }

    /**
     * Every en_us.json under assets on the class path is read once and kept for good, ignoring the
     * chosen language and the resource packs that Minecraft's language manager uses.
     */
    private static synchronized Map<String, String> load() {
        if (translations == null) {
            Map<String, String> map = new HashMap<>();
            try {
                ClassLoader cl = I18n.class.getClassLoader();
                Enumeration<URL> roots = cl.getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if ("file".equals(root.getProtocol())) {
                        File[] dirs = new File(root.toURI()).listFiles(File::isDirectory);
                        for (File dir : dirs == null ? new File[0] : dirs) {
                            File lang = new File(dir, "lang/en_us.json");
                            if (lang.isFile()) {
                                parse(read(lang.toURI().toURL().openStream()), map);
                            }
                        }
                    } else if ("jar".equals(root.getProtocol())) {
                        JarFile jar = ((JarURLConnection)root.openConnection()).getJarFile();
                        for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                            JarEntry entry = en.nextElement();
                            if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) {
                                parse(read(jar.getInputStream(entry)), map);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the language files", e);
            }
            translations = map;
        }
        return translations;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Reads a JSON object whose values are strings. */
    static void parse(String json, Map<String, String> out) {
        int[] pos = {skip(json, 0)};
        expect(json, pos, '{');
        if (json.charAt(skip(json, pos[0])) == '}') {
            return;
        }
        while (true) {
            String key = string(json, pos);
            expect(json, pos, ':');
            // Values are stored as written, while Minecraft rewrites %d and %f style patterns to
            // %s on loading, so such a pattern can reach String.format with a string argument here
            // and come back as a format error.
            out.put(key, string(json, pos));
            pos[0] = skip(json, pos[0]);
            char c = json.charAt(pos[0]++);
            if (c == '}') {
                return;
            }
            if (c != ',') {
                throw new IllegalArgumentException("expected , or } at " + (pos[0] - 1));
            }
        }
    }

    private static int skip(String s, int i) {
        while (i < s.length() && (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == '\ufeff')) {
            ++i;
        }
        return i;
    }

    private static void expect(String s, int[] pos, char c) {
        pos[0] = skip(s, pos[0]);
        if (pos[0] >= s.length() || s.charAt(pos[0]) != c) {
            throw new IllegalArgumentException("expected " + c + " at " + pos[0]);
        }
        ++pos[0];
    }

    private static String string(String s, int[] pos) {
        expect(s, pos, '"');
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = s.charAt(pos[0]++);
            if (c == '"') {
                return sb.toString();
            }
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = s.charAt(pos[0]++);
            switch (e) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u': sb.append((char)Integer.parseInt(s.substring(pos[0], pos[0] + 4), 16)); pos[0] += 4; break;
                default: sb.append(e);
            }
        }
    }
}
