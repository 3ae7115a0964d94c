/*
 * Holds the biome tag key checked by the baobab feature before placing, keyed in the biome
 * registry under the mod's namespace with the path has_baobab_trees.
 */
package com.telteren.worldgen;

import com.telteren.TelteRen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public final class ModBiomeTags {
    public static final TagKey<Biome> HAS_BAOBAB_TREES = TagKey.m_203882_(
        Registries.f_256952_,
        new ResourceLocation(TelteRen.MOD_ID, "has_baobab_trees")
    );

    private ModBiomeTags() {
    }
}
