// Stand-in for Minecraft's Text (not the real game): literal or translated text with appended parts.
// Styles are kept out, as nothing is drawn; translation keys are read from every
// assets/<namespace>/lang/en_us.json in a folder of the classpath, and an unknown key reads as itself.
package net.minecraft;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public class class_2561 {
    private static Map<String, String> language;
    private final String literal;
    private final String key;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    public class_2561 method_27695(class_124... formattings) {
        return this;
    }

    public class_2561 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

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
                    if (!assets.getProtocol().equals("file")) continue;
                    for (File namespace : new File(assets.toURI()).listFiles()) {
                        File file = new File(namespace, "lang/en_us.json");
                        if (!file.isFile()) continue;
                        try (Reader reader = new FileReader(file, java.nio.charset.StandardCharsets.UTF_8)) {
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
