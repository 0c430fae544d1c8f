/*
 * Uniform random int from min to max inclusive, e.g. 3..5 uses nextInt(3)+3.
 */
package com.elrenor.winback.utils.lang;

import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    public static int randomBetween(int min, int max) {
        return (random.nextInt((max-min) + 1) + min);
    }
}
