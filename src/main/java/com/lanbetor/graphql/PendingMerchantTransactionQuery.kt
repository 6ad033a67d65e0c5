/*
 * Defines an Apollo Kotlin query that fetches merchant transactions of one given type that the
 * merchant has neither confirmed nor declined. The class carries that type as its only variable,
 * and the variables adapter writes it into the request JSON. The response adapter parses the reply
 * into nested Data, MerchantTransaction, Merchant and AgentProfile objects. id, document and name
 * return the companion constants, and rootField describes the selection set under the Query_root
 * type.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.PendingMerchantTransactionQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.PendingMerchantTransactionQuery_VariablesAdapter
import com.lanbetor.graphql.selections.PendingMerchantTransactionQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.merchantTransactionCurrencyEnum_enum1
import com.lanbetor.graphql.type.merchantTransactionTypeEnum_enum1

/**
 * As a data class, two instances are equal exactly when their type values match, so each
 * transaction type gives a distinct operation.
 */
data class PendingMerchantTransactionQuery(
  val type: merchantTransactionTypeEnum_enum1,
) : Query<PendingMerchantTransactionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PendingMerchantTransactionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PendingMerchantTransactionQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = Query_root.type
      )
      .selections(selections = PendingMerchantTransactionQuerySelections.__root)
      .build()

  data class Data(
    val merchantTransaction: List<MerchantTransaction>,
  ) : Query.Data

  /**
   * amount comes back as a string; confirmationCode and currency may be null, so callers must
   * handle their absence.
   */
  data class MerchantTransaction(
    val amount: kotlin.String,
    val confirmationCode: kotlin.String?,
    val currency: merchantTransactionCurrencyEnum_enum1?,
    val merchant: Merchant,
  )

  data class Merchant(
    val agentProfile: AgentProfile?,
  )

  /**
   * A merchant may have no agent profile, so every field read here must go through a null check on
   * agentProfile first.
   */
  data class AgentProfile(
    val publicPhone: kotlin.String?,
    val displayName: kotlin.String,
    val isVerified: kotlin.Boolean?,
  )

  companion object {
    const val OPERATION_ID: kotlin.String =
        "9720bbea759fc3417d98919deac32b9f89bed9f219abadc17bdf65a222431258"

    const val OPERATION_NAME: kotlin.String = "PendingMerchantTransaction"

    /**
     * The filter keeps rows where both merchantConfirmedAt and merchantDeclinedAt are null and
     * type equals the variable. ${'$'} puts a literal dollar sign into the raw string, producing
     * $type.
     */
    val OPERATION_DOCUMENT: kotlin.String
      get() =
        """query PendingMerchantTransaction(${'$'}type: merchantTransactionTypeEnum_enum!) { merchantTransaction(where: { _and: [{ merchantConfirmedAt: { _is_null: true }  merchantDeclinedAt: { _is_null: true }  type: { _eq: ${'$'}type }  } ] } ) { amount confirmationCode currency merchant { agentProfile { publicPhone displayName isVerified } } } }"""
  }
}
