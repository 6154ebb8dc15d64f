// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.util;

import java.util.Random;

public final class MathUtils {

    private static final Random RANDOM = new Random();

    private MathUtils() {
    }

    /** A random int from min to max, both included. */
    public static int random(final int pMin, final int pMax) {
        final int low = Math.min(pMin, pMax);
        return low + RANDOM.nextInt(Math.abs(pMax - pMin) + 1);
    }

    /** A random float from min (included) to max. */
    public static float random(final float pMin, final float pMax) {
        return pMin + RANDOM.nextFloat() * (pMax - pMin);
    }
}
