/*
 * Converts the MigrateAuthFromHubble mutation's response between JSON and
 * MigrateAuthFromHubbleMutation.Data. Data reads the single "migrateAuthFromHubble" key and passes
 * its object to MigrateAuthFromHubble, which collects four string fields; toJson writes the same
 * keys in the same order. Unlike the query adapters, nothing here is nullable: every field must be
 * present or reading fails.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.MigrateAuthFromHubbleMutation

object MigrateAuthFromHubbleMutation_ResponseAdapter {
  object Data : Adapter<MigrateAuthFromHubbleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "migrateAuthFromHubble"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MigrateAuthFromHubbleMutation.Data {
      var migrateAuthFromHubble: MigrateAuthFromHubbleMutation.MigrateAuthFromHubble? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the marble and me results, the object adapter is not wrapped as nullable, so
          // the payload is treated as required.
          0 -> migrateAuthFromHubble = MigrateAuthFromHubble.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, migrateAuthFromHubble is still null here and !! throws
      // NullPointerException.
      return MigrateAuthFromHubbleMutation.Data(
        migrateAuthFromHubble = migrateAuthFromHubble!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MigrateAuthFromHubbleMutation.Data) {
      writer.name("migrateAuthFromHubble")
      MigrateAuthFromHubble.obj(false).toJson(writer, customScalarAdapters, value.migrateAuthFromHubble)
    }
  }

  object MigrateAuthFromHubble : Adapter<MigrateAuthFromHubbleMutation.MigrateAuthFromHubble> {
    /**
     * Indices 0 to 3, in this order, match the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "publicKeyId",
      "walletStatus",
      "walletAddress",
      "userId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MigrateAuthFromHubbleMutation.MigrateAuthFromHubble {
      var publicKeyId: String? = null
      var walletStatus: String? = null
      var walletAddress: String? = null
      var userId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> publicKeyId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> walletStatus = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> walletAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four values are required strings; a response missing, say, "userId" fails here at
      // userId!! even though the other three were read.
      return MigrateAuthFromHubbleMutation.MigrateAuthFromHubble(
        publicKeyId = publicKeyId!!,
        walletStatus = walletStatus!!,
        walletAddress = walletAddress!!,
        userId = userId!!
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order without opening or closing an object itself;
     * obj() in Data supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MigrateAuthFromHubbleMutation.MigrateAuthFromHubble) {
      writer.name("publicKeyId")
      StringAdapter.toJson(writer, customScalarAdapters, value.publicKeyId)
      writer.name("walletStatus")
      StringAdapter.toJson(writer, customScalarAdapters, value.walletStatus)
      writer.name("walletAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.walletAddress)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
