/*
 * Mod entry point: the constructor attaches the ModFeatures register to this mod's event bus and
 * subscribes a BaobabFlowerCycleHandler instance to the global Forge bus, where its server tick
 * method then runs.
 */
package com.telteren;

import com.telteren.event.BaobabFlowerCycleHandler;
import com.telteren.worldgen.ModFeatures;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(TelteRen.MOD_ID)
public final class TelteRen {
    public static final String MOD_ID = "baobab_completion";
    /**
     * Namespace that BaobabBlocks uses for its registry lookups, kept separate from MOD_ID.
     */
    public static final String BIOME_BACKLOG = "biome_backlog";

    public TelteRen() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModFeatures.FEATURES.register(modBus);
        MinecraftForge.EVENT_BUS.register(new BaobabFlowerCycleHandler());
    }
}
