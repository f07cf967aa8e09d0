// Stand-in for Fabric API's ServerPlayNetworking: hands each payload from the client to the receiver of its id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        // A second handler for an id replaces the first; Fabric API keeps the first, returning
        // false.
        RECEIVERS.put(type.id(), handler);
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload, Context context) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().id());
        if (handler != null) handler.receive(payload, context);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {}
}
