// Stand-in for Minecraft's RotatedPillarBlock: a block with the axis property, Y by default.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.properties.Property;

public class RotatedPillarBlock extends Block {
    public static final Property<Direction.Axis> f_55923_ = new Property<>("axis", Direction.Axis.Y);

    public RotatedPillarBlock(Set<TagKey<Block>> tags) {
        super(tags, f_55923_);
    }
}
