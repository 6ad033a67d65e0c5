/*
 * Reads and writes the response of the bridge-service mutation. Data expects a single
 * callBridgeService object and delegates it to CallBridgeService, which holds one boolean success
 * flag. Both fromJson methods loop on selectName, stop at the first result other than 0, and then
 * require the field to have been seen. toJson writes the same two levels back, with obj(false)
 * wrapping the inner fields in a JSON object.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.TriggerMigrationBridgeServiceMutation

@Suppress("unused")
public object TriggerMigrationBridgeServiceMutation_ResponseAdapter {
  public object Data : Adapter<TriggerMigrationBridgeServiceMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("callBridgeService")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TriggerMigrationBridgeServiceMutation.Data {
      var _callBridgeService: TriggerMigrationBridgeServiceMutation.CallBridgeService? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object in one pass without buffering, since nothing here
          // rewinds.
          0 -> _callBridgeService = CallBridgeService.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing callBridgeService leaves the variable null, so !! throws a NullPointerException
      // here.
      return TriggerMigrationBridgeServiceMutation.Data(
        callBridgeService = _callBridgeService!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TriggerMigrationBridgeServiceMutation.Data
    ) {
      writer.name("callBridgeService")
      CallBridgeService.obj(false).toJson(writer, customScalarAdapters, value.callBridgeService)
    }
  }

  public object CallBridgeService : Adapter<TriggerMigrationBridgeServiceMutation.CallBridgeService>
      {
    public val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TriggerMigrationBridgeServiceMutation.CallBridgeService {
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response object without success fails here with NullPointerException rather than
      // defaulting to false.
      return TriggerMigrationBridgeServiceMutation.CallBridgeService(
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TriggerMigrationBridgeServiceMutation.CallBridgeService
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
