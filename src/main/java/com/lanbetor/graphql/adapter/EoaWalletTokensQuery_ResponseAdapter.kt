/*
 * Converts the JSON response of a wallet-token query into nested Kotlin data objects, and writes
 * those objects back out to JSON. Data reads the root object and hands the "alchemyGetBalances"
 * value to AlchemyGetBalances. That adapter in turn hands each element of "tokenBalances" to
 * TokenBalance. TokenBalance reads its object twice: first for "__typename", then, after
 * rewinding, through the shared balance-fields fragment adapter. That second pass depends on the
 * element being buffered by obj(true).
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.EoaWalletTokensQuery
import com.lanbetor.graphql.fragment.BalanceFieldsImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PrivatePropertyName", "EnumEntryName", "ClassName", "FunctionName",
    "FunctionNameMinLength", "FunctionParameterNaming", "PropertyUsedBeforeDeclaration",
    "RemoveRedundantQualifierName", "UseExpressionBody", "HasPlatformType", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantCurlyBraces", "MoveLambdaOutsideParentheses",
    "DEPRECATION", "RemoveEmptyPrimaryConstructor", "ObjectPropertyName",
    "UnusedImport", "ConstPropertyName", "MemberVisibilityCanBePrivate"
)
object EoaWalletTokensQuery_ResponseAdapter {
  /**
   * @return EoaWalletTokensQuery.Data
   */
  object Data : Adapter<EoaWalletTokensQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, and that index
     * picks the branch in fromJson.
     */
    val RESPONSE_NAMES = listOf<String>(
      "alchemyGetBalances"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EoaWalletTokensQuery.Data {
      var alchemyGetBalances: EoaWalletTokensQuery.AlchemyGetBalances? = null

      // selectName skips any key not in RESPONSE_NAMES and returns -1 at the end of the object,
      // which ends the loop. Keys may arrive in any order. If a key repeats, the last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the AlchemyGetBalances read.
          // nullable() lets a JSON null through as a Kotlin null, so Data can hold no balances.
          0 -> alchemyGetBalances = AlchemyGetBalances.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EoaWalletTokensQuery.Data(
        alchemyGetBalances = alchemyGetBalances
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EoaWalletTokensQuery.Data) {
      writer.name("alchemyGetBalances")
      AlchemyGetBalances.obj().nullable().toJson(writer, customScalarAdapters, value.alchemyGetBalances)
    }
  }

  /**
   * @return EoaWalletTokensQuery.AlchemyGetBalances
   */
  object AlchemyGetBalances : Adapter<EoaWalletTokensQuery.AlchemyGetBalances> {
    val RESPONSE_NAMES = listOf<String>(
      "address",
      "totalAmountInUSD",
      "tokenBalances"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EoaWalletTokensQuery.AlchemyGetBalances {
      var address: String? = null
      var totalAmountInUSD: String? = null
      var tokenBalances: List<EoaWalletTokensQuery.TokenBalance?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalAmountInUSD = StringAdapter.fromJson(reader, customScalarAdapters)
          // Working outward from the adapter: each list element may be null, the list itself may
          // be null, and obj(true) buffers every element object so TokenBalance can rewind over
          // it.
          2 -> tokenBalances = TokenBalance.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // address and totalAmountInUSD are required. If either key is absent from the object, the
      // forced unwrap throws NullPointerException. tokenBalances stays null when it is absent.
      return EoaWalletTokensQuery.AlchemyGetBalances(
        address = address!!,
        totalAmountInUSD = totalAmountInUSD!!,
        tokenBalances = tokenBalances
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EoaWalletTokensQuery.AlchemyGetBalances) {
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("totalAmountInUSD")
      StringAdapter.toJson(writer, customScalarAdapters, value.totalAmountInUSD)
      writer.name("tokenBalances")
      TokenBalance.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.tokenBalances)
    }
  }

  /**
   * @return EoaWalletTokensQuery.TokenBalance
   */
  object TokenBalance : Adapter<EoaWalletTokensQuery.TokenBalance> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EoaWalletTokensQuery.TokenBalance {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass has already consumed the whole buffered object. rewind moves back to its
      // start so that the fragment adapter can read its own fields from the same JSON. Without the
      // buffering done by obj(true), this rewind would not be possible.
      reader.rewind()
      val balanceFields_BalanceFields = BalanceFieldsImpl_ResponseAdapter.BalanceFields.fromJson(reader, customScalarAdapters)

      return EoaWalletTokensQuery.TokenBalance(
        __typename = __typename!!,
        balanceFields = balanceFields_BalanceFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EoaWalletTokensQuery.TokenBalance) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same open object right after __typename,
      // so the output is one flat JSON object rather than a nested one.
      BalanceFieldsImpl_ResponseAdapter.BalanceFields.toJson(writer, customScalarAdapters, value.balanceFields)
    }
  }
}
