/*
 * Converts the Grant fragment between Apollo JSON readers and writers and its Kotlin data class.
 * fromJson walks the object's fields through selectName, sends each matched name to a scalar
 * adapter, keeps the result in a local, and builds the Grant once the loop ends. toJson writes the
 * same ten fields back in list order. Neither method opens or closes the JSON object; the caller
 * does that, as GrantTransactionImpl_ResponseAdapter does when it reads and writes a Grant inside
 * a transaction's grant object.
 */
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object GrantImpl_ResponseAdapter {
  object Grant : Adapter<com.lanbetor.graphql.fragment.Grant> {
    /**
     * selectName returns a position in this list, so the order here must match the 0 to 9 branches
     * in fromJson; reordering entries without renumbering the branches would route values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "grantId",
      "dateStart",
      "dateEnd",
      "amount",
      "amountToken",
      "totalPureClaimings",
      "totalReservedClaimings",
      "totalReservations",
      "maxReservations",
      "type",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lanbetor.graphql.fragment.Grant {
      // Every field starts as null so that a name missing from the response can be detected after
      // the loop.
      var _grantId: String? = null
      var _dateStart: Any? = null
      var _dateEnd: Any? = null
      var _amount: String? = null
      var _amountToken: String? = null
      var _totalPureClaimings: Int? = null
      var _totalReservedClaimings: Int? = null
      var _totalReservations: Int? = null
      var _maxReservations: Int? = null
      var _type: String? = null
      while (true) {
        // The loop ends when selectName yields anything outside 0..9; a name that appears twice
        // simply overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _grantId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Dates go through AnyAdapter, so whatever JSON value the server sends is kept as is
          // rather than converted to a specific type.
          1 -> _dateStart = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _dateEnd = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _amount = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _amountToken = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _totalPureClaimings = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _totalReservedClaimings =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _totalReservations = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _maxReservations = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The five required fields are forced with !!, so a response lacking, for example,
      // amountToken throws a NullPointerException here; the four counters and type may stay null.
      return com.lanbetor.graphql.fragment.Grant(
        grantId = _grantId!!,
        dateStart = _dateStart!!,
        dateEnd = _dateEnd!!,
        amount = _amount!!,
        amountToken = _amountToken!!,
        totalPureClaimings = _totalPureClaimings,
        totalReservedClaimings = _totalReservedClaimings,
        totalReservations = _totalReservations,
        maxReservations = _maxReservations,
        type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.Grant
    ) {
      writer.name("grantId")
      StringAdapter.toJson(writer, customScalarAdapters, value.grantId)
      writer.name("dateStart")
      AnyAdapter.toJson(writer, customScalarAdapters, value.dateStart)
      writer.name("dateEnd")
      AnyAdapter.toJson(writer, customScalarAdapters, value.dateEnd)
      writer.name("amount")
      StringAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("amountToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.amountToken)
      writer.name("totalPureClaimings")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPureClaimings)
      writer.name("totalReservedClaimings")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalReservedClaimings)
      writer.name("totalReservations")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalReservations)
      writer.name("maxReservations")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxReservations)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
