// Stand-in for Fabric API's ClientPlayNetworking: encodes a registered payload and hands what the server decodes to it.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("Payload type " + id + " is not registered to be sent");
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        buf.bytes.flip();
        class_310 client = class_310.method_1551();
        class_3222 player = client.server.method_3760().method_14602(client.field_1724.method_5667());
        // Runs the server receiver at once in this call; Fabric API sends a network packet
        // instead.
        ServerPlayNetworking.receive(codec.decode(buf), new ServerPlayNetworking.Context(client.server, player));
    }
}
