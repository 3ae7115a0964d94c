/*
 * Looks up baobab blocks and the ostrich entity type by path in the Forge registries under the
 * biome_backlog namespace, instead of holding objects of its own. Each accessor repeats the lookup
 * on every call, so nothing is cached.
 */
package com.telteren.worldgen;

import com.telteren.TelteRen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class BaobabBlocks {
    private BaobabBlocks() {
    }

    public static Block trunk() {
        return block("baobab_trunk");
    }

    public static Block bark() {
        return block("baobab_bark");
    }

    public static Block leaves() {
        return block("baobab_leaves");
    }

    public static Block flower() {
        return block("baobab_flower");
    }

    public static EntityType<?> ostrich() {
        return ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(TelteRen.BIOME_BACKLOG, "ostrich"));
    }

    /**
     * Shared by the four block accessors; the path is joined with the biome_backlog namespace.
     */
    private static Block block(String path) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(TelteRen.BIOME_BACKLOG, path));
    }
}
