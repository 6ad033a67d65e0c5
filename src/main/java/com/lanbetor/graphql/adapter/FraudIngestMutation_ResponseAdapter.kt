/*
 * Maps the FraudIngestMutation response to FraudIngestMutation.Data and back. The response is an
 * object with one "feIngest" field, which holds an object with one "fraudId" field. Data delegates
 * the inner object to FeIngest through obj(false), since nothing here rewinds the reader.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.FraudIngestMutation

object FraudIngestMutation_ResponseAdapter {
  object Data : Adapter<FraudIngestMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("feIngest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FraudIngestMutation.Data {
      var _feIngest: FraudIngestMutation.FeIngest? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _feIngest = FeIngest.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // feIngest is required: if the key is absent, _feIngest stays null and the !! throws
      // NullPointerException.
      return FraudIngestMutation.Data(
        feIngest = _feIngest!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FraudIngestMutation.Data) {
      writer.name("feIngest")
      FeIngest.obj(false).toJson(writer, customScalarAdapters, value.feIngest)
    }
  }

  object FeIngest : Adapter<FraudIngestMutation.FeIngest> {
    val RESPONSE_NAMES: List<String> = listOf("fraudId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FraudIngestMutation.FeIngest {
      var _fraudId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // fraudId is nullable, so a JSON null and a missing key both leave _fraudId null, and no
          // !! is applied below.
          0 -> _fraudId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FraudIngestMutation.FeIngest(
        fraudId = _fraudId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FraudIngestMutation.FeIngest) {
      // When fraudId is null, NullableStringAdapter writes a JSON null.
      writer.name("fraudId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fraudId)
    }
  }
}
