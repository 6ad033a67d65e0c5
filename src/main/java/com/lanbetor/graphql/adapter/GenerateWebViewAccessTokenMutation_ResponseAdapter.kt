/*
 * Converts the GenerateWebViewAccessTokenMutation response into Data and back. Data reads
 * "generateWebViewAuthToken" and passes that object to GenerateWebViewAuthToken. That adapter
 * fills an access token and its expiry from two string fields. Both levels are required, so any
 * missing key ends parsing with an exception.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.GenerateWebViewAccessTokenMutation

object GenerateWebViewAccessTokenMutation_ResponseAdapter {
  object Data : Adapter<GenerateWebViewAccessTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("generateWebViewAuthToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateWebViewAccessTokenMutation.Data {
      var _generateWebViewAuthToken: GenerateWebViewAccessTokenMutation.GenerateWebViewAuthToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) is used because no rewind happens below, so the nested object is read in
          // one pass.
          0 -> _generateWebViewAuthToken = GenerateWebViewAuthToken.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GenerateWebViewAccessTokenMutation.Data(
        generateWebViewAuthToken = _generateWebViewAuthToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateWebViewAccessTokenMutation.Data) {
      writer.name("generateWebViewAuthToken")
      GenerateWebViewAuthToken.obj(false).toJson(writer, customScalarAdapters, value.generateWebViewAuthToken)
    }
  }

  object GenerateWebViewAuthToken : Adapter<GenerateWebViewAccessTokenMutation.GenerateWebViewAuthToken> {
    /**
     * The index of each name in this list is the value selectName returns for it, which matches
     * the 0 and 1 branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("accessToken", "accessTokenExpiresAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateWebViewAccessTokenMutation.GenerateWebViewAuthToken {
      var _accessToken: String? = null
      var _accessTokenExpiresAt: String? = null
      // Fields are matched by name, not by position. For example,
      // {"accessTokenExpiresAt":"a","accessToken":"b"} yields index 1 and then 0, and both
      // variables are set. A repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accessTokenExpiresAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are non-null, so if either key is missing its !! throws; accessTokenExpiresAt
      // stays a raw String with no date parsing.
      return GenerateWebViewAccessTokenMutation.GenerateWebViewAuthToken(
        accessToken = _accessToken!!,
        accessTokenExpiresAt = _accessTokenExpiresAt!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateWebViewAccessTokenMutation.GenerateWebViewAuthToken) {
      writer.name("accessToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("accessTokenExpiresAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessTokenExpiresAt)
    }
  }
}
