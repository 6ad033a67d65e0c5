/*
 * Reads and writes the JSON response of the recovery-key decryption mutation. Data handles the
 * top-level object and hands its single field to RequestBackupRecoveryKeyDecryption. That field is
 * wrapped with obj() for the nested braces and with nullable(), so a JSON null becomes a Kotlin
 * null. Each fromJson accepts fields in any order, while each toJson writes them in a fixed order.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.RequestRecoveryKeyDecryptionMutation

public object RequestRecoveryKeyDecryptionMutation_ResponseAdapter {
  public object Data : Adapter<RequestRecoveryKeyDecryptionMutation.Data> {
    /**
     * Field names matched by selectName. A name's index in this list is the branch taken in
     * fromJson, so reordering the list means renumbering the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("requestBackupRecoveryKeyDecryption")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestRecoveryKeyDecryptionMutation.Data {
      var requestBackupRecoveryKeyDecryption: RequestRecoveryKeyDecryptionMutation.RequestBackupRecoveryKeyDecryption? = null
      // Any selectName result other than 0 ends the loop. If the field never appears,
      // requestBackupRecoveryKeyDecryption stays null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> requestBackupRecoveryKeyDecryption =
              RequestBackupRecoveryKeyDecryption.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return RequestRecoveryKeyDecryptionMutation.Data(requestBackupRecoveryKeyDecryption)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestRecoveryKeyDecryptionMutation.Data,
    ) {
      writer.name("requestBackupRecoveryKeyDecryption")
      RequestBackupRecoveryKeyDecryption.obj().nullable().toJson(writer,
          customScalarAdapters, value.requestBackupRecoveryKeyDecryption)
    }
  }

  public object RequestBackupRecoveryKeyDecryption :
      Adapter<RequestRecoveryKeyDecryptionMutation.RequestBackupRecoveryKeyDecryption> {
    /**
     * Indices 0 and 1 map to success and phoneNumberLastDigits. For example,
     * {"phoneNumberLastDigits":"42","success":true} yields 1 and then 0 before the loop ends, so
     * the order in the JSON does not matter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("success", "phoneNumberLastDigits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestRecoveryKeyDecryptionMutation.RequestBackupRecoveryKeyDecryption {
      var success: Boolean? = null
      var phoneNumberLastDigits: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> phoneNumberLastDigits = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either never appeared, !! throws NullPointerException instead
      // of building a partial object.
      return RequestRecoveryKeyDecryptionMutation.RequestBackupRecoveryKeyDecryption(success =
          success!!, phoneNumberLastDigits = phoneNumberLastDigits!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestRecoveryKeyDecryptionMutation.RequestBackupRecoveryKeyDecryption,
    ) {
      // Writes only the name/value pairs; the enclosing braces come from the obj() wrapper used in
      // Data.toJson.
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("phoneNumberLastDigits")
      StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberLastDigits)
    }
  }
}
