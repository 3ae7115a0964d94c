package com.telteren;

import com.telteren.data.BaobabFlowerData;
import com.telteren.worldgen.BaobabBlocks;
import example.BaobabExample;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod once and makes small worlds, both as the example does. */
final class TestWorld {
    static final BlockPos CENTRE = new BlockPos(32, 64, 32);
    static final int SEED = 7;

    static {
        BaobabExample.loadMod();
    }

    final ServerLevel level;
    final MinecraftServer server;

    TestWorld(String biome) {
        level = BaobabExample.plainWithPlayer(new ResourceLocation(biome), SEED);
        server = new MinecraftServer(level);
    }

    @SuppressWarnings("unchecked")
    static Feature<NoneFeatureConfiguration> feature() {
        return (Feature<NoneFeatureConfiguration>) ForgeRegistries.FEATURES.getValue(new ResourceLocation(TelteRen.MOD_ID, "baobab_tree"));
    }

    boolean grow(long seed) {
        return feature().m_142674_(new FeaturePlaceContext<>(level, new RandomSource(seed), CENTRE));
    }

    long treeBlocks() {
        return level.count(BaobabBlocks.trunk()) + level.count(BaobabBlocks.bark()) + level.count(BaobabBlocks.leaves());
    }

    BaobabFlowerData data() {
        return data(level.m_8895_());
    }

    static BaobabFlowerData data(DimensionDataStorage storage) {
        return storage.m_164861_(BaobabFlowerData::load, BaobabFlowerData::new, BaobabFlowerData.NAME);
    }

    void tickUntil(long dayTime) {
        while (level.m_46468_() < dayTime) server.tick();
    }
}
