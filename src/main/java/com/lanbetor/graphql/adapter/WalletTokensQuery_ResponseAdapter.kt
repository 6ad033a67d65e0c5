package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.WalletTokensQuery
import com.lanbetor.graphql.fragment.BalanceFieldsImpl_ResponseAdapter
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * Each when branch number below is that field's position in RESPONSE_NAMES; fields not seen before
 * the loop ends keep their null start.
 */
object WalletTokensQuery_ResponseAdapter {
  object Data : b_2<WalletTokensQuery.Data> {
    override fun fromJson(reader: f_2, customScalarAdapters: o_2): WalletTokensQuery.Data {
      var _getWalletBalances: WalletTokensQuery.GetWalletBalances? = null
      while (true) {
        // Any result outside the listed indices ends the loop.
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> _getWalletBalances = d_2.b(d_2.c(GetWalletBalances, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // getWalletBalances is left nullable, so a response without it gives Data holding null
      // rather than throwing.
      return WalletTokensQuery.Data(
        getWalletBalances = _getWalletBalances
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: WalletTokensQuery.Data) {
      writer.Y("getWalletBalances")
      d_2.b(d_2.c(GetWalletBalances, false)).toJson(writer, customScalarAdapters, value.getWalletBalances)
    }

    /**
     * Keep this list and the when branches in the same order, or values land in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("getWalletBalances")
  }

  object GetWalletBalances : b_2<WalletTokensQuery.GetWalletBalances> {
    override fun fromJson(reader: f_2, customScalarAdapters: o_2): WalletTokensQuery.GetWalletBalances {
      var _address: String? = null
      var _totalAmountInUSD: String? = null
      var _tokenBalances: List<WalletTokensQuery.TokenBalance?>? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> _address = d_2.a.fromJson(reader, customScalarAdapters)
          1 -> _totalAmountInUSD = d_2.a.fromJson(reader, customScalarAdapters)
          2 -> _tokenBalances = d_2.b(d_2.a(d_2.b(d_2.c(TokenBalance, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // address and totalAmountInUSD are required: if either never arrived, !! throws
      // NullPointerException. tokenBalances may stay null.
      return WalletTokensQuery.GetWalletBalances(
        address = _address!!,
        totalAmountInUSD = _totalAmountInUSD!!,
        tokenBalances = _tokenBalances
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: WalletTokensQuery.GetWalletBalances) {
      writer.Y("address")
      d_2.a.toJson(writer, customScalarAdapters, value.address)
      writer.Y("totalAmountInUSD")
      d_2.a.toJson(writer, customScalarAdapters, value.totalAmountInUSD)
      writer.Y("tokenBalances")
      d_2.b(d_2.a(d_2.b(d_2.c(TokenBalance, true)))).toJson(writer, customScalarAdapters, value.tokenBalances)
    }

    val RESPONSE_NAMES: List<String> = listOf("address", "totalAmountInUSD", "tokenBalances")
  }

  object TokenBalance : b_2<WalletTokensQuery.TokenBalance> {
    override fun fromJson(reader: f_2, customScalarAdapters: o_2): WalletTokensQuery.TokenBalance {
      var _typename: String? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> _typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      val _balanceFields = BalanceFieldsImpl_ResponseAdapter.BalanceFields.fromJson(reader.apply { V() }, customScalarAdapters)
      // A missing __typename throws NullPointerException here, after the fragment has already been
      // read.
      return WalletTokensQuery.TokenBalance(
        __typename = _typename!!,
        balanceFields = _balanceFields
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: WalletTokensQuery.TokenBalance) {
      writer.Y("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into this same object after __typename, not under a key of
      // their own.
      BalanceFieldsImpl_ResponseAdapter.BalanceFields.toJson(writer, customScalarAdapters, value.balanceFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
