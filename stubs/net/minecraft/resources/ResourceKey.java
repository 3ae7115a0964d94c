// Stand-in for Minecraft's ResourceKey: a type only, the key of a registry.
package net.minecraft.resources;

public final class ResourceKey<T> {
}
