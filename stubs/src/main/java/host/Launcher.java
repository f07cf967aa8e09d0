// The host's part, a stand-in for Fabric Loader (not Fabric): reads fabric.mod.json, applies the mod's
// mixins with the real Mixin library, calls the entrypoints as on a client with its integrated server,
// and runs the stand-in game on the player's typed commands.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Launcher {
    /** Classes that every game shares: the JDK, the libraries and the host; the game and the mod are loaded anew each run. */
    private static final Pattern SHARED = Pattern.compile("^(java|javax|jdk|sun|com\\.google|org|host)\\.");

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    public static synchronized void run(BufferedReader in, PrintStream out) throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(MixinService.resource("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new JsonParser().parse(reader).getAsJsonObject();
        }
        MixinService.setUp(mod.getAsJsonArray("mixins"));
        ClassLoader loader = new GameClassLoader();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        call(loader, entrypoints, "main", "onInitialize");
        call(loader, entrypoints, "client", "onInitializeClient");
        loader.loadClass("net.minecraft.client.main.Main").getMethod("run", BufferedReader.class, PrintStream.class).invoke(null, in, out);
    }

    private static void call(ClassLoader loader, JsonObject entrypoints, String kind, String method) throws Exception {
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
            Class<?> type = loader.loadClass(name.getAsString());
            type.getMethod(method).invoke(type.getDeclaredConstructor().newInstance());
        }
    }

    /** Loads the game and the mod itself, passing each class through Mixin's transformer. */
    private static final class GameClassLoader extends ClassLoader {
        GameClassLoader() {
            super(Launcher.class.getClassLoader());
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes = SHARED.matcher(name).lookingAt() ? null : MixinService.bytes(name);
                if (bytes == null) return super.loadClass(name, resolve);
                bytes = MixinService.transformer.transformClassBytes(name, name, bytes);
                return defineClass(name, bytes, 0, bytes.length);
            }
        }
    }
}
