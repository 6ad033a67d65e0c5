/*
 * Builds a GraphQL query for the newest pending transaction that the given user sent, where either
 * its token or its destination token has the given symbol. An instance carries the two query
 * variables. The Apollo runtime reads id(), document() and name() to identify the operation and
 * uses serializeVariables to write both variables as JSON. It then uses adapter() to turn the
 * response into Data, whose Transaction entries may each hold a ToTokenExpanded. rootField()
 * attaches the selection tree to the Query_root type.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.LastPendingTransactionForTokenQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.LastPendingTransactionForTokenQuery_VariablesAdapter
import com.lanbetor.graphql.selections.LastPendingTransactionForTokenQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.transactionTypeEnum_enum

/**
 * userId is typed Any, so equals and hashCode depend on the class the caller passes: the same id
 * given as two different classes gives unequal queries.
 */
data class LastPendingTransactionForTokenQuery(
  val tokenSymbol: String,
  val userId: Any
) : Query<LastPendingTransactionForTokenQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun toString(): String {
    return "LastPendingTransactionForTokenQuery(tokenSymbol=$tokenSymbol, userId=$userId)"
  }

  override fun hashCode(): Int {
    var result = tokenSymbol.hashCode()
    // Fields are mixed in the same order equals compares them, so equal queries always get equal
    // hashes, which hash-based lookups need.
    result = result * 31 + userId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LastPendingTransactionForTokenQuery) return false

    if (tokenSymbol != other.tokenSymbol) return false
    if (userId != other.userId) return false

    return true
  }

  /**
   * obj() reads the response's data object through the Data adapter, so a response missing the
   * transaction field cannot yield a Data.
   */
  override fun adapter(): Adapter<Data> = LastPendingTransactionForTokenQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes tokenSymbol and userId under the names the document declares, $tokenSymbol and
    // $userId, both required there.
    LastPendingTransactionForTokenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
  .selections(selections = LastPendingTransactionForTokenQuerySelections.__root)
  .build()

  /**
   * Because the query asks with limit 1, ordered by createdAt descending, this list holds at most
   * one entry, the newest match, and is empty when no pending transaction matches.
   */
  data class Data(
    val transaction: List<Transaction>
  ) : Query.Data

  /**
   * Only type is non-null here; code reading the other fields must handle null.
   */
  data class Transaction(
    val amountUsd: String?,
    val type: transactionTypeEnum_enum,
    val subtype: transactionTypeEnum_enum?,
    val toTokenExpanded: ToTokenExpanded?,
    val transactionId: String?
  )

  data class ToTokenExpanded(
    val symbol: String
  )

  companion object {
    /**
     * Returned by id() as this operation's identifier.
     */
    const val OPERATION_ID: String = "be5f8bf3bbbfeeca5be7bb18e0c5938ea76565cfbbc843dab23db93523dc617d"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query LastPendingTransactionForToken($tokenSymbol: String!, $userId: uuid!) {
     *   transaction(
     *     limit: 1
     *     order_by: [{ createdAt: desc }]
     *     where: {
     *       _and: [{ status: { _eq: pending } }, {
     *         _or: [{ tokenExpanded: { symbol: { _eq: $tokenSymbol } } }, {
     *           toTokenExpanded: { symbol: { _eq: $tokenSymbol } }
     *         }]
     *       }, { fromUserId: { _eq: $userId } }]
     *     }
     *   ) {
     *     amountUsd
     *     type
     *     subtype
     *     toTokenExpanded {
     *       symbol
     *     }
     *     transactionId
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query LastPendingTransactionForToken(${'$'}tokenSymbol: String!, ${'$'}userId: uuid!) { transaction(limit: 1, order_by: [{ createdAt: desc } ], where: { _and: [{ status: { _eq: pending }  } ,{ _or: [{ tokenExpanded: { symbol: { _eq: ${'$'}tokenSymbol }  }  } ,{ toTokenExpanded: { symbol: { _eq: ${'$'}tokenSymbol }  }  } ] } ,{ fromUserId: { _eq: ${'$'}userId }  } ] } ) { amountUsd type subtype toTokenExpanded { symbol } transactionId } }"

    /**
     * Must equal the name given after "query" in the document.
     */
    const val OPERATION_NAME: String = "LastPendingTransactionForToken"
  }
}
