package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.EoaWalletTokensQuery
import com.lanbetor.graphql.fragment.BalanceFieldsImpl_ResponseAdapter
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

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
  object Data : b_2<EoaWalletTokensQuery.Data> {
    /**
     * Each name's index is its branch number in fromJson. Reordering the list without renumbering
     * the branches puts values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf<String>(
      "alchemyGetBalances"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): EoaWalletTokensQuery.Data {
      var alchemyGetBalances: EoaWalletTokensQuery.AlchemyGetBalances? = null

      // The loop ends on the first result that isn't 0. If branch 0 never runs, alchemyGetBalances
      // stays null, and Data accepts that null.
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> alchemyGetBalances = d_2.b(d_2.c(AlchemyGetBalances, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EoaWalletTokensQuery.Data(
        alchemyGetBalances = alchemyGetBalances
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: EoaWalletTokensQuery.Data) {
      writer.Y("alchemyGetBalances")
      d_2.b(d_2.c(AlchemyGetBalances, false)).toJson(writer, customScalarAdapters, value.alchemyGetBalances)
    }
  }

  /**
   * @return EoaWalletTokensQuery.AlchemyGetBalances
   */
  object AlchemyGetBalances : b_2<EoaWalletTokensQuery.AlchemyGetBalances> {
    /**
     * These indexes match branches 0, 1 and 2 below. New names go at the end, or the branches must
     * be renumbered.
     */
    val RESPONSE_NAMES = listOf<String>(
      "address",
      "totalAmountInUSD",
      "tokenBalances"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): EoaWalletTokensQuery.AlchemyGetBalances {
      var address: String? = null
      var totalAmountInUSD: String? = null
      var tokenBalances: List<EoaWalletTokensQuery.TokenBalance?>? = null

      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> address = d_2.a.fromJson(reader, customScalarAdapters)
          1 -> totalAmountInUSD = d_2.a.fromJson(reader, customScalarAdapters)
          // tokenBalances is the only field left nullable. address and totalAmountInUSD are forced
          // with !! and throw NullPointerException when they were never read.
          2 -> tokenBalances = d_2.b(d_2.a(d_2.b(d_2.c(TokenBalance, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EoaWalletTokensQuery.AlchemyGetBalances(
        address = address!!,
        totalAmountInUSD = totalAmountInUSD!!,
        tokenBalances = tokenBalances
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: EoaWalletTokensQuery.AlchemyGetBalances) {
      writer.Y("address")
      d_2.a.toJson(writer, customScalarAdapters, value.address)
      writer.Y("totalAmountInUSD")
      d_2.a.toJson(writer, customScalarAdapters, value.totalAmountInUSD)
      writer.Y("tokenBalances")
      d_2.b(d_2.a(d_2.b(d_2.c(TokenBalance, true)))).toJson(writer, customScalarAdapters, value.tokenBalances)
    }
  }

  /**
   * @return EoaWalletTokensQuery.TokenBalance
   */
  object TokenBalance : b_2<EoaWalletTokensQuery.TokenBalance> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): EoaWalletTokensQuery.TokenBalance {
      var __typename: String? = null

      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Must stay between the __typename loop and the fragment read from the same reader. Every
      // fragment-bearing adapter in these files uses that order.
      reader.V()
      val balanceFields_BalanceFields = BalanceFieldsImpl_ResponseAdapter.BalanceFields.fromJson(reader, customScalarAdapters)

      return EoaWalletTokensQuery.TokenBalance(
        __typename = __typename!!,
        balanceFields = balanceFields_BalanceFields
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: EoaWalletTokensQuery.TokenBalance) {
      writer.Y("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // No key is written before the fragment, so its fields land in the same object right after
      // __typename.
      BalanceFieldsImpl_ResponseAdapter.BalanceFields.toJson(writer, customScalarAdapters, value.balanceFields)
    }
  }
}
