/*
 * Runs a grown baobab's flowers through a night on TestWorld and checks the level's blocks against
 * the positions BaobabFlowerData tracks. Flowers are in place at day time 13000, unchanged at
 * 22000, and gone from both the level and the data by 23200. A spot since filled by another block
 * is forgotten and the block is left as it is. A spot in an unloaded chunk stays tracked until the
 * chunk loads again, and a separate test reads the saved data back through a fresh storage.
 */
package com.telteren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telteren.data.BaobabFlowerData;
import com.telteren.worldgen.BaobabBlocks;
import example.BaobabExample;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.DimensionDataStorage;

import org.junit.jupiter.api.Test;

class BaobabFlowerCycleTest {
    /**
     * Grows seed 7 on a savanna plain and ticks to day time 13000. The first test shows flowers
     * exist by then, and the other tests take a flower from the tracked set.
     */
    private static TestWorld nightWithFlowers() {
        TestWorld world = new TestWorld("minecraft:savanna");
        world.grow(TestWorld.SEED);
        world.tickUntil(13000);
        return world;
    }

    @Test
    void flowersBloomOnceANightAndGoAfterSunrise() {
        TestWorld world = nightWithFlowers();
        // A copy is needed because activeFlowers is the data's own changing set, and the check at
        // 22000 must compare against the set as it was at night.
        Set<Long> flowers = Set.copyOf(world.data().activeFlowers());
        assertFalse(flowers.isEmpty());
        assertEquals(flowers.size(), world.level.count(BaobabBlocks.flower()));
        for (long packed : flowers) {
            BlockPos pos = BlockPos.m_122022_(packed);
            BlockState flower = world.level.m_8055_(pos);
            assertTrue(flower.m_60713_(BaobabBlocks.flower()));
            // With f_61362_ false, ServerLevel's fluid check gives the flower spot no fluid.
            assertFalse(flower.m_61143_(BlockStateProperties.f_61362_));
            assertTrue(world.level.m_8055_(pos.m_7494_()).m_60713_(BaobabBlocks.leaves()));
        }

        // At 22000 the tracked set is still the night's set, so the removal happens between 22000
        // and 23200.
        world.tickUntil(22000);
        assertEquals(flowers, world.data().activeFlowers());
        world.tickUntil(23200);
        assertEquals(0, world.level.count(BaobabBlocks.flower()));
        assertTrue(world.data().activeFlowers().isEmpty());
    }

    @Test
    void savedStateComesBackAfterALoad() {
        TestWorld world = new TestWorld("minecraft:savanna");
        BaobabFlowerData data = world.data();
        data.addCandidateLeaf(new BlockPos(-40, 70, 25));
        // A negative x tests that the packed long keeps its sign through the save.
        data.activeFlowers().add(new BlockPos(-40, 69, 25).m_121878_());
        data.setNightBloomDone(true);
        data.setSunriseCleanupDone(false);

        BaobabFlowerData loaded = BaobabExample.data(new DimensionDataStorage(world.level.m_8895_().save()));
        assertEquals(Set.of(new BlockPos(-40, 70, 25).m_121878_()), loaded.candidateLeaves());
        assertEquals(Set.of(new BlockPos(-40, 69, 25).m_121878_()), loaded.activeFlowers());
        assertTrue(loaded.nightBloomDone());
        assertFalse(loaded.sunriseCleanupDone());
    }

    @Test
    void aSpotTakenByAnotherBlockIsForgottenAndTheBlockLeft() {
        TestWorld world = nightWithFlowers();
        BlockPos spot = BlockPos.m_122022_(world.data().activeFlowers().iterator().next());
        world.level.m_7731_(spot, Blocks.STONE.m_49966_(), 3);

        world.tickUntil(23200);
        assertTrue(world.level.m_8055_(spot).m_60713_(Blocks.STONE));
        assertTrue(world.data().activeFlowers().isEmpty());
    }

    @Test
    void flowersInAnUnloadedChunkStayTrackedUntilItLoads() {
        TestWorld world = nightWithFlowers();
        BlockPos spot = BlockPos.m_122022_(world.data().activeFlowers().iterator().next());
        world.level.setChunkLoaded(spot, false);

        world.tickUntil(23200);
        assertTrue(world.level.m_8055_(spot).m_60713_(BaobabBlocks.flower()));
        assertTrue(world.data().activeFlowers().contains(spot.m_121878_()));

        world.level.setChunkLoaded(spot, true);
        // Once the chunk is loaded again, a later tick clears the flower by 23400 and leaves air.
        world.tickUntil(23400);
        assertTrue(world.level.m_46859_(spot));
        assertTrue(world.data().activeFlowers().isEmpty());
    }
}
