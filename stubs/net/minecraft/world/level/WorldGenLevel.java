// Stand-in for Minecraft's WorldGenLevel: the view of a level that world generation reads and writes.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

public interface WorldGenLevel {
    BlockState m_8055_(BlockPos pos);

    FluidState m_6425_(BlockPos pos);

    boolean m_46859_(BlockPos pos);

    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    // The y just above the column's highest non-air block.
    int m_6924_(Heightmap.Types type, int x, int z);

    Holder<Biome> m_204166_(BlockPos pos);

    boolean m_7967_(Entity entity);

    ServerLevel m_6018_();
}
