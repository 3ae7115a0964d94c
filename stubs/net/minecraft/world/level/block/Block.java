// Stand-in for Minecraft's Block: a kind of block with its tags and the properties of its states.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final Set<TagKey<Block>> tags;
    private final BlockState defaultState;

    public Block(Set<TagKey<Block>> tags, Property<?>... properties) {
        // Tags are fixed here at construction, whereas the game fills block tags from data packs.
        this.tags = Set.copyOf(tags);
        Map<Property<?>, Object> values = new HashMap<>();
        for (Property<?> property : properties) values.put(property, property.defaultValue());
        this.defaultState = new BlockState(this, values);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public Set<TagKey<Block>> tags() {
        return tags;
    }
}
