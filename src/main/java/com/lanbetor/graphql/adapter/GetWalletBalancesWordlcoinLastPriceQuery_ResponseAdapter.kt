/*
 * Parses and writes the getWalletBalances response as a chain of four adapters: Data, then
 * GetWalletBalances, then TokenBalance, then Price, each reading one field and passing the nested
 * object to the next. Every level is optional. A missing or null value stays null and is passed
 * into the model rather than rejected. tokenBalances is a nullable list whose elements may
 * themselves be null, so a price can be absent at three points: the list, an element or the price
 * object. lastPrice itself is a nullable string. toJson mirrors fromJson field by field with the
 * same adapter chains.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.GetWalletBalancesWordlcoinLastPriceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object GetWalletBalancesWordlcoinLastPriceQuery_ResponseAdapter {
    object Data : Adapter<GetWalletBalancesWordlcoinLastPriceQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWalletBalancesWordlcoinLastPriceQuery.Data {
            var _getWalletBalances: GetWalletBalancesWordlcoinLastPriceQuery.GetWalletBalances? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null here yield a null getWalletBalances. If the
                    // field is absent, _getWalletBalances also stays null, so Data is built either
                    // way and never throws for this field.
                    0 -> _getWalletBalances = GetWalletBalances.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetWalletBalancesWordlcoinLastPriceQuery.Data(
                getWalletBalances = _getWalletBalances
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWalletBalancesWordlcoinLastPriceQuery.Data) {
            writer.name("getWalletBalances")
            GetWalletBalances.obj(false).nullable().toJson(writer, customScalarAdapters, value.getWalletBalances)
        }

        val RESPONSE_NAMES: List<String> = listOf("getWalletBalances")
    }

    object GetWalletBalances : Adapter<GetWalletBalancesWordlcoinLastPriceQuery.GetWalletBalances> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWalletBalancesWordlcoinLastPriceQuery.GetWalletBalances {
            var _tokenBalances: List<GetWalletBalancesWordlcoinLastPriceQuery.TokenBalance?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The adapters compose from the inside out: obj reads one TokenBalance object,
                    // the first nullable() allows null elements, list() reads the array, and the
                    // outer nullable() allows the whole array to be null. For example, [{"price":
                    // null}, null] gives a two-element list whose first entry has price = null and
                    // whose second entry is null.
                    0 -> _tokenBalances = TokenBalance.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetWalletBalancesWordlcoinLastPriceQuery.GetWalletBalances(
                tokenBalances = _tokenBalances
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWalletBalancesWordlcoinLastPriceQuery.GetWalletBalances) {
            writer.name("tokenBalances")
            // Writing uses the same chain as reading, so null elements and a null list are written
            // back as JSON null and the output keeps the shape that was parsed.
            TokenBalance.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.tokenBalances)
        }

        val RESPONSE_NAMES: List<String> = listOf("tokenBalances")
    }

    object TokenBalance : Adapter<GetWalletBalancesWordlcoinLastPriceQuery.TokenBalance> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWalletBalancesWordlcoinLastPriceQuery.TokenBalance {
            var _price: GetWalletBalancesWordlcoinLastPriceQuery.Price? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _price = Price.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no !! here: a TokenBalance whose price is missing or null is built with
            // price = null.
            return GetWalletBalancesWordlcoinLastPriceQuery.TokenBalance(
                price = _price
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWalletBalancesWordlcoinLastPriceQuery.TokenBalance) {
            writer.name("price")
            Price.obj(false).nullable().toJson(writer, customScalarAdapters, value.price)
        }

        val RESPONSE_NAMES: List<String> = listOf("price")
    }

    object Price : Adapter<GetWalletBalancesWordlcoinLastPriceQuery.Price> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWalletBalancesWordlcoinLastPriceQuery.Price {
            var _lastPrice: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // lastPrice is kept as a String, not parsed as a number. A JSON null gives
                    // null, and so does a missing field, because _lastPrice starts as null.
                    0 -> _lastPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetWalletBalancesWordlcoinLastPriceQuery.Price(
                lastPrice = _lastPrice
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWalletBalancesWordlcoinLastPriceQuery.Price) {
            writer.name("lastPrice")
            // The value is written through the nullable adapter, so a null lastPrice is written as
            // JSON null rather than being left out.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastPrice)
        }

        val RESPONSE_NAMES: List<String> = listOf("lastPrice")
    }
}
