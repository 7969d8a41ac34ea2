/*
 * Combines a string's hash with a seed and multiplier; int arithmetic wraps on overflow.
 */
package galneLix;

public final class HashUtil {
    public static int hashCombine(String input, int seedOrShift, int multiplicand) {
        // Example: input "a" (hash 97), seed 1, multiplicand 31 gives (1 + 97) * 31 = 3038.
        return (seedOrShift + input.hashCode()) * multiplicand;
    }
}
