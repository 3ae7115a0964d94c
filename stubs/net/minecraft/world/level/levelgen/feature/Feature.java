// Stand-in for Minecraft's Feature: something that world generation places at a position.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

public abstract class Feature<FC> {
    // The codec reads the configuration from data files, which this stand-in does not do.
    public Feature(Codec<FC> codec) {
    }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
