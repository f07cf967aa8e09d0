// Stand-in for Fabric API's FabricItemGroupEntries: the items of a creative tab.
package net.fabricmc.fabric.api.itemgroup.v1;

public class FabricItemGroupEntries {
    public final java.util.List<net.minecraft.class_1792> items = new java.util.ArrayList<>();

    public void method_45421(net.minecraft.class_1792 item) { items.add(item); }
}
