/*
 * Converts the JSON response of SendTransactionMutation into a Data holding one SendTransaction,
 * and back. Data passes the nested object to the SendTransaction adapter, which reads its
 * transactionId string. Both levels require their field, so a result is built only when each field
 * was present.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.SendTransactionMutation

object SendTransactionMutation_ResponseAdapter {
  object Data : Adapter<SendTransactionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sendTransaction")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SendTransactionMutation.Data {
      var _sendTransaction: SendTransactionMutation.SendTransaction? = null

      while(true) {
        // The index refers to RESPONSE_NAMES, so the list and these branches must stay aligned.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sendTransaction = SendTransaction.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // sendTransaction has no nullable wrapper, so if it is absent the !! throws
      // NullPointerException instead of yielding a partial Data.
      return SendTransactionMutation.Data(
        _sendTransaction!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendTransactionMutation.Data) {
      writer.name("sendTransaction")
      // obj(false) writes the nested value as its own JSON object.
      SendTransaction.obj(false).toJson(writer, customScalarAdapters, value.sendTransaction)
    }
  }

  object SendTransaction : Adapter<SendTransactionMutation.SendTransaction> {
    val RESPONSE_NAMES: List<String> = listOf("transactionId")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SendTransactionMutation.SendTransaction {
      var _transactionId: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a non-null JSON string, unlike the nullable adapters that other
          // responses use for optional fields.
          0 -> _transactionId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendTransactionMutation.SendTransaction(
        _transactionId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendTransactionMutation.SendTransaction) {
      writer.name("transactionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    }
  }
}
