package app.ui;

/**
 * Tail of generated toString bodies: appends the last field value and the closing character,
 * then returns the finished string.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendLast(StringBuilder builder, long value, char closing) {
        return builder.append(value).append(closing).toString();
    }
}
