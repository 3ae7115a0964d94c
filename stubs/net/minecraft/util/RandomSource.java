// Stand-in for Minecraft's RandomSource: a seeded random, so one seed gives the same results every time.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public RandomSource(long seed) {
        super(seed);
    }

    public int m_188503_(int bound) {
        return nextInt(bound);
    }

    public double m_188500_() {
        return nextDouble();
    }

    public float m_188501_() {
        return nextFloat();
    }
}
