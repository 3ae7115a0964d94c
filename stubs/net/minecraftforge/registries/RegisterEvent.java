// Stand-in for Forge's RegisterEvent: the loader posts it on each mod event bus when registries are filled.
package net.minecraftforge.registries;

public class RegisterEvent {
}
