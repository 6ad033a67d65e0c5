/*
 * Converts the JSON response of WalletTokensQuery into its Kotlin data classes and back, with one
 * adapter object per nesting level. Data reads the top field and hands it to GetWalletBalances.
 * That adapter hands each list element to TokenBalance, which then gives the same element a second
 * time to the BalanceFields fragment adapter. Each fromJson matches names against its own
 * RESPONSE_NAMES, so the order of that list fixes the when indexes.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.WalletTokensQuery
import com.lanbetor.graphql.fragment.BalanceFieldsImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WalletTokensQuery_ResponseAdapter {
  object Data : Adapter<WalletTokensQuery.Data> {
    /**
     * Fields may arrive in any order: selectName gives the position of the next name in
     * RESPONSE_NAMES, the matching branch stores the value, and any other result ends the loop. A
     * JSON null and a missing getWalletBalances both leave the result null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletTokensQuery.Data {
      var _getWalletBalances: WalletTokensQuery.GetWalletBalances? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getWalletBalances = GetWalletBalances.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletTokensQuery.Data(
        getWalletBalances = _getWalletBalances
      )
    }

    /**
     * Writes only the field name and value; opening and closing the enclosing JSON object is left
     * to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletTokensQuery.Data) {
      writer.name("getWalletBalances")
      GetWalletBalances.obj().nullable().toJson(writer, customScalarAdapters, value.getWalletBalances)
    }

    val RESPONSE_NAMES: List<String> = listOf("getWalletBalances")
  }

  object GetWalletBalances : Adapter<WalletTokensQuery.GetWalletBalances> {
    /**
     * address and totalAmountInUSD are required: if either is absent, its variable stays null and
     * the !! below throws. tokenBalances may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletTokensQuery.GetWalletBalances {
      var _address: String? = null
      var _totalAmountInUSD: String? = null
      var _tokenBalances: List<WalletTokensQuery.TokenBalance?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _address = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalAmountInUSD = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so TokenBalance.fromJson can rewind it. Both the list
          // and each element may be null, so [null, {...}] keeps a null first entry.
          2 -> _tokenBalances = TokenBalance.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletTokensQuery.GetWalletBalances(
        address = _address!!,
        totalAmountInUSD = _totalAmountInUSD!!,
        tokenBalances = _tokenBalances
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletTokensQuery.GetWalletBalances) {
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("totalAmountInUSD")
      StringAdapter.toJson(writer, customScalarAdapters, value.totalAmountInUSD)
      writer.name("tokenBalances")
      TokenBalance.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.tokenBalances)
    }

    val RESPONSE_NAMES: List<String> = listOf("address", "totalAmountInUSD", "tokenBalances")
  }

  object TokenBalance : Adapter<WalletTokensQuery.TokenBalance> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletTokensQuery.TokenBalance {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      val _balanceFields = BalanceFieldsImpl_ResponseAdapter.BalanceFields.fromJson(reader.apply { rewind() }, customScalarAdapters)
      // A missing __typename throws at the !!; balanceFields is whatever the fragment adapter
      // built from the same element.
      return WalletTokensQuery.TokenBalance(
        __typename = _typename!!,
        balanceFields = _balanceFields
      )
    }

    /**
     * No name is written for the fragment: its fields go straight into the same object after
     * __typename, mirroring how fromJson reads both from one element.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletTokensQuery.TokenBalance) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BalanceFieldsImpl_ResponseAdapter.BalanceFields.toJson(writer, customScalarAdapters, value.balanceFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
