/*
 * Converts GraphQL withdraw providers into WithdrawProvider2 models one to one, keeping input
 * order. It copies the icon URL, instructions URL, support and featured flags, and name. A null
 * input list gives an empty list instead of null.
 */
package withdraw2;

import com.lanbetor.graphql.WithdrawProvidersQuery;
import com.lanbetor.graphql.type.withdrawProviderEnum_enum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import withdraw.model.ProviderType;
import withdraw.model.WithdrawProvider2;

public final class WithdrawProviderMapper {

    public static List<WithdrawProvider2> toWithdrawProviders(List<WithdrawProvidersQuery.WithdrawProvider> providers) {
        List result;
        if (providers != null) {
            Collection source = providers;
            // Sized to the input count, since each provider maps to exactly one result.
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
            Iterator iterator = source.iterator();
            while (iterator.hasNext()) {
                WithdrawProvidersQuery.WithdrawProvider provider = (WithdrawProvidersQuery.WithdrawProvider) iterator.next();
                // Only the exchange enum maps to EXCHANGE; every other type value, null included,
                // becomes WALLET.
                destination.add(new WithdrawProvider2(provider.getIconUrl(), provider.getInstructionsUrl(), provider.isSupported(), provider.isFeatured(), provider.getName(), provider.getType() == withdrawProviderEnum_enum.exchange ? ProviderType.EXCHANGE : ProviderType.WALLET));
            }
            result = (List) destination;
        } else {
            result = CollectionsKt.emptyList();
        }
        return result;
    }
}
