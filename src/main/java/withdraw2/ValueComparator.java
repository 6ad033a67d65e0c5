/*
 * Sorts WithdrawProvider2 items by name through compareValues, which puts null names first and
 * compares the rest naturally.
 */
package withdraw2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import withdraw.model.WithdrawProvider2;

public final class ValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((WithdrawProvider2) first).getName(), ((WithdrawProvider2) second).getName());
    }
}
