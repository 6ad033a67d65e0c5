package graphql.operations;

import com.apollographql.apollo3.api.Operation;

/**
 * Describes one GraphQL operation that fraud protection covers: its name in the app (local), the
 * name the fraud-ingest call reports (remote), and which of its instances need protection.
 */
public interface OperationSpec {
    String getRemoteName();

    String getLocalName();

    <D extends Operation.Data> boolean appliesTo(Operation<D> operation);
}
