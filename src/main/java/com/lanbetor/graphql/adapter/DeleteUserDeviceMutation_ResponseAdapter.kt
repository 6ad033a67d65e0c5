package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.DeleteUserDeviceMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DeleteUserDeviceMutation_ResponseAdapter {
  object Data : b_2<DeleteUserDeviceMutation.Data> {
    val RESPONSE_NAMES = listOf("delete_userDevice")

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): DeleteUserDeviceMutation.Data {
      var _delete_userDevice: DeleteUserDeviceMutation.Delete_userDevice? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          // A repeated key reassigns the variable, so the last occurrence wins.
          0 -> _delete_userDevice = d_2.b(d_2.c(Delete_userDevice, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing delete_userDevice is accepted and passed on as null.
      return DeleteUserDeviceMutation.Data(
        delete_userDevice = _delete_userDevice
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: DeleteUserDeviceMutation.Data) {
      writer.Y("delete_userDevice")
      d_2.b(d_2.c(Delete_userDevice, false)).toJson(writer, customScalarAdapters, value.delete_userDevice)
    }
  }

  object Delete_userDevice : b_2<DeleteUserDeviceMutation.Delete_userDevice> {
    val RESPONSE_NAMES = listOf("returning")

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): DeleteUserDeviceMutation.Delete_userDevice {
      var _returning: List<DeleteUserDeviceMutation.Returning>? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          // The same Returning adapter is used in toJson below, so reading and writing the list
          // stay in step.
          0 -> _returning = d_2.a(d_2.c(Returning, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // "returning" is required here, even though its parent may be null. Without it the !!
      // throws.
      return DeleteUserDeviceMutation.Delete_userDevice(
        returning = _returning!!
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: DeleteUserDeviceMutation.Delete_userDevice) {
      writer.Y("returning")
      d_2.a(d_2.c(Returning, false)).toJson(writer, customScalarAdapters, value.returning)
    }
  }

  object Returning : b_2<DeleteUserDeviceMutation.Returning> {
    val RESPONSE_NAMES = listOf("registrationId")

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): DeleteUserDeviceMutation.Returning {
      var _registrationId: String? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> _registrationId = d_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // registrationId is the only optional field in this response. It stays null when absent and
      // has no !! check.
      return DeleteUserDeviceMutation.Returning(
        registrationId = _registrationId
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: DeleteUserDeviceMutation.Returning) {
      writer.Y("registrationId")
      d_2.f.toJson(writer, customScalarAdapters, value.registrationId)
    }
  }
}
