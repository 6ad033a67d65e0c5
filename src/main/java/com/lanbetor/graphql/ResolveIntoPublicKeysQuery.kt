/*
 * Builds a GraphQL query that sends two lists, phone numbers and ens names, and receives
 * resolveIntoPublicKeys entries carrying ens, phoneNumber, walletAddress and status. The Apollo
 * runtime writes the two lists through serializeVariables, sends the operation text from
 * document() under name(), then parses the reply with adapter() into Data. rootField gives the
 * compiled selection tree rooted at Query_root.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.ResolveIntoPublicKeysQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.ResolveIntoPublicKeysQuery_VariablesAdapter
import com.lanbetor.graphql.selections.ResolveIntoPublicKeysQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.Status

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

import com.apollographql.apollo3.api.json.JsonWriter

data class ResolveIntoPublicKeysQuery(
    val phoneNumbers: List<String>,
    val ens: List<String>
) : Query<ResolveIntoPublicKeysQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Variable writing goes to the generated adapter, which reads this instance's phoneNumbers
        // and ens.
        ResolveIntoPublicKeysQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ResolveIntoPublicKeysQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Query_root.type
      )
      .selections(selections = ResolveIntoPublicKeysQuerySelections.__root)
      .build()

  /**
   * A null resolveIntoPublicKeys in the reply stays null here rather than becoming an empty list.
   */
  data class Data(
    val resolveIntoPublicKeys: List<ResolveIntoPublicKey>?
  ) : Query.Data

  /**
   * ens, phoneNumber and walletAddress may each be null in an entry, whereas status is always
   * present.
   */
  data class ResolveIntoPublicKey(
    val ens: String?,
    val phoneNumber: String?,
    val walletAddress: String?,
    val status: Status
  )

  companion object {
    const val OPERATION_ID: String =
        "01e321deec9d958ff63ceae1600426bdcc33e3aba8689491593663d124ef26dd"

    /**
     * The backslash before each dollar sign stops Kotlin from reading $phoneNumbers and $ens as
     * string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ResolveIntoPublicKeys(\$phoneNumbers: [String!]!, \$ens: [String!]!) { resolveIntoPublicKeys(phoneNumbers: \$phoneNumbers, ens: \$ens) { ens phoneNumber walletAddress status } }"

    const val OPERATION_NAME: String = "ResolveIntoPublicKeys"
  }
}
