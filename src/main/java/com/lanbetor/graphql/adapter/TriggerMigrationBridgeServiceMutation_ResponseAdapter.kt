package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.TriggerMigrationBridgeServiceMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

@Suppress("unused")
public object TriggerMigrationBridgeServiceMutation_ResponseAdapter {
  public object Data : b_2<TriggerMigrationBridgeServiceMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("callBridgeService")

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): TriggerMigrationBridgeServiceMutation.Data {
      var _callBridgeService: TriggerMigrationBridgeServiceMutation.CallBridgeService? = null
      while (true) {
        // Index 0 matches "callBridgeService", the only listed key; any other result ends the
        // loop.
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> _callBridgeService = d_2.c(CallBridgeService, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if "callBridgeService" never appeared, so the field is
      // required in the response.
      return TriggerMigrationBridgeServiceMutation.Data(
        callBridgeService = _callBridgeService!!
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: o_2,
      `value`: TriggerMigrationBridgeServiceMutation.Data
    ) {
      writer.Y("callBridgeService")
      d_2.c(CallBridgeService, false).toJson(writer, customScalarAdapters, value.callBridgeService)
    }
  }

  public object CallBridgeService : b_2<TriggerMigrationBridgeServiceMutation.CallBridgeService>
      {
    public val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): TriggerMigrationBridgeServiceMutation.CallBridgeService {
      var _success: Boolean? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> _success = d_2.d.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // "success" is required too: if it was never read, this throws NullPointerException instead
      // of defaulting to false.
      return TriggerMigrationBridgeServiceMutation.CallBridgeService(
        success = _success!!
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: o_2,
      `value`: TriggerMigrationBridgeServiceMutation.CallBridgeService
    ) {
      writer.Y("success")
      d_2.d.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
