/*
 * Same ordering as ValueComparator: by WithdrawProvider2 name, with null names first and others in
 * natural order.
 */
package withdraw2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import withdraw.model.WithdrawProvider2;

public final class ValueComparatorCopy<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((WithdrawProvider2) first).getName(), ((WithdrawProvider2) second).getName());
    }
}
