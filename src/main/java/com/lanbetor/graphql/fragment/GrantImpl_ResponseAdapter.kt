package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import k7.d_2

/**
 * Adapter between the Grant fragment and its JSON form; fields are read in any order and written
 * in a fixed one.
 */
internal object GrantImpl_ResponseAdapter {
  object Grant : Adapter<com.lanbetor.graphql.fragment.Grant> {
    /**
     * Branch numbers in fromJson are positions in this list, so adding, removing or reordering a
     * name means renumbering every branch.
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
      // Each field lands in its own nullable local so that fields absent from the JSON can be told
      // apart; any index outside 0..9 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _grantId = d_2.a.fromJson(reader, customScalarAdapters)
          1 -> _dateStart = d_2.e.fromJson(reader, customScalarAdapters)
          2 -> _dateEnd = d_2.e.fromJson(reader, customScalarAdapters)
          3 -> _amount = d_2.a.fromJson(reader, customScalarAdapters)
          4 -> _amountToken = d_2.a.fromJson(reader, customScalarAdapters)
          5 -> _totalPureClaimings = d_2.h.fromJson(reader, customScalarAdapters)
          6 -> _totalReservedClaimings =
              d_2.h.fromJson(reader, customScalarAdapters)
          7 -> _totalReservations = d_2.h.fromJson(reader, customScalarAdapters)
          8 -> _maxReservations = d_2.h.fromJson(reader, customScalarAdapters)
          9 -> _type = d_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first five fields are required: if one never appeared, !! throws NullPointerException.
      // The claiming counts and type may stay null.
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

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and null values are passed on as they
     * are.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.Grant
    ) {
      writer.name("grantId")
      d_2.a.toJson(writer, customScalarAdapters, value.grantId)
      writer.name("dateStart")
      d_2.e.toJson(writer, customScalarAdapters, value.dateStart)
      writer.name("dateEnd")
      d_2.e.toJson(writer, customScalarAdapters, value.dateEnd)
      writer.name("amount")
      d_2.a.toJson(writer, customScalarAdapters, value.amount)
      writer.name("amountToken")
      d_2.a.toJson(writer, customScalarAdapters, value.amountToken)
      writer.name("totalPureClaimings")
      d_2.h.toJson(writer, customScalarAdapters, value.totalPureClaimings)
      writer.name("totalReservedClaimings")
      d_2.h.toJson(writer, customScalarAdapters, value.totalReservedClaimings)
      writer.name("totalReservations")
      d_2.h.toJson(writer, customScalarAdapters, value.totalReservations)
      writer.name("maxReservations")
      d_2.h.toJson(writer, customScalarAdapters, value.maxReservations)
      writer.name("type")
      d_2.f.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
