/*
 * Gives each test a fresh 64 by 64 grass plain in a chosen biome, with a player on it and a server
 * over that one level. The mod is loaded once, when the class is first used. Tests grow the tree
 * at CENTRE, read its saved data and move the day clock forward, never back.
 */
package com.telteren;

import com.telteren.data.BaobabFlowerData;
import com.telteren.worldgen.BaobabBlocks;
import example.BaobabExample;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/** Loads the mod once and makes small worlds, both as the example does. */
final class TestWorld {
    /**
     * One block above the grass at y 63, in the middle of the plain, where the player stands.
     */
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

    boolean grow(long seed) {
        return BaobabExample.feature().m_142674_(new FeaturePlaceContext<>(level, new RandomSource(seed), CENTRE));
    }

    long treeBlocks() {
        return level.count(BaobabBlocks.trunk()) + level.count(BaobabBlocks.bark()) + level.count(BaobabBlocks.leaves());
    }

    BaobabFlowerData data() {
        return BaobabExample.data(level.m_8895_());
    }

    void tickUntil(long dayTime) {
        while (level.m_46468_() < dayTime) server.tick();
    }
}
