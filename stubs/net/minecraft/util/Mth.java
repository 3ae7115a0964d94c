// Stand-in for Minecraft's Mth: the rounding, clamping, interpolation and random helpers that the mod calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    public static int m_14165_(double value) {
        return (int) Math.ceil(value);
    }

    public static int m_14045_(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float m_14179_(float t, float from, float to) {
        return from + t * (to - from);
    }

    public static double m_14139_(double t, double from, double to) {
        return from + t * (to - from);
    }

    public static int m_216271_(RandomSource random, int min, int max) {
        return min + random.m_188503_(max - min + 1);
    }
}
