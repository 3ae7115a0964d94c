// Stand-in for Minecraft's Heightmap: the surface type that world generation asks for.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        WORLD_SURFACE_WG
    }
}
