// Stand-in for Minecraft's MinecraftServer: its levels and the tick that posts the server tick events.
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final List<ServerLevel> levels;
    private int tickCount;

    public MinecraftServer(ServerLevel... levels) {
        this.levels = List.of(levels);
    }

    public int m_129921_() {
        return tickCount;
    }

    public Iterable<ServerLevel> m_129785_() {
        return levels;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        tickCount++;
        // Only day time advances here, whereas the game's server also ticks each level's blocks
        // and entities.
        levels.forEach(ServerLevel::advanceDayTime);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
