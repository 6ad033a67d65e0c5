/*
 * Defines a GraphQL mutation for Apollo Kotlin that inserts one merchant transaction from the
 * constructor's values and reads back how many rows were affected. Apollo identifies the operation
 * through id, document and name. serializeVariables hands the whole instance to the generated
 * variables adapter, which writes it as the request's variables JSON. adapter parses the response
 * into Data. rootField pairs the Mutation_root type with the generated selection set for the
 * response tree.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.InsertMerchantTransactionMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.InsertMerchantTransactionMutation_VariablesAdapter
import com.lanbetor.graphql.selections.InsertMerchantTransactionMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.merchantTransactionCurrencyCryptoEnum_enum1
import com.lanbetor.graphql.type.merchantTransactionCurrencyEnum_enum1
import com.lanbetor.graphql.type.merchantTransactionTypeEnum_enum1

/**
 * Optional.Absent defaults let callers leave out the four nullable variables, while required ones
 * have no default. merchantUserId and commissionRate are typed Any because the document declares
 * them as the uuid! and numeric! custom scalars.
 */
data class InsertMerchantTransactionMutation(
  val confirmationCode: Optional<String?> = Optional.Absent,
  val type: merchantTransactionTypeEnum_enum1,
  val amount: String,
  val amountCrypto: String,
  val currency: merchantTransactionCurrencyEnum_enum1,
  val currencyCrypto: merchantTransactionCurrencyCryptoEnum_enum1,
  val merchantUserId: Any,
  val userPhone: Optional<String?> = Optional.Absent,
  val userDisplayName: Optional<String?> = Optional.Absent,
  val commissionRate: Any,
  val transactionId: Optional<String?> = Optional.Absent
) : Mutation<InsertMerchantTransactionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = Mutation_root.type,
    )
      .selections(
        selections = InsertMerchantTransactionMutationSelections.__root
      )
      .build()
  }

  override fun adapter(): Adapter<Data> {
    // Wraps the Data adapter as an object adapter; false means the response fields are read as
    // they stream rather than buffered first.
    return InsertMerchantTransactionMutation_ResponseAdapter.Data.obj(false)
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Passing this means every constructor property becomes a variable, so properties must keep
    // matching the document's variable names.
    InsertMerchantTransactionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(val insert_merchantTransaction: Insert_merchantTransaction?) :
      Mutation.Data

  /**
   * affected_rows counts inserted rows; the document sends a one-element objects list.
   */
  data class Insert_merchantTransaction(val affected_rows: Int)

  companion object {
    const val OPERATION_ID: String =
        "adc9dfb96cf3f3845fbfc2a3eb5423c4d8e0887d1217d48fd24c6410fc4cb56a"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation InsertMerchantTransaction(\$confirmationCode: String, \$type: merchantTransactionTypeEnum_enum!, \$amount: String!, \$amountCrypto: String!, \$currency: merchantTransactionCurrencyEnum_enum!, \$currencyCrypto: merchantTransactionCurrencyCryptoEnum_enum!, \$merchantUserId: uuid!, \$userPhone: String, \$userDisplayName: String, \$commissionRate: numeric!, \$transactionId: String) { insert_merchantTransaction(objects: [{ confirmationCode: \$confirmationCode type: \$type amount: \$amount amountCrypto: \$amountCrypto currency: \$currency currencyCrypto: \$currencyCrypto merchantUserId: \$merchantUserId userPhone: \$userPhone userDisplayName: \$userDisplayName commissionRate: \$commissionRate transactionId: \$transactionId } ]) { affected_rows } }"

    const val OPERATION_NAME: String = "InsertMerchantTransaction"
  }
}
