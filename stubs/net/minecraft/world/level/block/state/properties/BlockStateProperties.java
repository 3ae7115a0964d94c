// Stand-in for Minecraft's BlockStateProperties: the waterlogged property.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final Property<Boolean> f_61362_ = new Property<>("waterlogged", false);

    private BlockStateProperties() {
    }
}
