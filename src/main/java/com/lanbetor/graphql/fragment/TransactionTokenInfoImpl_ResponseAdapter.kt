/*
 * Converts the token fragment between JSON and TransactionTokenInfo. fromJson collects the six
 * fields by their position in RESPONSE_NAMES and then builds the model. toJson writes them back in
 * the same order without opening or closing an object, so TokenExpanded and ToTokenExpanded can
 * place them in the same object as __typename.
 */
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TransactionTokenInfoImpl_ResponseAdapter {
  public object TransactionTokenInfo : Adapter<com.lanbetor.graphql.fragment.TransactionTokenInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "decimals", "symbol", "iconHexa",
        "iconHexaV2", "primary")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.TransactionTokenInfo {
      // Only iconHexaV2 may stay null. name, decimals, symbol, iconHexa and primary must all
      // appear, or the !! checks below throw a NullPointerException.
      var __name: String? = null
      var __decimals: Int? = null
      var __symbol: String? = null
      var __iconHexa: String? = null
      var __iconHexaV2: String? = null
      var __primary: String? = null
      // This is the same read loop as in TransactionBody. Index 1 is "decimals", read as an Int,
      // and any index outside 0..5 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __decimals = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __symbol = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __iconHexa = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __iconHexaV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __primary = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lanbetor.graphql.fragment.TransactionTokenInfo(
        name = __name!!,
        decimals = __decimals!!,
        symbol = __symbol!!,
        iconHexa = __iconHexa!!,
        iconHexaV2 = __iconHexaV2,
        primary = __primary!!
      )
    }

    /**
     * The field order here matches RESPONSE_NAMES. The enclosing adapter owns beginObject and
     * endObject.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.TransactionTokenInfo,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("decimals")
      IntAdapter.toJson(writer, customScalarAdapters, value.decimals)
      writer.name("symbol")
      StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
      writer.name("iconHexa")
      StringAdapter.toJson(writer, customScalarAdapters, value.iconHexa)
      writer.name("iconHexaV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconHexaV2)
      writer.name("primary")
      StringAdapter.toJson(writer, customScalarAdapters, value.primary)
    }
  }
}
