/*
 * Runs a nightly bloom cycle for baobab flowers on every server level. At each check, a day time
 * in [13000, 23000) counts as night, and bloom runs once per night, guarded by nightBloomDone.
 * Bloom first revisits leaves already recorded in BaobabFlowerData, then scans a box around each
 * player for baobab leaves, places flowers under a random share of them and records those leaves.
 * Outside that window the night flag is reset and tracked flowers in loaded chunks are removed,
 * repeating at each check until none remain. The saved flags keep this one-off work from repeating
 * across checks and restarts.
 */
package com.telteren.event;

import com.telteren.data.BaobabFlowerData;
import com.telteren.worldgen.BaobabBlocks;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class BaobabFlowerCycleHandler {
    private static final int SUNSET_TIME = 13000;
    private static final int SUNRISE_TIME = 23000;
    private static final double FLOWER_CHANCE = 0.05D;
    private static final int PLAYER_SCAN_RADIUS = 144;
    private static final int PLAYER_SCAN_HEIGHT = 56;
    private static final int MAX_FLOWERS_PER_PLAYER_SCAN = 260;

    // Checked every 200 ticks: flowers bloom once per night and are removed after sunrise.
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase passes, so each qualifying tick runs the checks once rather than
        // twice.
        if (event.phase != TickEvent.Phase.END || event.getServer().m_129921_() % 200 != 0) return;
        for (ServerLevel level : event.getServer().m_129785_()) {
            // Reduced to a position within a 24000-tick day, e.g. 37000 gives 13000, the first
            // night value.
            long dayTime = level.m_46468_() % 24000L;
            BaobabFlowerData data = data(level);
            if (dayTime >= SUNSET_TIME && dayTime < SUNRISE_TIME) {
                // Clearing this at night makes the next daytime check run cleanup even if no
                // flower is tracked by then.
                data.setSunriseCleanupDone(false);
                if (!data.nightBloomDone()) {
                    bloom(level, data);
                    data.setNightBloomDone(true);
                }
            } else {
                // Resetting here lets the next night bloom again.
                data.setNightBloomDone(false);
                // Cleanup repeats on later checks while flowers remain, because flowers in
                // unloaded chunks are skipped; the flag becomes true only once the set is empty.
                if (!data.sunriseCleanupDone() || !data.activeFlowers().isEmpty()) {
                    cleanup(level, data);
                    data.setSunriseCleanupDone(data.activeFlowers().isEmpty());
                }
            }
        }
    }

    private static BaobabFlowerData data(ServerLevel level) {
        // Passes load and the no-arg constructor as factories, keyed by NAME.
        return level.m_8895_().m_164861_(BaobabFlowerData::load, BaobabFlowerData::new, BaobabFlowerData.NAME);
    }

    private static void bloom(ServerLevel level, BaobabFlowerData data) {
        Block leaves = BaobabBlocks.leaves();
        Block flower = BaobabBlocks.flower();
        // With either block missing nothing happens, yet the caller still sets nightBloomDone, so
        // that night is skipped.
        if (leaves == null || flower == null) return;

        bloomTrackedLeaves(level, data, leaves, flower);
        scanPlayerLoadedBaobabs(level, data, leaves, flower);
    }

    private static void bloomTrackedLeaves(ServerLevel level, BaobabFlowerData data, Block leaves, Block flower) {
        // Iterates over a copy because stale leaves are removed from the live set inside the loop.
        for (Long packed : new ArrayList<>(data.candidateLeaves())) {
            BlockPos leafPos = BlockPos.m_122022_(packed);
            if (!level.m_46805_(leafPos)) continue;
            // Forget leaves that are no longer baobab leaves.
            if (!level.m_8055_(leafPos).m_60713_(leaves)) {
                if (data.candidateLeaves().remove(packed)) data.m_77762_();
                continue;
            }
            // The spot below the leaf is handled by dryTrackedFlower first; tryPlaceFlower then
            // adds a flower only if that spot is empty.
            dryTrackedFlower(level, flower, leafPos.m_7495_());
            tryPlaceFlower(level, data, flower, leafPos);
        }
    }

    private static void scanPlayerLoadedBaobabs(ServerLevel level, BaobabFlowerData data, Block leaves, Block flower) {
        for (ServerPlayer player : level.m_6907_()) {
            BlockPos center = player.m_20183_();
            int placed = 0;
            // One mutable cursor is reused for every cell of the box.
            BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
            // Each player's scan covers a 289 x 289 x 113 box (radius 144, height 56) and stops
            // once 260 flowers are placed; the count restarts for each player, so players with
            // overlapping boxes can each place up to 260.
            for (int y = center.m_123342_() - PLAYER_SCAN_HEIGHT; y <= center.m_123342_() + PLAYER_SCAN_HEIGHT && placed < MAX_FLOWERS_PER_PLAYER_SCAN; y++) {
                for (int x = center.m_123341_() - PLAYER_SCAN_RADIUS; x <= center.m_123341_() + PLAYER_SCAN_RADIUS && placed < MAX_FLOWERS_PER_PLAYER_SCAN; x++) {
                    for (int z = center.m_123343_() - PLAYER_SCAN_RADIUS; z <= center.m_123343_() + PLAYER_SCAN_RADIUS && placed < MAX_FLOWERS_PER_PLAYER_SCAN; z++) {
                        cursor.m_122178_(x, y, z);
                        if (!level.m_46805_(cursor) || !level.m_8055_(cursor).m_60713_(leaves)) continue;
                        BlockPos leafPos = cursor.m_7949_();
                        if (tryPlaceFlower(level, data, flower, leafPos)) {
                            // Only leaves that received a flower are recorded, so later nights
                            // revisit them in bloomTrackedLeaves even when no player is near.
                            data.addCandidateLeaf(leafPos);
                            placed++;
                        }
                    }
                }
            }
        }
    }

    // Places a flower below the leaf with FLOWER_CHANCE if that spot is empty and not already tracked.
    private static boolean tryPlaceFlower(ServerLevel level, BaobabFlowerData data, Block flower, BlockPos leafPos) {
        BlockPos flowerPos = leafPos.m_7495_();
        // Placement also needs a random draw below FLOWER_CHANCE (0.05), e.g. a draw of 0.03
        // places and 0.07 does not.
        if (!level.m_46859_(flowerPos) || data.activeFlowers().contains(flowerPos.m_121878_()) || level.f_46441_.m_188500_() >= FLOWER_CHANCE) {
            return false;
        }
        BlockState flowerState = flower.m_49966_();
        // Guarded by m_61138_, so a flower block without f_61362_ is placed in its default state.
        if (flowerState.m_61138_(BlockStateProperties.f_61362_)) {
            flowerState = flowerState.m_61124_(BlockStateProperties.f_61362_, false);
        }
        level.m_7731_(flowerPos, flowerState, 2);
        // The set is changed directly, hence the explicit m_77762_ that follows.
        data.activeFlowers().add(flowerPos.m_121878_());
        data.m_77762_();
        return true;
    }

    private static void dryTrackedFlower(ServerLevel level, Block flower, BlockPos flowerPos) {
        if (!level.m_46805_(flowerPos)) {
            return;
        }
        BlockState state = level.m_8055_(flowerPos);
        // Acts only when the spot holds the flower block and its f_61362_ is currently true.
        if (state.m_60713_(flower) && state.m_61138_(BlockStateProperties.f_61362_) && state.m_61143_(BlockStateProperties.f_61362_)) {
            level.m_7731_(flowerPos, state.m_61124_(BlockStateProperties.f_61362_, false), 3);
        }
    }

    private static void cleanup(ServerLevel level, BaobabFlowerData data) {
        Block flower = BaobabBlocks.flower();
        if (flower == null) return;
        // Iterates over a copy because entries are removed from the live set inside the loop.
        for (Long packed : new ArrayList<>(data.activeFlowers())) {
            BlockPos flowerPos = BlockPos.m_122022_(packed);
            // Flowers in unloaded chunks stay tracked until they can be removed.
            if (!level.m_46805_(flowerPos)) continue;
            BlockState state = level.m_8055_(flowerPos);
            // m_7471_ is applied only while the spot still holds the flower; the entry is dropped
            // either way, so a position now holding another block is simply forgotten.
            if (state.m_60713_(flower)) {
                level.m_7471_(flowerPos, false);
            }
            data.activeFlowers().remove(packed);
            data.m_77762_();
        }
    }
}
