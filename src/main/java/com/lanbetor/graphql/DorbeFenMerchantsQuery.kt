/*
 * Describes one GraphQL query that fetches the agentProfile records whose country equals a given
 * string, for the Apollo Kotlin runtime. The runtime takes the document, name and id from the
 * companion constants and writes variables through the variables adapter. It parses the response
 * into Data, a list of AgentProfile values, through the response adapter. A query instance holds
 * only country and is immutable.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.selections.DorbeFenMerchantsQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class DorbeFenMerchantsQuery(
  val country: String
) : Query<DorbeFenMerchantsQuery.Data> {
  // Root field "data" of type Query_root, carrying this query's selections.
  override fun rootField(): CompiledField {
    val type = Query_root.type
    val selections = DorbeFenMerchantsQuerySelections.__root
    return CompiledField.Builder("data", type).selections(selections).build()
  }

  /**
   * obj() wraps the Data response adapter so that it reads the JSON object under the response's
   * data key into a Data.
   */
  override fun adapter() = com.lanbetor.graphql.adapter.DorbeFenMerchantsQuery_ResponseAdapter.Data.obj()

  /**
   * Delegates to the variables adapter and passes this instance, whose only property is country.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.lanbetor.graphql.adapter.DorbeFenMerchantsQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * Equality and hashCode look only at country, so two queries for the same country are
   * interchangeable as map or set keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DorbeFenMerchantsQuery) return false
    return country == other.country
  }

  override fun hashCode(): Int {
    var result = country.hashCode()
    return result
  }

  override fun id(): String {
    return OPERATION_ID
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  override fun name(): String {
    return OPERATION_NAME
  }

  /**
   * One agentProfile row: non-null properties cannot hold null, while nullable ones may be missing
   * values. Deposit and withdraw limits are strings, so any numeric comparison needs parsing by
   * the caller.
   */
  data class AgentProfile(
    val userId: Any,
    val averageTimeToProcess: String?,
    val displayName: String,
    val publicPhone: String?,
    val walletAddress: String?,
    val isVerified: Boolean?,
    val minDeposit: String,
    val maxDeposit: String,
    val minWithdraw: String,
    val maxWithdraw: String,
    val mpesaAddress: String?,
    val legalName: String?,
    val avatarUrl: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AgentProfile) return false
      if (userId != other.userId) return false 
      if (averageTimeToProcess != other.averageTimeToProcess) return false 
      if (displayName != other.displayName) return false 
      if (publicPhone != other.publicPhone) return false 
      if (walletAddress != other.walletAddress) return false 
      if (isVerified != other.isVerified) return false 
      if (minDeposit != other.minDeposit) return false 
      if (maxDeposit != other.maxDeposit) return false 
      if (minWithdraw != other.minWithdraw) return false 
      if (maxWithdraw != other.maxWithdraw) return false 
      if (mpesaAddress != other.mpesaAddress) return false 
      if (legalName != other.legalName) return false 
      if (avatarUrl != other.avatarUrl) return false 
      return true 
    }

      /**
       * Folds the fields in declaration order as h = 31 * h + field hash. Nullable fields use
       * Kotlin's Any?.hashCode(), which returns 0 for null, so a null avatarUrl adds 0 in the last
       * step.
       */
      override fun hashCode(): Int {
      var h = 0
      h = 31 * h + userId.hashCode()
      h = 31 * h + averageTimeToProcess.hashCode()
      h = 31 * h + displayName.hashCode()
      h = 31 * h + publicPhone.hashCode()
      h = 31 * h + walletAddress.hashCode()
      h = 31 * h + isVerified.hashCode()
      h = 31 * h + minDeposit.hashCode()
      h = 31 * h + maxDeposit.hashCode()
      h = 31 * h + minWithdraw.hashCode()
      h = 31 * h + maxWithdraw.hashCode()
      h = 31 * h + mpesaAddress.hashCode()
      h = 31 * h + legalName.hashCode()
      h = 31 * h + avatarUrl.hashCode()
      return h
    }

      /**
       * Prints every field, and null ones appear as the text null.
       */
      override fun toString(): String =
          "AgentProfile(userId=${userId}, averageTimeToProcess=${averageTimeToProcess}, displayName=${displayName}, publicPhone=${publicPhone}, walletAddress=${walletAddress}, isVerified=${isVerified}, minDeposit=${minDeposit}, maxDeposit=${maxDeposit}, minWithdraw=${minWithdraw}, maxWithdraw=${maxWithdraw}, mpesaAddress=${mpesaAddress}, legalName=${legalName}, avatarUrl=${avatarUrl})"
  }

  data class Data(
    val agentProfile: List<AgentProfile>
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (agentProfile != other.agentProfile) return false 
      return true 
    }

      /**
       * With one field the result is just 31 * 0 + agentProfile.hashCode(), which is the list's
       * own hash and depends on element order.
       */
      override fun hashCode(): Int {
      var h = 0
      h = 31 * h + agentProfile.hashCode()
      return h
    }

      override fun toString(): String =
          "Data(agentProfile=${agentProfile})"
  }

  companion object {
    /**
     * id() returns this value unchanged, and nothing here computes it from OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "baca8c158bac106acffebd6cf58892d73ade6fe3d5ed8d8ebda0fd80ceb852b0"

    const val OPERATION_NAME: String = "DorbeFenMerchantsQuery"

    /**
     * In a raw string ${'$'} puts a literal dollar sign before the GraphQL variable name.
     * trimMargin strips the indentation and the leading | marker. The where filter keeps only
     * profiles whose country equals $country exactly.
     */
    val OPERATION_DOCUMENT: String =
        """
        |query DorbeFenMerchantsQuery(${'$'}country: String!) { agentProfile(where: { country: { _eq: ${'$'}country }  } ) { userId averageTimeToProcess displayName publicPhone walletAddress isVerified minDeposit maxDeposit minWithdraw maxWithdraw mpesaAddress legalName avatarUrl } }
        """.trimMargin()
  }
}
