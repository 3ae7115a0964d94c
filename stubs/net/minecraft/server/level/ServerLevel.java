// Stand-in for Minecraft's ServerLevel: one level of one biome, its blocks and entities held in memory.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel implements WorldGenLevel {
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 319;

    public final RandomSource f_46441_;
    private final Holder<Biome> biome;
    // Positions packed as BlockPos longs; a position that is absent holds air.
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Set<Long> unloadedChunks = new HashSet<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage(Map.of());
    private long dayTime;

    public ServerLevel(ResourceLocation biome, long seed) {
        this.biome = new Holder<>(biome);
        this.f_46441_ = new RandomSource(seed);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos.m_121878_(), Blocks.f_50016_.m_49966_());
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        BlockState state = m_8055_(pos);
        return new FluidState(state.m_60713_(Blocks.f_49990_)
            || state.m_61138_(BlockStateProperties.f_61362_) && state.m_61143_(BlockStateProperties.f_61362_));
    }

    @Override
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60795_()) {
            blocks.remove(pos.m_121878_());
        } else {
            blocks.put(pos.m_121878_(), state);
        }
        return true;
    }

    /**
     * Always leaves air, whereas the game's removeBlock leaves a waterlogged block's water behind.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * The heightmap type is ignored, so any non-air block counts, unlike the game's types such as
     * MOTION_BLOCKING.
     */
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = MAX_Y; y >= MIN_Y; y--) {
            if (!m_46859_(new BlockPos(x, y, z))) return y + 1;
        }
        return MIN_Y;
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        // Every position gives the level's one biome.
        return biome;
    }

    @Override
    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    public long m_46468_() {
        return dayTime;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public boolean m_46805_(BlockPos pos) {
        return pos.m_123342_() >= MIN_Y && pos.m_123342_() <= MAX_Y && !unloadedChunks.contains(chunk(pos));
    }

    public void setChunkLoaded(BlockPos pos, boolean loaded) {
        if (loaded) {
            unloadedChunks.remove(chunk(pos));
        } else {
            unloadedChunks.add(chunk(pos));
        }
    }

    public void advanceDayTime() {
        dayTime++;
    }

    public List<Entity> entities() {
        return entities;
    }

    public long count(Block block) {
        return blocks.values().stream().filter(state -> state.m_60713_(block)).count();
    }

    private static long chunk(BlockPos pos) {
        return (long) (pos.m_123341_() >> 4) << 32 | (pos.m_123343_() >> 4) & 0xFFFFFFFFL;
    }
}
