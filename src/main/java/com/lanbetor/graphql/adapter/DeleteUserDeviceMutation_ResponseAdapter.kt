/*
 * Maps the delete-user-device mutation's JSON result through three nested adapters. Data holds an
 * optional delete_userDevice object, that object holds a returning array, and each array element
 * holds an optional registrationId string. Each fromJson loop fills locals by the index selectName
 * returns and then builds the model, and each toJson writes the same names back in the same order.
 * The top object and registrationId may be null, but returning must be present.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.DeleteUserDeviceMutation

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DeleteUserDeviceMutation_ResponseAdapter {
  object Data : Adapter<DeleteUserDeviceMutation.Data> {
    /**
     * Only index 0 exists, so any other result from selectName falls to the break branch.
     */
    val RESPONSE_NAMES = listOf("delete_userDevice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserDeviceMutation.Data {
      var _delete_userDevice: DeleteUserDeviceMutation.Delete_userDevice? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested braces, and nullable() turns a JSON null into a null
          // property rather than an error.
          0 -> _delete_userDevice = Delete_userDevice.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteUserDeviceMutation.Data(
        delete_userDevice = _delete_userDevice
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserDeviceMutation.Data) {
      writer.name("delete_userDevice")
      Delete_userDevice.obj(false).nullable().toJson(writer, customScalarAdapters, value.delete_userDevice)
    }
  }

  object Delete_userDevice : Adapter<DeleteUserDeviceMutation.Delete_userDevice> {
    val RESPONSE_NAMES = listOf("returning")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserDeviceMutation.Delete_userDevice {
      var _returning: List<DeleteUserDeviceMutation.Returning>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the Returning adapter to each element. Unlike
          // delete_userDevice above, this chain has no nullable() step.
          0 -> _returning = Returning.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If returning never appeared, !! throws NullPointerException. An empty array is accepted:
      // {"returning":[]} yields returning = emptyList().
      return DeleteUserDeviceMutation.Delete_userDevice(
        returning = _returning!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserDeviceMutation.Delete_userDevice) {
      writer.name("returning")
      Returning.obj(false).list().toJson(writer, customScalarAdapters, value.returning)
    }
  }

  object Returning : Adapter<DeleteUserDeviceMutation.Returning> {
    val RESPONSE_NAMES = listOf("registrationId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserDeviceMutation.Returning {
      var _registrationId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so {"registrationId":null} and {} both give
          // registrationId = null without error.
          0 -> _registrationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteUserDeviceMutation.Returning(
        registrationId = _registrationId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserDeviceMutation.Returning) {
      writer.name("registrationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registrationId)
    }
  }
}
