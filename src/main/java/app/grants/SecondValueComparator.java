/*
 * Orders Reward.Grant2 objects by ascending dateStart field through Kotlin compareValues, which
 * places null first; other argument types fail the cast.
 */
package app.grants;

import java.util.Comparator;

import app.signature2.Reward;
import kotlin.comparisons.ComparisonsKt;

public final class SecondValueComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t3) {
        return ComparisonsKt.compareValues(((Reward.Grant2) t).dateStart, ((Reward.Grant2) t3).dateStart);
    }
}
