// Stand-in for Minecraft's Text: literal or translated, with appended parts; styles are dropped, as nothing is drawn.
// Keys are read from each assets/<namespace>/lang/en_us.json in a folder of the classpath; an unknown key reads as itself.
package net.minecraft;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.Gson;

public class class_2561 {
    private static Map<String, String> language;
    private final String literal, key;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String literal, String key) { this.literal = literal; this.key = key; }
    public static class_2561 method_43470(String text) { return new class_2561(text, null); }
    public static class_2561 method_43471(String key) { return new class_2561(null, key); }
    public class_2561 method_27692(class_124 formatting) { return this; }
    public class_2561 method_27695(class_124... formattings) { return this; }
    public class_2561 method_10852(class_2561 text) { siblings.add(text); return this; }

    public String getString() {
        StringBuilder text = new StringBuilder(key == null ? literal : translate(key));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    public static synchronized String translate(String key) {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL assets : Collections.list(class_2561.class.getClassLoader().getResources("assets"))) {
                    // Only classpath folders are read here, so language files inside jars are
                    // skipped, while Minecraft loads them from every resource pack, mod jars
                    // included.
                    File[] namespaces = assets.getProtocol().equals("file") ? new File(assets.toURI()).listFiles() : new File[0];
                    for (File lang : namespaces) {
                        lang = new File(lang, "lang/en_us.json");
                        if (!lang.isFile()) continue;
                        try (Reader reader = new FileReader(lang, StandardCharsets.UTF_8)) {
                            language.putAll(new Gson().fromJson(reader, Map.class));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
        }
        return language.getOrDefault(key, key);
    }
}
