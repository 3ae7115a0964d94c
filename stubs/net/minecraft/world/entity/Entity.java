// Stand-in for Minecraft's Entity: a thing of some entity type at a position in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

public class Entity {
    private final EntityType<?> type;
    private double x;
    private double y;
    private double z;

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public EntityType<?> type() {
        return type;
    }
}
