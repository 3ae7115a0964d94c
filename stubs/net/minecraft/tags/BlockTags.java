// Stand-in for Minecraft's BlockTags: the block tags that the mod checks.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_144274_ = tag("dirt");
    public static final TagKey<Block> f_13035_ = tag("leaves");
    public static final TagKey<Block> f_278411_ = tag("replaceable_by_trees");

    private BlockTags() {
    }

    private static TagKey<Block> tag(String path) {
        return new TagKey<>(new ResourceLocation("minecraft", path));
    }
}
