/*
 * Builds one GraphQL query that fetches, for a single token on a chosen network, its drops, its
 * wallet balances and its stats for a given interval. Apollo uses id, document and name to
 * identify the operation. It calls serializeVariables to write token, interval and network as JSON
 * variables, and adapter to parse the response into Data. rootField supplies the compiled
 * selection tree starting at the query root. The constructor values are read only when variables
 * are serialized, and the nested classes only hold parsed results.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.TokenDetailsQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.TokenDetailsQuery_VariablesAdapter
import com.lanbetor.graphql.fragment.BalanceFields
import com.lanbetor.graphql.fragment.DropDetailsFields
import com.lanbetor.graphql.fragment.TokenStatsFields
import com.lanbetor.graphql.selections.TokenDetailsQuerySelections
import com.lanbetor.graphql.type.NetworkEnum
import com.lanbetor.graphql.type.Query_root

data class TokenDetailsQuery(
    val token: String,
    val interval: String,
    val network: NetworkEnum,
) : Query<TokenDetailsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters
  ) {
    // This passes the whole instance so the adapter can write its properties as the $token,
    // $interval and $network variables declared in OPERATION_DOCUMENT, so property and variable
    // names must stay in step.
    TokenDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = TokenDetailsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  ).selections(TokenDetailsQuerySelections.__root).build()

  /**
   * Field names follow the aliases in the document: balance comes from getWalletBalances and stats
   * from tokenStats. Only drops is non-null, so the other two may be missing from a response.
   */
  data class Data(
    val drops: List<Drop>,
    val balance: Balance?,
    val stats: Stats?,
  ) : Query.Data

  data class Drop(
    val __typename: String,
    val dropDetailsFields: DropDetailsFields,
  )

  /**
   * Both the list and its entries are nullable, so callers must handle a missing list and null
   * gaps inside it.
   */
  data class Balance(
    val tokenBalances: List<TokenBalance?>?,
  )

  data class TokenBalance(
    val __typename: String,
    val balanceFields: BalanceFields,
  )

  data class Stats(
    val __typename: String,
    val tokenStatsFields: TokenStatsFields,
  )

  companion object {
    const val OPERATION_ID: String =
        "0a5356126ba66e33ddc8b0881ebea443751cdd33f9e9619eba4511a93b889548"

    val OPERATION_DOCUMENT: String
      get() = "query TokenDetailsQuery(${'$'}token: String!, ${'$'}interval: String!, ${'$'}network: NetworkEnum!) { drops(input: { token: ${'$'}token } ) { __typename ...DropDetailsFields } balance: getWalletBalances(input: { token: [${'$'}token] network: ${'$'}network } ) { tokenBalances { __typename ...BalanceFields } } stats: tokenStats(input: { period: ${'$'}interval token: ${'$'}token } ) { __typename ...TokenStatsFields } }  fragment DropDetailsFields on DropsOutput { id budget completedAt description enrolledAt icon levelCooldownInSeconds title url totalReward totalAvailableForClaim totalRewardInUSD totalAvailableForClaimInUSD primaryColor primaryColor2 secondaryColor secondaryColor2 symbol cover coverIcon mappedSymbol tokenName tokenIcon tokenIconHexa claimedCounter titleTranslationKey descriptionTranslationKey levels { id extNullifier url title reward rewardInUSD estimatedLengthInSeconds cover completedAt claimedAt claimedCounter activeBackground activeIcon inactiveIcon titleTranslationKey } }  fragment BalanceFields on tokenBalance { address amountInUSD amountRaw amount decimals isAvailable meta { name symbol icon iconHexa cover primaryColor primaryColor2 secondaryColor secondaryColor2 description } price { lastPrice priceChangePercent } }  fragment TokenStatsFields on TokenStats { history { priceInUsd timestamp } volume { percentage value } marketCap { value percentage } circulatingSupply currentPrice { percentChange value } }"

    const val OPERATION_NAME: String = "TokenDetailsQuery"
  }
}
