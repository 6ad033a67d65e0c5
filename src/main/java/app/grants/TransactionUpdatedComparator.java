/*
 * Parses each transaction's updatedAt with ActionTypes.parseTimestamp and compares the second
 * argument's result against the first's, which reverses the natural order. Because the arguments
 * are swapped, any null parse result sorts after every non-null one.
 */
package app.grants;

import com.lanbetor.graphql.FetchAllGrantsQuery;

import java.util.Comparator;

import app.compose.ActionTypes;
import kotlin.comparisons.ComparisonsKt;

/** Orders grant transactions by update time, newest first. */
public final class TransactionUpdatedComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t3) {
        return ComparisonsKt.compareValues(ActionTypes.parseTimestamp(((FetchAllGrantsQuery.Transaction) t3).getGrantTransaction().getUpdatedAt()), ActionTypes.parseTimestamp(((FetchAllGrantsQuery.Transaction) t).getGrantTransaction().getUpdatedAt()));
    }
}
