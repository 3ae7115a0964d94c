// Stand-in for Minecraft's ServerPlayer: a player is an entity that a level lists among its players.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    public ServerPlayer() {
        super(null);
    }
}
