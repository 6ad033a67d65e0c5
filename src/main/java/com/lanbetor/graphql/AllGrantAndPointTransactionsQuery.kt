/*
 * Defines a GraphQL query with no variables that fetches grant transactions and vesting point
 * transactions whose type is vestingV2 or vestingV2Reserve. The Apollo client sends the operation
 * by name, id or document text. It decodes the response through the response adapter into Data,
 * and rootField supplies the selection tree starting at the query root.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.AllGrantAndPointTransactionsQuery_ResponseAdapter
import com.lanbetor.graphql.fragment.GrantTransaction
import com.lanbetor.graphql.fragment.PointTransaction
import com.lanbetor.graphql.selections.AllGrantAndPointTransactionsQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The query or mutation executed by AllGrantAndPointTransactionsQuery.
 */
class AllGrantAndPointTransactionsQuery() : Query<AllGrantAndPointTransactionsQuery.Data> {
  /**
   * The query has no variables, so any two instances are equal, and they count as the same
   * operation wherever equality is used.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other::class == AllGrantAndPointTransactionsQuery::class

  /**
   * Matches equals: every instance hashes to the class hash.
   */
  override fun hashCode(): Int = AllGrantAndPointTransactionsQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing is written because the query takes no arguments.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have variables
  }

  override fun adapter(): Adapter<Data> = AllGrantAndPointTransactionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    val type = Query_root.type
    val selections = AllGrantAndPointTransactionsQuerySelections.__root
    return CompiledField.Builder("data", type).selections(selections).build()
  }

  /**
   * Both lists hold every matching row, one per element, and either may be empty when no row has a
   * vesting type.
   */
  data class Data(
    val transaction: List<Transaction>,
    val transactionVestingPoints: List<TransactionVestingPoint>,
  ) : Query.Data

  /**
   * __typename is kept next to the fragment data so the fragment adapter can be applied to the
   * row.
   */
  data class Transaction(
    val __typename: String,
    val grantTransaction: GrantTransaction,
  )

  data class TransactionVestingPoint(
    val __typename: String,
    val pointTransaction: PointTransaction,
  )

  companion object {
    const val OPERATION_ID: String =
        "e07af1903c235a95882acc5650f59063beebe9d80d01c90a91bba13b326d5519"

    /**
     * Both root fields use the same _or filter on type. The three fragment definitions follow the
     * query text because its spreads refer to them, and GrantTransaction and PointTransaction each
     * nest Grant.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AllGrantAndPointTransactions { transaction(where: { _or: [{ type: { _eq: vestingV2 }  } ,{ type: { _eq: vestingV2Reserve }  } ] } ) { __typename ...GrantTransaction } transactionVestingPoints(where: { _or: [{ type: { _eq: vestingV2 }  } ,{ type: { _eq: vestingV2Reserve }  } ] } ) { __typename ...PointTransaction } }  fragment Grant on grant { grantId dateStart dateEnd amount amountToken totalPureClaimings totalReservedClaimings totalReservations maxReservations type }  fragment GrantTransaction on transaction { id amount type status updatedAt network grant { __typename ...Grant } }  fragment PointTransaction on transactionVestingPoints { type updatedAt grant { __typename ...Grant } }"

    const val OPERATION_NAME: String = "AllGrantAndPointTransactions"
  }
}
