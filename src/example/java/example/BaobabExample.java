// The start: does the loader's and the game's part, against the stand-in in stubs/, to load the mod,
// grow one baobab and run its flowers through a night. It is not part of the mod's jar.
package example;

import biomebacklog.BiomeBacklog;
import com.telteren.TelteRen;
import com.telteren.data.BaobabFlowerData;
import com.telteren.worldgen.BaobabBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import java.util.Map;

public final class BaobabExample {
    private BaobabExample() {
    }

    public static void main(String[] args) {
        ResourceLocation biome = new ResourceLocation(args.length > 0 ? args[0] : "minecraft:savanna");
        long seed = args.length > 1 ? Long.parseLong(args[1]) : 1L;

        loadMod();
        ServerLevel level = plainWithPlayer(biome, seed);
        MinecraftServer server = new MinecraftServer(level);

        boolean placed = feature().m_142674_(new FeaturePlaceContext<>(level, new RandomSource(seed), new BlockPos(32, 64, 32)));
        BaobabFlowerData data = data(level.m_8895_());
        System.out.println("tree placed in " + biome + ": " + placed);
        System.out.println("trunk " + level.count(BaobabBlocks.trunk()) + ", bark " + level.count(BaobabBlocks.bark())
            + ", leaves " + level.count(BaobabBlocks.leaves()) + ", flowers " + level.count(BaobabBlocks.flower())
            + ", water " + level.count(Blocks.f_49990_) + ", ostriches "
            + level.entities().stream().filter(entity -> entity.type() == BaobabBlocks.ostrich()).count());
        System.out.println("flower candidates saved: " + data.candidateLeaves().size());

        while (level.m_46468_() < 13000L) server.tick();
        System.out.println("flowers at night: " + level.count(BaobabBlocks.flower()));
        while (level.m_46468_() < 24000L) server.tick();
        System.out.println("flowers after sunrise: " + level.count(BaobabBlocks.flower()));

        Map<String, CompoundTag> saved = level.m_8895_().save();
        BaobabFlowerData reloaded = data(new DimensionDataStorage(saved));
        System.out.println("after reload: candidate leaves " + reloaded.candidateLeaves().size()
            + ", active flowers " + reloaded.activeFlowers().size());
    }

    // What the loader does: biome_backlog registers its blocks, then this mod is constructed and its
    // registries are filled by the registration event on its mod bus.
    public static void loadMod() {
        BiomeBacklog.register();
        new TelteRen();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }

    // A grass-block plain 64 by 64 at y 63, with one player standing at its centre.
    public static ServerLevel plainWithPlayer(ResourceLocation biome, long seed) {
        ServerLevel level = new ServerLevel(biome, seed);
        for (int x = 0; x < 64; x++) {
            for (int z = 0; z < 64; z++) {
                level.m_7731_(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.m_49966_(), 2);
            }
        }
        ServerPlayer player = new ServerPlayer();
        player.m_7678_(32.5D, 64.0D, 32.5D, 0.0F, 0.0F);
        level.m_7967_(player);
        return level;
    }

    // The feature as the game finds it: by its id in Forge's feature registry.
    @SuppressWarnings("unchecked")
    public static Feature<NoneFeatureConfiguration> feature() {
        return (Feature<NoneFeatureConfiguration>) ForgeRegistries.FEATURES.getValue(new ResourceLocation(TelteRen.MOD_ID, "baobab_tree"));
    }

    public static BaobabFlowerData data(DimensionDataStorage storage) {
        return storage.m_164861_(BaobabFlowerData::load, BaobabFlowerData::new, BaobabFlowerData.NAME);
    }
}
