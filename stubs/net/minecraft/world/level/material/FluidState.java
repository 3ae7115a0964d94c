// Stand-in for Minecraft's FluidState: water, or empty.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

public final class FluidState {
    private final boolean water;

    public FluidState(boolean water) {
        this.water = water;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return water && tag.equals(FluidTags.f_13131_);
    }
}
