/*
 * Declares a deferred feature register for the mod's namespace and registers the baobab tree as
 * baobab_tree. Its supplier builds the feature from the empty configuration's codec, so the
 * instance is created only when the register runs.
 */
package com.telteren.worldgen;

import com.telteren.TelteRen;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
        DeferredRegister.create(ForgeRegistries.FEATURES, TelteRen.MOD_ID);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> BAOBAB_TREE =
        FEATURES.register("baobab_tree", () -> new BaobabTreeFeature(NoneFeatureConfiguration.f_67815_));

    private ModFeatures() {
    }
}
