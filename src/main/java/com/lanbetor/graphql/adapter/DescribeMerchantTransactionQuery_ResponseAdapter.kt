/*
 * Converts the merchant-transaction description query's JSON response to and from Data and
 * DescribeMerchantTransaction objects. Data.fromJson reads the single top-level field and passes
 * its object to DescribeMerchantTransaction.fromJson. It uses the same Adapters.obj wrapping that
 * toJson uses, so reading and writing keep the same shape. Each fromJson follows one pattern: it
 * loops on selectName against RESPONSE_NAMES, stores each known field in a local, and builds the
 * result once no matching names remain. Every amount and rate in the nested object is carried as a
 * string, not a number.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.DescribeMerchantTransactionQuery
import k7.Adapters

public object DescribeMerchantTransactionQuery_ResponseAdapter {
  public object Data : Adapter<DescribeMerchantTransactionQuery.Data> {
    /**
     * selectName returns a name's position in this list, so the order here must match the branches
     * of the when in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "describeMerchantTransaction"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DescribeMerchantTransactionQuery.Data {
      var _describeMerchantTransaction:
          DescribeMerchantTransactionQuery.DescribeMerchantTransaction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key never appears, the local stays null and Data is built with a null
          // describeMerchantTransaction rather than failing.
          0 -> _describeMerchantTransaction =
              Adapters.nullable(Adapters.obj(DescribeMerchantTransaction,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DescribeMerchantTransactionQuery.Data(
        describeMerchantTransaction = _describeMerchantTransaction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DescribeMerchantTransactionQuery.Data
    ) {
      writer.name("describeMerchantTransaction")
      Adapters.nullable(Adapters.obj(DescribeMerchantTransaction,
          false)).toJson(writer, customScalarAdapters, value.describeMerchantTransaction)
    }
  }

  public object DescribeMerchantTransaction : Adapter<DescribeMerchantTransactionQuery.DescribeMerchantTransaction> {
    /**
     * Indexes 0 to 6 map one-to-one onto the when branches in fromJson; reordering this list
     * without reordering the branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "currencyCrypto",
      "currency",
      "commissionRate",
      "amountCrypto",
      "amount",
      "amountDeducted",
      "exchangeRate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DescribeMerchantTransactionQuery.DescribeMerchantTransaction {
      var _currencyCrypto: String? = null
      var _currency: String? = null
      var _commissionRate: String? = null
      var _amountCrypto: String? = null
      var _amount: String? = null
      var _amountDeducted: String? = null
      var _exchangeRate: String? = null
      // For input {"currency":"A","extra":1,"amount":"5"}, selectName returns 1, skips "extra",
      // then returns 4, and finally returns -1, which falls to else and ends the loop. If a key
      // appears twice, its last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currencyCrypto = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _currency = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _commissionRate = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _amountCrypto = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _amount = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // amountDeducted is the only field here read with the nullable string adapter, so it may
          // be missing or null.
          5 -> _amountDeducted = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _exchangeRate = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except amountDeducted is forced with !!, so a response missing any of them
      // throws NullPointerException here instead of yielding a partial object.
      return DescribeMerchantTransactionQuery.DescribeMerchantTransaction(
        currencyCrypto = _currencyCrypto!!,
        currency = _currency!!,
        commissionRate = _commissionRate!!,
        amountCrypto = _amountCrypto!!,
        amount = _amount!!,
        amountDeducted = _amountDeducted,
        exchangeRate = _exchangeRate!!
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: DescribeMerchantTransactionQuery.DescribeMerchantTransaction) {
      // Fields are written in the same order as RESPONSE_NAMES, and amountDeducted again uses the
      // nullable adapter so that a null value can be written.
      writer.name("currencyCrypto")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currencyCrypto)
      writer.name("currency")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("commissionRate")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.commissionRate)
      writer.name("amountCrypto")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.amountCrypto)
      writer.name("amount")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("amountDeducted")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.amountDeducted)
      writer.name("exchangeRate")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.exchangeRate)
    }
  }
}
