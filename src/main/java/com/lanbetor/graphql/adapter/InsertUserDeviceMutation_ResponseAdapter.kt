/*
 * Converts the JSON response of InsertUserDeviceMutation into its Data model and back.
 * Data.fromJson reads the single insert_userDevice_one field and hands the nested object to
 * Insert_userDevice_one, which reads deviceToken. toJson walks the same two levels. Neither level
 * is forced non-null, so a response without a device row or token still parses.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.InsertUserDeviceMutation

object InsertUserDeviceMutation_ResponseAdapter {
  object Data : Adapter<InsertUserDeviceMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InsertUserDeviceMutation.Data {
      // Stays null if the key never appears, which the nullable model field accepts without error.
      var insert_userDevice_one: InsertUserDeviceMutation.Insert_userDevice_one? = null
      while(true) {
        // selectName gives the index of the next key within RESPONSE_NAMES, and 0 is the only
        // known field. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> insert_userDevice_one =
              k7.Adapters.nullable(k7.Adapters.obj(Insert_userDevice_one, false)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return InsertUserDeviceMutation.Data(
        insert_userDevice_one = insert_userDevice_one
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: InsertUserDeviceMutation.Data) {
      writer.name("insert_userDevice_one")
      k7.Adapters.nullable(k7.Adapters.obj(Insert_userDevice_one, false)).toJson(writer,
          customScalarAdapters, value.insert_userDevice_one)
    }

    /**
     * The position of each name in this list is the index matched in fromJson's when branches, so
     * the list order and the branch numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("insert_userDevice_one")
  }

  object Insert_userDevice_one : Adapter<InsertUserDeviceMutation.Insert_userDevice_one> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InsertUserDeviceMutation.Insert_userDevice_one {
      var deviceToken: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing deviceToken key leaves the value null; no !! check follows, so the entry is
          // still built.
          0 -> deviceToken = k7.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InsertUserDeviceMutation.Insert_userDevice_one(
        deviceToken = deviceToken
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: InsertUserDeviceMutation.Insert_userDevice_one) {
      writer.name("deviceToken")
      k7.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceToken)
    }

    val RESPONSE_NAMES: List<String> = listOf("deviceToken")
  }
}
