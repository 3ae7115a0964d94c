// Stand-in for Minecraft's CompoundTag: named values of saved data.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Stores a copy, and the getter below returns a copy; Minecraft's tag shares the array itself.
     */
    public void m_128388_(String key, long[] value) {
        values.put(key, value.clone());
    }

    public long[] m_128467_(String key) {
        return values.get(key) instanceof long[] value ? value.clone() : new long[0];
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }
}
