// Stand-in for Minecraft's EntityType: a kind of entity that makes new entities of itself.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;

public class EntityType<T extends Entity> {
    private final Function<EntityType<T>, T> factory;

    public EntityType(Function<EntityType<T>, T> factory) {
        this.factory = factory;
    }

    public T m_20615_(ServerLevel level) {
        return factory.apply(this);
    }
}
