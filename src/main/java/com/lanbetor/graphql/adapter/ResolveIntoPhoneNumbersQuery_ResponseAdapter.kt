/*
 * Reads and writes the JSON response carrying a list of entries, each with a public key, phone
 * number, status and wallet address. Data parses the top-level object and delegates each array
 * element to ResolveIntoPhoneNumber. The wrapper obj().list().nullable() means each element is a
 * JSON object, the elements form an array, and the whole array may be null. ResolveIntoPhoneNumber
 * fills four fields, of which only status is required.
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
import com.lanbetor.graphql.ResolveIntoPhoneNumbersQuery
import com.lanbetor.graphql.type.Status
import com.lanbetor.graphql.type.adapter.Status_ResponseAdapter

public object ResolveIntoPhoneNumbersQuery_ResponseAdapter {
  public object Data : Adapter<ResolveIntoPhoneNumbersQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("resolveIntoPhoneNumbers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResolveIntoPhoneNumbersQuery.Data {
      var resolveIntoPhoneNumbers: List<ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber>? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper order matters: nullable() is outermost so a null array is accepted, while
          // list() over obj() expects every element to be an object. For example, [{...},{...}]
          // yields a two-element list.
          0 -> resolveIntoPhoneNumbers =
              ResolveIntoPhoneNumber.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing or null field leaves the list null rather than empty.
      return ResolveIntoPhoneNumbersQuery.Data(resolveIntoPhoneNumbers)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ResolveIntoPhoneNumbersQuery.Data,
    ) {
      writer.name("resolveIntoPhoneNumbers")
      ResolveIntoPhoneNumber.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.resolveIntoPhoneNumbers)
    }
  }

  public object ResolveIntoPhoneNumber :
      Adapter<ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber> {
    /**
     * Indices 0 to 3, in this order, select the when branches below; changing the list means
     * renumbering them.
     */
    public val RESPONSE_NAMES: List<String> = listOf("publicKey", "phoneNumber", "status",
        "walletAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber {
      var publicKey: String? = null
      var phoneNumber: String? = null
      var status: Status? = null
      var walletAddress: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The three string fields use NullableStringAdapter, so a JSON null is read as null
          // instead of failing.
          0 -> publicKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // status goes through the enum's own adapter and is the one field read without a
          // nullable wrapper.
          2 -> status = Status_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> walletAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only status is forced with !!. An entry holding just status still builds, with publicKey,
      // phoneNumber and walletAddress left null. An entry missing status throws
      // NullPointerException.
      return ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber(publicKey = publicKey,
          phoneNumber = phoneNumber, status = status!!, walletAddress = walletAddress)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber,
    ) {
      // Writes the four pairs in list order, including null string values, inside braces supplied
      // by the obj() wrapper.
      writer.name("publicKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicKey)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("status")
      Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("walletAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.walletAddress)
    }
  }
}
