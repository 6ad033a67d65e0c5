/*
 * Holds one shared DpValues built at class load from 4 dp, 4 dp and 0 dp.
 */
package app.ui.compose2;

import app.measure.DpHelper;
import app.ui.components.DpValues;

public final class DefaultVectors {

    public static final DpValues defaultVector;

    static {
        DpValues vector = new DpValues(DpHelper.dp(4), DpHelper.dp(4), DpHelper.dp(0));
        defaultVector = vector;
    }
}
