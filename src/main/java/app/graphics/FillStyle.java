/*
 * Provides one shared instance of a uc.b_2 subclass that adds no members.
 */
package app.graphics;

public final class FillStyle extends uc.b_2 {
    public static final FillStyle INSTANCE = new FillStyle();

}
