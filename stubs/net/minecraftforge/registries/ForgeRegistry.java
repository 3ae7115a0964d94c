// Stand-in for Forge's ForgeRegistry: entries by name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    // Null where nothing is registered under that name.
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    public void register(ResourceLocation key, V value) {
        entries.put(key, value);
    }
}
