/*
 * Concatenation helpers: withPrefix(3, "x") returns "x3", with the prefix first even though it is
 * the second argument.
 */
package text;

/**
 * Plain string building.
 */
public final class StringFormatter {

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
