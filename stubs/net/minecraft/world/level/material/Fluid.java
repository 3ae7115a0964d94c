// Stand-in for Minecraft's Fluid: a type only, what fluid tags hold.
package net.minecraft.world.level.material;

public class Fluid {
}
