/*
 * Orders Reward objects by ascending getDateStart, where Kotlin compareValues puts null before any
 * non-null value; other argument types fail the cast.
 */
package app.grants;

import java.util.Comparator;

import app.signature2.Reward;
import kotlin.comparisons.ComparisonsKt;

public final class KeyComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t3) {
        return ComparisonsKt.compareValues(((Reward) t).getDateStart(), ((Reward) t3).getDateStart());
    }
}
