/*
 * Converts the recovery-key encryption mutation's response to and from
 * EncryptRecoveryKeyMutation.Data. Data reads its single field and passes the nested object to
 * EncryptBackupRecoveryKey through obj(false).nullable(). A null field therefore gives a Data
 * holding null instead of an error. Inside a present object, though, encryptedRecoveryKey is
 * required. toJson writes the same names in the same shape, so a parsed Data can be serialized
 * back.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.EncryptRecoveryKeyMutation

public object EncryptRecoveryKeyMutation_ResponseAdapter {
  public object Data : Adapter<EncryptRecoveryKeyMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "encryptBackupRecoveryKey"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncryptRecoveryKeyMutation.Data {
      var _encryptBackupRecoveryKey:
          EncryptRecoveryKeyMutation.EncryptBackupRecoveryKey? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object straight from the stream without buffering, which
          // is enough because EncryptBackupRecoveryKey.fromJson never rewinds.
          0 -> _encryptBackupRecoveryKey =
              EncryptBackupRecoveryKey.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key is absent, the local is still null and is passed through unchanged, so a
      // missing field and a JSON null give the same Data.
      return EncryptRecoveryKeyMutation.Data(
        encryptBackupRecoveryKey = _encryptBackupRecoveryKey
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncryptRecoveryKeyMutation.Data
    ) {
      writer.name("encryptBackupRecoveryKey")
      EncryptBackupRecoveryKey.obj(false).nullable().toJson(writer, customScalarAdapters, value.encryptBackupRecoveryKey)
    }
  }

  public object EncryptBackupRecoveryKey :
      Adapter<EncryptRecoveryKeyMutation.EncryptBackupRecoveryKey> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "encryptedRecoveryKey"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncryptRecoveryKeyMutation.EncryptBackupRecoveryKey {
      var _encryptedRecoveryKey: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _encryptedRecoveryKey = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A nested object without encryptedRecoveryKey fails here with NullPointerException from !!.
      return EncryptRecoveryKeyMutation.EncryptBackupRecoveryKey(
        encryptedRecoveryKey = _encryptedRecoveryKey!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncryptRecoveryKeyMutation.EncryptBackupRecoveryKey
    ) {
      writer.name("encryptedRecoveryKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.encryptedRecoveryKey)
    }
  }
}
