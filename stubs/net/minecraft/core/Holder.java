// Stand-in for Minecraft's Holder: here a biome by its id, whose tags are read from the data files on the classpath.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Holder<T> {
    private final ResourceLocation id;

    public Holder(ResourceLocation id) {
        this.id = id;
    }

    // True when data/<namespace>/tags/worldgen/biome/<path>.json lists this id among its values.
    public boolean m_203656_(TagKey<T> tag) {
        String file = "data/" + tag.location().namespace() + "/tags/worldgen/biome/" + tag.location().path() + ".json";
        InputStream in = Holder.class.getClassLoader().getResourceAsStream(file);
        if (in == null) return false;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                if (value.getAsString().equals(id.toString())) return true;
            }
            return false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
