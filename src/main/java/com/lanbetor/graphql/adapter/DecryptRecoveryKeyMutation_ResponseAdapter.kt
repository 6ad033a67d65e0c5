/*
 * Converts the decrypt-recovery-key mutation's JSON response to and from Kotlin objects using two
 * nested adapters. Data reads the top-level object and passes the value under
 * decryptBackupRecoveryKey to DecryptBackupRecoveryKey. That value is wrapped with obj to handle
 * the object braces and with nullable to accept a JSON null. The inner adapter reads one string
 * field, and each toJson writes the same names back.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.DecryptRecoveryKeyMutation

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DecryptRecoveryKeyMutation_ResponseAdapter {
  object Data : Adapter<DecryptRecoveryKeyMutation.Data> {
    /**
     * A name's position in this list is the index selectName returns, so reordering it means
     * renumbering the when branches below.
     */
    val RESPONSE_NAMES = listOf("decryptBackupRecoveryKey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DecryptRecoveryKeyMutation.Data {
      var _decryptBackupRecoveryKey: DecryptRecoveryKeyMutation.DecryptBackupRecoveryKey? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 matches RESPONSE_NAMES[0], and any other result from selectName ends the loop,
          // so if the field is absent Data gets null.
          0 -> _decryptBackupRecoveryKey = DecryptBackupRecoveryKey.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DecryptRecoveryKeyMutation.Data(
        decryptBackupRecoveryKey = _decryptBackupRecoveryKey
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DecryptRecoveryKeyMutation.Data) {
      writer.name("decryptBackupRecoveryKey")
      DecryptBackupRecoveryKey.obj(false).nullable().toJson(writer, customScalarAdapters, value.decryptBackupRecoveryKey)
    }
  }

  object DecryptBackupRecoveryKey : Adapter<DecryptRecoveryKeyMutation.DecryptBackupRecoveryKey> {
    val RESPONSE_NAMES = listOf("decryptedRecoveryKey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DecryptRecoveryKeyMutation.DecryptBackupRecoveryKey {
      var _decryptedRecoveryKey: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _decryptedRecoveryKey = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes decryptedRecoveryKey mandatory: {} here throws NullPointerException, while
      // {"decryptedRecoveryKey":"x"} yields a model holding "x".
      return DecryptRecoveryKeyMutation.DecryptBackupRecoveryKey(
        decryptedRecoveryKey = _decryptedRecoveryKey!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DecryptRecoveryKeyMutation.DecryptBackupRecoveryKey) {
      writer.name("decryptedRecoveryKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.decryptedRecoveryKey)
    }
  }
}
