/*
 * Converts balance records between JSON and the BalanceFields classes, with one adapter object per
 * class. Each fromJson asks the reader which listed name comes next, decodes that value into a
 * local with the matching scalar or nested adapter, and builds the data class once the loop stops.
 * The top-level adapter hands the meta and price members to the Meta and Price adapters, wrapped
 * so they tolerate null. Writing uses a fixed key order. No fromJson or toJson body here opens or
 * closes a JSON object, so the caller must already have the reader or writer positioned inside
 * one.
 */
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BalanceFieldsImpl_ResponseAdapter {
  /**
   * Top-level adapter. Only address and amountRaw are read with the non-null StringAdapter,
   * matching the two non-nullable properties of BalanceFields.
   */
  object BalanceFields : Adapter<com.lanbetor.graphql.fragment.BalanceFields> {
    /**
     * Positions in this list are the branch numbers in fromJson: index 0 means "address" and 7
     * means "price". Reordering or inserting a name without renumbering the when branches would
     * store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "address",
        "amountInUSD",
        "amountRaw",
        "amount",
        "decimals",
        "isAvailable",
        "meta",
        "price"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lanbetor.graphql.fragment.BalanceFields {
      // Every local starts null, so a key absent from the input leaves its property null, or fails
      // the !! check below for the two required fields.
      var address: String? = null
      var amountInUSD: String? = null
      var amountRaw: String? = null
      var amount: String? = null
      var decimals: Int? = null
      var isAvailable: Boolean? = null
      var meta: com.lanbetor.graphql.fragment.BalanceFields.Meta? = null
      var price: com.lanbetor.graphql.fragment.BalanceFields.Price? = null
      // Keys may arrive in any order. For {"amountRaw":"100","address":"0xA"} the loop takes
      // branch 2, then branch 0, and stops at the next index outside 0..7. A key that appears
      // twice is overwritten by its last value.
      while (true) {
        val index = reader.selectName(RESPONSE_NAMES)
        when (index) {
          0 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amountInUSD = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> amountRaw = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> decimals = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) lets the Meta adapter run inside its own nested JSON object, and nullable()
          // maps a JSON null to a null Meta instead of calling Meta.fromJson.
          6 -> meta = Meta.obj(false).nullable().fromJson(reader, customScalarAdapters)
          7 -> price = Price.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! on address and amountRaw throws a NullPointerException when either key was missing
      // from the input, so a partial record does not yield an object with those fields unset.
      return com.lanbetor.graphql.fragment.BalanceFields(
        address = address!!,
        amountInUSD = amountInUSD,
        amountRaw = amountRaw!!,
        amount = amount,
        decimals = decimals,
        isAvailable = isAvailable,
        meta = meta,
        price = price
      )
    }

    /**
     * Writes all eight keys in the order of RESPONSE_NAMES, including nulls for absent optional
     * values, so the output order does not depend on the order in which fields were read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.BalanceFields
    ) {
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("amountInUSD")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.amountInUSD)
      writer.name("amountRaw")
      StringAdapter.toJson(writer, customScalarAdapters, value.amountRaw)
      writer.name("amount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("decimals")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.decimals)
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("meta")
      // Uses the same wrapping as fromJson: a null meta is written as JSON null, and otherwise as
      // a nested object produced by Meta.toJson.
      Meta.obj(false).nullable().toJson(writer, customScalarAdapters, value.meta)
      writer.name("price")
      Price.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.price)
    }
  }

  /**
   * Reads the two price strings. Both are optional, so an empty object yields a Price with both
   * properties null.
   */
  object Price : Adapter<com.lanbetor.graphql.fragment.BalanceFields.Price> {
    val RESPONSE_NAMES: List<String> = listOf(
        "lastPrice",
        "priceChangePercent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lanbetor.graphql.fragment.BalanceFields.Price {
      var lastPrice: String? = null
      var priceChangePercent: String? = null
      while (true) {
        val index = reader.selectName(RESPONSE_NAMES)
        when (index) {
          0 -> lastPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceChangePercent = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.lanbetor.graphql.fragment.BalanceFields.Price(
        lastPrice = lastPrice,
        priceChangePercent = priceChangePercent
      )
    }

    /**
     * Emits lastPrice and then priceChangePercent, each possibly as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.BalanceFields.Price
    ) {
      writer.name("lastPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastPrice)
      writer.name("priceChangePercent")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.priceChangePercent)
    }
  }

  /**
   * All ten metadata members are nullable strings, so no key is required and a missing key causes
   * no failure here.
   */
  object Meta : Adapter<com.lanbetor.graphql.fragment.BalanceFields.Meta> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "symbol",
        "icon",
        "iconHexa",
        "cover",
        "primaryColor",
        "primaryColor2",
        "secondaryColor",
        "secondaryColor2",
        "description"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lanbetor.graphql.fragment.BalanceFields.Meta {
      var name: String? = null
      var symbol: String? = null
      var icon: String? = null
      var iconHexa: String? = null
      var cover: String? = null
      var primaryColor: String? = null
      var primaryColor2: String? = null
      var secondaryColor: String? = null
      var secondaryColor2: String? = null
      var description: String? = null
      // Branch numbers 0 to 9 must stay aligned with the ten entries of RESPONSE_NAMES. For
      // example, index 5 stores primaryColor and index 6 stores primaryColor2.
      while (true) {
        val index = reader.selectName(RESPONSE_NAMES)
        when (index) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> symbol = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> iconHexa = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cover = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> primaryColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> primaryColor2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> secondaryColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> secondaryColor2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lanbetor.graphql.fragment.BalanceFields.Meta(
        name = name,
        symbol = symbol,
        icon = icon,
        iconHexa = iconHexa,
        cover = cover,
        primaryColor = primaryColor,
        primaryColor2 = primaryColor2,
        secondaryColor = secondaryColor,
        secondaryColor2 = secondaryColor2,
        description = description
      )
    }

    /**
     * Writes the ten keys in list order, and each null property is written as a JSON null rather
     * than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.BalanceFields.Meta
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("symbol")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.symbol)
      writer.name("icon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("iconHexa")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconHexa)
      writer.name("cover")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cover)
      writer.name("primaryColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColor)
      writer.name("primaryColor2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColor2)
      writer.name("secondaryColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryColor)
      writer.name("secondaryColor2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryColor2)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
