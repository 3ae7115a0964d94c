// Stand-in for the biome_backlog mod: registers the baobab blocks and the ostrich that this mod looks up, as that mod does when it loads.
package biomebacklog;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;

public final class BiomeBacklog {
    private BiomeBacklog() {
    }

    public static void register() {
        block("baobab_trunk", new RotatedPillarBlock(Set.of()));
        block("baobab_bark", new RotatedPillarBlock(Set.of()));
        block("baobab_leaves", new Block(Set.of(BlockTags.f_13035_)));
        block("baobab_flower", new Block(Set.of(), BlockStateProperties.f_61362_));
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("biome_backlog", "ostrich"), new EntityType<>(Entity::new));
    }

    private static void block(String path, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("biome_backlog", path), block);
    }
}
