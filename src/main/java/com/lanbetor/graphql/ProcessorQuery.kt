/*
 * Defines a GraphQL query that fetches one processor record, chosen by an optional country id,
 * together with typed models for the response. The query class gives the Apollo runtime its
 * operation id, text and name. It passes variable writing to a variables adapter and reads
 * responses through a response adapter into Data and its nested classes. rootField builds the
 * compiled root field from the Query_root type and the generated selections.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.ProcessorQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.ProcessorQuery_VariablesAdapter
import com.lanbetor.graphql.selections.ProcessorQuerySelections
import com.lanbetor.graphql.type.Query_root

/**
 * Absent and Present(null) are separate states of Optional, so an unset countryId can be told
 * apart from an explicit null. The document passes this value as the processor field's id
 * argument.
 */
data class ProcessorQuery(val countryId: Optional<String?> = Optional.Absent) : Query<ProcessorQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProcessorQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Wraps the generated Data adapter as an object adapter; the false argument reads the object
   * without buffering it first.
   */
  override fun adapter(): Adapter<Data> =
      ProcessorQuery_ResponseAdapter.Data.obj(false)

  /**
   * The root field is always named "data" and typed Query_root, and its selections come from
   * ProcessorQuerySelections.__root.
   */
  override fun rootField(): CompiledField {
    val type = Query_root.type
    val selections = ProcessorQuerySelections.__root
    return CompiledField.Builder("data", type).selections(selections).build()
  }

  data class Data(
    val processor: Processor?,
  ) : Query.Data

  /**
   * Every property is nullable, so a field the server leaves out or sends as null becomes null
   * here instead of failing to build the object.
   */
  data class Processor(
    val id: String?,
    val agentAddress: AgentAddress?,
    val agentAddressSupport: List<AgentAddressSupport?>?,
    val commissionDeposit: CommissionDeposit?,
    val commissionWithdraw: CommissionWithdraw?,
    val currencyAbbreviation: String?,
    val hasAmountsWithDecimal: Boolean?,
    val legalGroupId: String?,
    val limitWithoutKYC: Double?,
    val minDepositAmountInCurrency: Double?,
    val maxDepositAmountInCurrency: Double?,
    val paymentMethod: PaymentMethod?,
    val transactionIdentifier: TransactionIdentifier?,
    val userAddress: UserAddress?,
    val userAddressSupport: UserAddressSupport?,
  )

  data class AgentAddress(
    val mask: String?,
    val name: String?,
    val separator: String?,
    val type: String?,
  )

  data class AgentAddressSupport(
    val name: String?,
    val type: String?,
  )

  data class CommissionDeposit(
    val aboveThreshold: Double?,
    val belowThreshold: Double?,
    val threshold: Double?,
  )

  data class CommissionWithdraw(
    val aboveThreshold: Double?,
    val belowThreshold: Double?,
    val threshold: Double?,
  )

  data class PaymentMethod(
    val app: String?,
    val logo: List<String?>?,
    val name: String?,
  )

  /**
   * TransactionIdentifier, UserAddress and UserAddressSupport have identical fields but remain
   * separate types, so values of one cannot be passed where another is expected.
   */
  data class TransactionIdentifier(
    val errorText: String?,
    val mask: String?,
    val name: String?,
    val prefilledValue: String?,
    val separator: String?,
    val type: String?,
    val validationRegexp: String?,
  )

  data class UserAddress(
    val errorText: String?,
    val mask: String?,
    val name: String?,
    val prefilledValue: String?,
    val separator: String?,
    val type: String?,
    val validationRegexp: String?,
  )

  data class UserAddressSupport(
    val errorText: String?,
    val mask: String?,
    val name: String?,
    val prefilledValue: String?,
    val separator: String?,
    val type: String?,
    val validationRegexp: String?,
  )

  companion object {
    // id() returns this same constant for every instance, whatever countryId holds.
    const val OPERATION_ID: String =
        "f2c5c9d685adcf9db48c95331e0e322b156311a7cf13ce6fc9cda0eb9bb2de11"

    // ${'$'} writes a literal dollar sign, because a bare $ would start a Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() = "query ProcessorQuery(${'$'}countryId: String) { processor(id: ${'$'}countryId) { id agentAddress { mask name separator type } agentAddressSupport { name type } commissionDeposit { aboveThreshold belowThreshold threshold } commissionWithdraw { aboveThreshold belowThreshold threshold } currencyAbbreviation hasAmountsWithDecimal legalGroupId limitWithoutKYC minDepositAmountInCurrency maxDepositAmountInCurrency paymentMethod { app logo name } transactionIdentifier { errorText mask name prefilledValue separator type validationRegexp } userAddress { errorText mask name prefilledValue separator type validationRegexp } userAddressSupport { errorText mask name prefilledValue separator type validationRegexp } } }"

    // Matches the operation name declared at the start of OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "ProcessorQuery"
  }
}
