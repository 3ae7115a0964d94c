/*
 * Tests the feature as the game reaches it, through Forge's registry, on TestWorld's plain. It
 * checks that the feature and a tick handler are registered, and that seed 7 grows a tree on a
 * savanna and records flower spots. It also checks that unfit sites are refused with nothing left
 * behind, and that the hollow trunk holds water for some seeds and an ostrich for seed 7.
 */
package com.telteren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telteren.worldgen.BaobabBlocks;
import com.telteren.worldgen.BaobabTreeFeature;
import example.BaobabExample;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class BaobabTreeFeatureTest {
    @Test
    void loadingRegistersTheFeatureAndTheTickHandler() {
        assertInstanceOf(BaobabTreeFeature.class, BaobabExample.feature());
        TestWorld world = new TestWorld("minecraft:savanna");
        // No tree is grown here, so nightBloomDone being set by day time 13000 comes from ticking
        // alone and shows that the handler receives server ticks.
        world.tickUntil(13000);
        assertTrue(world.data().nightBloomDone());
    }

    @Test
    void aBaobabGrowsOnASavannaPlain() {
        TestWorld world = new TestWorld("minecraft:savanna");
        assertTrue(world.grow(TestWorld.SEED));

        BlockState base = world.level.m_8055_(TestWorld.CENTRE);
        assertTrue(base.m_60713_(BaobabBlocks.trunk()) || base.m_60713_(BaobabBlocks.bark()));
        assertTrue(world.level.count(BaobabBlocks.leaves()) > 0);
        assertFalse(world.data().candidateLeaves().isEmpty());
        for (long packed : world.data().candidateLeaves()) {
            BlockPos leaf = BlockPos.m_122022_(packed);
            // Each recorded spot is a leaf above y 70, at least seven blocks over the grass, with
            // air under it; that air block is where BaobabFlowerCycleTest finds a flower.
            assertTrue(leaf.m_123342_() > 70);
            assertTrue(world.level.m_8055_(leaf).m_60713_(BaobabBlocks.leaves()));
            assertTrue(world.level.m_46859_(leaf.m_7495_()));
        }
    }

    @Test
    void unfitSitesGetNothing() {
        // In turn: a biome without the tag, water on the site, ground mostly stone beside the grassy
        // centre, a step of seven blocks at the edge, and stone in the trunk's way.
        List<Consumer<TestWorld>> unfit = List.of(
            world -> { },
            world -> world.level.m_7731_(TestWorld.CENTRE, Blocks.f_49990_.m_49966_(), 2),
            world -> {
                // This places 36 stone blocks at ground level, over dx -4 to 4 and dz 1 to 4,
                // beside the centre's own grass.
                for (int dx = -4; dx <= 4; dx++) {
                    for (int dz = 1; dz <= 4; dz++) world.level.m_7731_(TestWorld.CENTRE.m_7918_(dx, -1, dz), Blocks.STONE.m_49966_(), 2);
                }
            },
            world -> {
                // This places stone at y 64 to 70, seven blocks east of the centre.
                for (int dy = 0; dy < 7; dy++) world.level.m_7731_(TestWorld.CENTRE.m_7918_(7, dy, 0), Blocks.STONE.m_49966_(), 2);
            },
            world -> {
                for (int dx = 1; dx <= 2; dx++) {
                    // This places a two by two of stone at y 65, one block above the base, just
                    // off the centre column.
                    for (int dz = 1; dz <= 2; dz++) world.level.m_7731_(TestWorld.CENTRE.m_7918_(dx, 1, dz), Blocks.STONE.m_49966_(), 2);
                }
            });
        for (int i = 0; i < unfit.size(); i++) {
            TestWorld world = new TestWorld(i == 0 ? "minecraft:plains" : "minecraft:savanna");
            unfit.get(i).accept(world);
            assertFalse(world.grow(TestWorld.SEED), "case " + i);
            // A refusal must leave no trunk, bark or leaves, so nothing is half built.
            assertEquals(0, world.treeBlocks(), "case " + i);
        }
    }

    @Test
    void aHollowTrunkHoldsAPoolOrAnOstrich() {
        // Seed 13 puts the chamber centre at y 5, seed 4 (a taller trunk) at y 6.
        for (long seed : new long[] {13, 4}) {
            TestWorld pool = new TestWorld("minecraft:savanna");
            assertTrue(pool.grow(seed));
            assertTrue(pool.level.count(Blocks.f_49990_) > 0, "seed " + seed);
        }

        TestWorld nest = new TestWorld("minecraft:savanna");
        assertTrue(nest.grow(TestWorld.SEED));
        // Seed 7 makes the nest rather than the pool, so the level holds no water at all.
        assertEquals(0, nest.level.count(Blocks.f_49990_));
        Entity ostrich = nest.level.entities().stream().filter(entity -> entity.type() == BaobabBlocks.ostrich()).findFirst().orElseThrow();
        BlockPos at = ostrich.m_20183_();
        // The ostrich stands on the centre column at x and z 32, above ground level and in an air
        // block.
        assertEquals(List.of(32, 32), List.of(at.m_123341_(), at.m_123343_()));
        assertTrue(at.m_123342_() > 64 && nest.level.m_46859_(at));
    }
}
