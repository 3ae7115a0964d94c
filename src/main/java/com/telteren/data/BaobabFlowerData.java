/*
 * Per-level saved state for the baobab flower cycle: the leaf positions known to have held a
 * flower, the flower positions currently placed, and two flags recording whether tonight's bloom
 * and this morning's cleanup have run. load and m_7176_ carry these through a tag as two long
 * arrays and two booleans under fixed keys. The setters call m_77762_ only when a value actually
 * changes. The two sets are handed out live, so callers that change them must call m_77762_
 * themselves.
 */
package com.telteren.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public final class BaobabFlowerData extends SavedData {
    public static final String NAME = "baobab_completion_flowers";

    // Positions are stored as packed BlockPos longs.
    private final Set<Long> candidateLeaves = new HashSet<>();
    private final Set<Long> activeFlowers = new HashSet<>();
    private boolean nightBloomDone;
    /**
     * Starts true so a new level with nothing tracked skips daytime cleanup until a night has
     * cleared it.
     */
    private boolean sunriseCleanupDone = true;

    /**
     * Rebuilds state from a tag written by m_7176_; duplicate longs in an array collapse into one
     * set entry.
     */
    public static BaobabFlowerData load(CompoundTag tag) {
        BaobabFlowerData data = new BaobabFlowerData();
        for (long value : tag.m_128467_("candidate_leaves")) data.candidateLeaves.add(value);
        for (long value : tag.m_128467_("active_flowers")) data.activeFlowers.add(value);
        data.nightBloomDone = tag.m_128471_("night_bloom_done");
        data.sunriseCleanupDone = tag.m_128471_("sunrise_cleanup_done");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Each set is unboxed into a long[]; HashSet order is not kept, and only membership is
        // read back.
        tag.m_128388_("candidate_leaves", candidateLeaves.stream().mapToLong(Long::longValue).toArray());
        tag.m_128388_("active_flowers", activeFlowers.stream().mapToLong(Long::longValue).toArray());
        tag.m_128379_("night_bloom_done", nightBloomDone);
        tag.m_128379_("sunrise_cleanup_done", sunriseCleanupDone);
        return tag;
    }

    public void addCandidateLeaf(BlockPos pos) {
        // Uses the same m_121878_ packing the handler uses for both sets, and calls m_77762_ only
        // when the position was new.
        if (candidateLeaves.add(pos.m_121878_())) m_77762_();
    }

    /**
     * Returns the live set, not a copy; changes made through it do not call m_77762_.
     */
    public Set<Long> candidateLeaves() {
        return candidateLeaves;
    }

    public Set<Long> activeFlowers() {
        return activeFlowers;
    }

    public boolean nightBloomDone() {
        return nightBloomDone;
    }

    public void setNightBloomDone(boolean value) {
        if (nightBloomDone != value) {
            nightBloomDone = value;
            m_77762_();
        }
    }

    public boolean sunriseCleanupDone() {
        return sunriseCleanupDone;
    }

    public void setSunriseCleanupDone(boolean value) {
        if (sunriseCleanupDone != value) {
            sunriseCleanupDone = value;
            m_77762_();
        }
    }
}
