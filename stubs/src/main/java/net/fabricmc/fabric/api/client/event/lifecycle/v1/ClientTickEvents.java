// Stand-in for Fabric API's ClientTickEvents: the stand-in game fires it after each client tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

public final class ClientTickEvents {
    public static final net.fabricmc.fabric.api.event.Event<EndTick> END_CLIENT_TICK = new net.fabricmc.fabric.api.event.Event<>();

    public interface EndTick {
        void onEndTick(net.minecraft.class_310 client);
    }
}
