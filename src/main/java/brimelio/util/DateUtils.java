package brimelio.util;


import java.util.TimeZone;

/**
 * A set of date utilities
 */
public final class DateUtils {

    /**
     * A constant for the GMT {@link TimeZone}
     */
    public static final TimeZone gmt = TimeZone.getTimeZone("GMT");

    /**
     * Append an integer value, left-padded with zeroes
     *
     * @param buffer a {@link StringBuilder}
     * @param value the value to append
     * @param prefix minimum number of digits
     */
    public static void appendPadded(StringBuilder buffer, int value, int prefix) {
        // Zeroes only pad, so a value longer than prefix is never truncated.
        final String strValue = Integer.toString(value);
        // For example, value 7 with prefix 3 gives 007, and value 1234 with prefix 2 gives 1234.
        int nbZeroes = prefix - strValue.length();
        while(nbZeroes > 0) {
            buffer.append('0');
            --nbZeroes;
        }
        buffer.append(strValue);
    }

}
