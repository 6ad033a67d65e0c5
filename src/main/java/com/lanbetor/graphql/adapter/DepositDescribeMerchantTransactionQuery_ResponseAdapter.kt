/*
 * Maps the describe-merchant-transaction query result between JSON and the generated model. Data
 * reads an optional describeMerchantTransaction object and passes it to
 * DescribeMerchantTransaction, which reads seven string fields into locals and then builds the
 * model. Every value, including amounts and rates, stays a string, and no number parsing or
 * arithmetic happens here. Six fields are required; only amountCryptoDeducted may be null or
 * absent.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.DepositDescribeMerchantTransactionQuery

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DepositDescribeMerchantTransactionQuery_ResponseAdapter {
  object Data : Adapter<DepositDescribeMerchantTransactionQuery.Data> {
    /**
     * This is the single top-level field, matched as index 0 in fromJson below.
     */
    val RESPONSE_NAMES = listOf("describeMerchantTransaction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DepositDescribeMerchantTransactionQuery.Data {
      var _describeMerchantTransaction: DepositDescribeMerchantTransactionQuery.DescribeMerchantTransaction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets the whole object be null; in that case Data carries null and the inner
          // adapter is not called.
          0 -> _describeMerchantTransaction = DescribeMerchantTransaction.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DepositDescribeMerchantTransactionQuery.Data(
        describeMerchantTransaction = _describeMerchantTransaction
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DepositDescribeMerchantTransactionQuery.Data) {
      writer.name("describeMerchantTransaction")
      DescribeMerchantTransaction.obj(false).nullable().toJson(writer, customScalarAdapters, value.describeMerchantTransaction)
    }
  }

  object DescribeMerchantTransaction : Adapter<DepositDescribeMerchantTransactionQuery.DescribeMerchantTransaction> {
    /**
     * Each name's position is the index matched in the when below (currencyCrypto is 0,
     * amountCryptoDeducted is 6), so adding or reordering names means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("currencyCrypto", "currency", "commissionRate", "amountCrypto",
        "amount", "exchangeRate", "amountCryptoDeducted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DepositDescribeMerchantTransactionQuery.DescribeMerchantTransaction {
      // Each local starts as null, so a field the response omits stays null until the model is
      // built.
      var _currencyCrypto: String? = null
      var _currency: String? = null
      var _commissionRate: String? = null
      var _amountCrypto: String? = null
      var _amount: String? = null
      var _exchangeRate: String? = null
      var _amountCryptoDeducted: String? = null
      while (true) {
        // Fields can arrive in any order: each iteration matches one name by index and stores its
        // value, and any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currencyCrypto = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _currency = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _commissionRate = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _amountCrypto = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _amount = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _exchangeRate = StringAdapter.fromJson(reader, customScalarAdapters)
          // This is the only field read with NullableStringAdapter, so a JSON null here is kept as
          // null.
          6 -> _amountCryptoDeducted = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! makes its field mandatory. A response with the first six fields but no
      // amountCryptoDeducted builds with amountCryptoDeducted = null, while one missing
      // exchangeRate throws NullPointerException.
      return DepositDescribeMerchantTransactionQuery.DescribeMerchantTransaction(
        currencyCrypto = _currencyCrypto!!,
        currency = _currency!!,
        commissionRate = _commissionRate!!,
        amountCrypto = _amountCrypto!!,
        amount = _amount!!,
        exchangeRate = _exchangeRate!!,
        amountCryptoDeducted = _amountCryptoDeducted
      )
    }

    /**
     * Writes all seven names in RESPONSE_NAMES order, mirroring fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DepositDescribeMerchantTransactionQuery.DescribeMerchantTransaction) {
      writer.name("currencyCrypto")
      StringAdapter.toJson(writer, customScalarAdapters, value.currencyCrypto)
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("commissionRate")
      StringAdapter.toJson(writer, customScalarAdapters, value.commissionRate)
      writer.name("amountCrypto")
      StringAdapter.toJson(writer, customScalarAdapters, value.amountCrypto)
      writer.name("amount")
      StringAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("exchangeRate")
      StringAdapter.toJson(writer, customScalarAdapters, value.exchangeRate)
      writer.name("amountCryptoDeducted")
      // A null amountCryptoDeducted is still written, as an explicit JSON null under its name.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.amountCryptoDeducted)
    }
  }
}
