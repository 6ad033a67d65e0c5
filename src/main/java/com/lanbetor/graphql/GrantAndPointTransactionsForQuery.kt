/*
 * Defines a GraphQL query that, for one grantId, fetches the grant's vesting transactions and
 * vesting point entries together, each with its grant details, for an Apollo Kotlin client.
 * grantId is the only variable: serializeVariables hands this instance to the variables adapter,
 * which writes it to JSON for the $grantId placeholder. The response adapter parses replies into
 * Data, whose two lists pair a __typename with a fragment object holding the shared field set.
 * Because this is a data class, two instances with the same grantId are equal.
 */
package com.lanbetor.graphql


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.GrantAndPointTransactionsForQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.GrantAndPointTransactionsForQuery_VariablesAdapter
import com.lanbetor.graphql.fragment.GrantTransaction
import com.lanbetor.graphql.fragment.PointTransaction
import com.lanbetor.graphql.selections.GrantAndPointTransactionsForQuerySelections
import com.lanbetor.graphql.type.Query_root

/**
 * Query for transactions related to a grant.
 */
data class GrantAndPointTransactionsForQuery(
    val grantId: String,
) : Query<GrantAndPointTransactionsForQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes the whole instance so the adapter can read grantId. The document declares it as
     * String!, and the Kotlin type already rules out null.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        GrantAndPointTransactionsForQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<GrantAndPointTransactionsForQuery.Data> =
        GrantAndPointTransactionsForQuery_ResponseAdapter.Data.obj()

    // Builds the "data" root field of type Query_root with the generated selections.
    @Suppress("DuplicatedCode")
    override fun rootField(): CompiledField {
        val type: ObjectType = Query_root.type
        val arguments = emptyList<Any?>()
        val condition = emptyList<Any?>()
        emptyList<Any?>()
        val selections: List<CompiledSelection> = GrantAndPointTransactionsForQuerySelections.__root
        return CompiledField.Builder("data", type).selections(selections).build()
    }

    /**
     * Both lists and their items are non-null, so an empty result arrives as empty lists rather
     * than null.
     */
    data class Data(
        val transaction: List<Transaction>,
        val transactionVestingPoints: List<TransactionVestingPoint>,
    ) : Query.Data

    /**
     * __typename is read from the same JSON object as the GrantTransaction fragment fields, which
     * the fragment class holds.
     */
    data class Transaction(
        val __typename: String,
        val grantTransaction: GrantTransaction,
    )

    /**
     * Built the same way as Transaction, but with the PointTransaction fragment, which has no id,
     * amount, status or network.
     */
    data class TransactionVestingPoint(
        val __typename: String,
        val pointTransaction: PointTransaction,
    )

    companion object {
        const val OPERATION_ID = "13f95b69b96317858f74f3a249d9482637faae7667f1fef0a6d56a3646fc3029"

        /**
         * Both where clauses bind $grantId and keep only the types vestingV2 and vestingV2Reserve.
         * Only the transaction clause also drops rows whose status is failed. For example, a
         * failed vestingV2 row is left out of transaction, while a vestingV2 row for the same
         * grant in transactionVestingPoints is still returned, since that clause has no status
         * filter. The Grant fragment is spread inside both other fragments, so both lists carry
         * the same grant fields.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GrantAndPointTransactionsFor(\$grantId: String!) { " +
                    "transaction(where: { _and: [{ grantId: { _eq: \$grantId }  } ," +
                    "{ status: { _neq: failed }  } ," +
                    "{ _or: [{ type: { _eq: vestingV2 }  } ," +
                    "{ type: { _eq: vestingV2Reserve }  } ] } ] } ) { " +
                    "__typename " +
                    "...GrantTransaction " +
                    "} transactionVestingPoints(where: { _and: [{ grantId: { _eq: \$grantId }  } ," +
                    "{ _or: [{ type: { _eq: vestingV2 }  } ," +
                    "{ type: { _eq: vestingV2Reserve }  } ] } ] } ) { " +
                    "__typename " +
                    "...PointTransaction " +
                    "} " +
                    "} " +
                    " fragment Grant on grant { " +
                    "grantId " +
                    "dateStart " +
                    "dateEnd " +
                    "amount " +
                    "amountToken " +
                    "totalPureClaimings " +
                    "totalReservedClaimings " +
                    "totalReservations " +
                    "maxReservations " +
                    "type" +
                    " } " +
                    " fragment GrantTransaction on transaction { " +
                    "id " +
                    "amount " +
                    "type " +
                    "status " +
                    "updatedAt " +
                    "network " +
                    "grant { " +
                    "__typename " +
                    "...Grant " +
                    "}" +
                    " } " +
                    " fragment PointTransaction on transactionVestingPoints { " +
                    "type " +
                    "updatedAt " +
                    "grant { " +
                    "__typename " +
                    "...Grant " +
                    "}" +
                    " }"

        /**
         * Must match the operation name that follows "query" in the document.
         */
        const val OPERATION_NAME: String = "GrantAndPointTransactionsFor"
    }
}
