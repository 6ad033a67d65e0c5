/*
 * Converts the JSON response of PendingMerchantTransactionQuery to and from its Kotlin model, with
 * one adapter per nesting level. Data reads the merchantTransaction array, each element goes to
 * MerchantTransaction, its merchant object goes to Merchant, and that object's optional
 * agentProfile goes to AgentProfile. Each fromJson collects fields by name in a selectName loop,
 * so input key order does not matter, and then applies !! to required fields, throwing a
 * NullPointerException if any is missing or null. Each toJson writes keys in RESPONSE_NAMES order,
 * with obj() supplying the braces of the nested levels.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.PendingMerchantTransactionQuery
import com.lanbetor.graphql.type.adapter.merchantTransactionCurrencyEnum_enum1_ResponseAdapter
import com.lanbetor.graphql.type.merchantTransactionCurrencyEnum_enum1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PendingMerchantTransactionQuery_ResponseAdapter {
  public object Data : Adapter<PendingMerchantTransactionQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("merchantTransaction")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PendingMerchantTransactionQuery.Data {
      var _merchantTransaction: List<PendingMerchantTransactionQuery.MerchantTransaction>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is an object handed to MerchantTransaction.fromJson through
          // obj(false); the list adapter returns them in array order.
          0 -> _merchantTransaction = MerchantTransaction.obj(false).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The list is required; an absent merchantTransaction key makes this !! throw.
      var merchantTransaction = _merchantTransaction!!
      return PendingMerchantTransactionQuery.Data(
        merchantTransaction = merchantTransaction
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PendingMerchantTransactionQuery.Data
    ) {
      writer.name("merchantTransaction")
      MerchantTransaction.obj(false).list().toJson(writer, customScalarAdapters,
          value.merchantTransaction)
    }
  }

  public object MerchantTransaction : Adapter<PendingMerchantTransactionQuery.MerchantTransaction> {
    /**
     * Positions 0 to 3 here are the branch numbers in fromJson below; for example "currency" at
     * position 2 is read by branch 2.
     */
    public val RESPONSE_NAMES: List<String> = listOf("amount", "confirmationCode", "currency",
        "merchant")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PendingMerchantTransactionQuery.MerchantTransaction {
      var _amount: String? = null
      var _confirmationCode: String? = null
      // _currency stays null both when the currency key is missing and when it is JSON null, since
      // no !! is applied to it after the loop.
      var _currency: merchantTransactionCurrencyEnum_enum1? = null
      var _merchant: PendingMerchantTransactionQuery.Merchant? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _confirmationCode = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // nullable() turns a JSON null currency into Kotlin null before the enum adapter is
          // reached.
          2 -> _currency =
              merchantTransactionCurrencyEnum_enum1_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Merchant is not wrapped in nullable(), and the !! below also requires it, so a
          // merchant must be present as an object.
          3 -> _merchant = Merchant.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // amount and merchant are required; confirmationCode and currency may be null.
      var amount = _amount!!
      var confirmationCode = _confirmationCode
      var currency = _currency
      var merchant = _merchant!!
      return PendingMerchantTransactionQuery.MerchantTransaction(
        amount = amount, confirmationCode = confirmationCode, currency = currency,
        merchant = merchant
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PendingMerchantTransactionQuery.MerchantTransaction
    ) {
      writer.name("amount")
      StringAdapter.toJson(writer, customScalarAdapters, value.amount)

      writer.name("confirmationCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.confirmationCode)

      writer.name("currency")
      merchantTransactionCurrencyEnum_enum1_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.currency)

      writer.name("merchant")
      // Writing mirrors reading: the same Merchant.obj(false) wraps the fields written by
      // Merchant.toJson in braces.
      Merchant.obj(false).toJson(writer, customScalarAdapters, value.merchant)
    }
  }

  public object Merchant : Adapter<PendingMerchantTransactionQuery.Merchant> {
    public val RESPONSE_NAMES: List<String> = listOf("agentProfile")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PendingMerchantTransactionQuery.Merchant {
      var _agentProfile: PendingMerchantTransactionQuery.AgentProfile? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() around the object adapter lets "agentProfile": null produce a Merchant
          // whose profile is null, which is why no !! follows the loop.
          0 -> _agentProfile = AgentProfile.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      var agentProfile = _agentProfile
      return PendingMerchantTransactionQuery.Merchant(
        agentProfile = agentProfile
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PendingMerchantTransactionQuery.Merchant
    ) {
      writer.name("agentProfile")
      // A null profile is written as JSON null, so toJson and fromJson treat that case the same
      // way.
      AgentProfile.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.agentProfile)
    }
  }

  public object AgentProfile : Adapter<PendingMerchantTransactionQuery.AgentProfile> {
    /**
     * This profile has only three fields, unlike AgentProfile in DorbeFenMerchantsQuery. Indexes
     * 0 to 2 match the branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("publicPhone", "displayName", "isVerified")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PendingMerchantTransactionQuery.AgentProfile {
      var _publicPhone: String? = null
      var _displayName: String? = null
      var _isVerified: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _publicPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isVerified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var publicPhone = _publicPhone
      // displayName is the only field checked with !!; for example
      // {"publicPhone":null,"isVerified":true} without a displayName key throws here.
      var displayName = _displayName!!
      var isVerified = _isVerified
      return PendingMerchantTransactionQuery.AgentProfile(
        publicPhone = publicPhone, displayName = displayName, isVerified = isVerified
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, with null values written as JSON
     * null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PendingMerchantTransactionQuery.AgentProfile
    ) {
      writer.name("publicPhone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicPhone)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("isVerified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVerified)
    }
  }
}
