package com.telteren;

import biomebacklog.BiomeBacklog;
import com.telteren.data.BaobabFlowerData;
import com.telteren.worldgen.BaobabBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** Loads the mod once, as the loader does, and makes small worlds: a 64 by 64 grass plain at y 63 with a player at its centre. */
final class TestWorld {
    static final BlockPos CENTRE = new BlockPos(32, 64, 32);
    static final int SEED = 7;

    static {
        BiomeBacklog.register();
        new TelteRen();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }

    final ServerLevel level;
    final MinecraftServer server;

    TestWorld(String biome) {
        level = new ServerLevel(new ResourceLocation(biome), SEED);
        for (int x = 0; x < 64; x++) {
            for (int z = 0; z < 64; z++) level.m_7731_(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.m_49966_(), 2);
        }
        ServerPlayer player = new ServerPlayer();
        player.m_7678_(32.5D, 64.0D, 32.5D, 0.0F, 0.0F);
        level.m_7967_(player);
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
