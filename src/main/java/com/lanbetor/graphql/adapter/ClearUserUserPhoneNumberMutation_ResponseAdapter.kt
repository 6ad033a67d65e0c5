/*
 * Parses and writes the response of ClearUserUserPhoneNumberMutation. The top-level key is
 * `deleteUserPhoneNumber`, not a name derived from the operation, and its nested object holds one
 * required boolean, `success`. Data hands that object to the DeleteUserPhoneNumber adapter. Each
 * level loops over keys until selectName yields no listed index and then builds its model.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.ClearUserUserPhoneNumberMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClearUserUserPhoneNumberMutation_ResponseAdapter {

  /**
   * @see [ClearUserUserPhoneNumberMutation.Data]
   */
  object Data : Adapter<ClearUserUserPhoneNumberMutation.Data> {
    /**
     * The response key differs from the operation name; it must match the server's field exactly,
     * and its index must match the `when` branch.
     */
    val RESPONSE_NAMES = listOf(
      "deleteUserPhoneNumber"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClearUserUserPhoneNumberMutation.Data {
      var _deleteUserPhoneNumber: ClearUserUserPhoneNumberMutation.DeleteUserPhoneNumber? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any index other than 0 exits the loop. A duplicate key replaces the earlier object.
          0 -> _deleteUserPhoneNumber = DeleteUserPhoneNumber.obj(false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent `deleteUserPhoneNumber` leaves the variable null, so `!!` throws and the whole
      // response fails to parse.
      return ClearUserUserPhoneNumberMutation.Data(
        deleteUserPhoneNumber = _deleteUserPhoneNumber!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClearUserUserPhoneNumberMutation.Data) {
      writer.name("deleteUserPhoneNumber")
      // obj opens and closes the nested JSON object around the DeleteUserPhoneNumber fields.
      DeleteUserPhoneNumber.obj(false).toJson(writer, customScalarAdapters, value.deleteUserPhoneNumber)
    }
  }

  /**
   * @see [ClearUserUserPhoneNumberMutation.DeleteUserPhoneNumber]
   */
  object DeleteUserPhoneNumber : Adapter<ClearUserUserPhoneNumberMutation.DeleteUserPhoneNumber> {
    val RESPONSE_NAMES = listOf(
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClearUserUserPhoneNumberMutation.DeleteUserPhoneNumber {
      var _success: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // `success` has no fallback value; a response without it throws at `!!`.
      return ClearUserUserPhoneNumberMutation.DeleteUserPhoneNumber(
        success = _success!!
      )
    }

    /**
     * Writes only the name and value; the enclosing braces come from the obj wrapper used by Data.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClearUserUserPhoneNumberMutation.DeleteUserPhoneNumber) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
