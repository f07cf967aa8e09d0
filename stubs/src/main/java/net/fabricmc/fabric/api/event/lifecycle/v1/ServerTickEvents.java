// Stand-in for Fabric API's ServerTickEvents: the stand-in game fires it after each server tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

public final class ServerTickEvents {
    public static final net.fabricmc.fabric.api.event.Event<EndTick> END_SERVER_TICK = new net.fabricmc.fabric.api.event.Event<>();

    public interface EndTick {
        void onEndTick(net.minecraft.server.MinecraftServer server);
    }
}
