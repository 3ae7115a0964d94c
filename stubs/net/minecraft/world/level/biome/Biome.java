// Stand-in for Minecraft's Biome: a type only; a level's biome is its id (see Holder).
package net.minecraft.world.level.biome;

public final class Biome {
}
