// Stand-in for Minecraft's Blocks: air and water, and the plain blocks that the example and the tests build with.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.BlockTags;

public final class Blocks {
    public static final Block f_50016_ = new Block(Set.of());
    public static final Block f_49990_ = new Block(Set.of());
    public static final Block GRASS_BLOCK = new Block(Set.of(BlockTags.f_144274_));
    public static final Block STONE = new Block(Set.of());

    private Blocks() {
    }
}
