/*
 * Converts a token statistics fragment and its four nested objects to and from JSON, using one
 * Apollo Kotlin adapter object per model type. The outer adapter reads field names one at a time
 * and hands each value to a nested adapter or to StringAdapter. It holds the results in local
 * nullable variables and builds the model only after the loop ends. toJson writes the same fields
 * back in a fixed order. Nested adapters are reached through obj, which supplies the surrounding
 * JSON object, and history also goes through list and nullable. Every field except history must be
 * present, and every leaf value stays a string.
 */
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Each adapter here holds only its RESPONSE_NAMES list and no per-call state, so the outer adapter
 * can reuse the nested ones on every call.
 */
object TokenStatsFieldsImpl_ResponseAdapter {

    /**
     * @see com.lanbetor.graphql.fragment.TokenStatsFields
     */
    object TokenStatsFields : Adapter<com.lanbetor.graphql.fragment.TokenStatsFields> {

        /**
         * Expects the reader to be inside an object whose braces the caller handles, as the obj
         * wrapper does. Fields may arrive in any order because each one is matched by name, not
         * position. A repeated name overwrites the earlier value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.TokenStatsFields {
            // Each local starts as null so the code can tell after the loop whether its field was
            // seen. Only history is allowed to stay null.
            var _history: List<com.lanbetor.graphql.fragment.TokenStatsFields.History>? = null
            var _volume: com.lanbetor.graphql.fragment.TokenStatsFields.Volume? = null
            var _marketCap: com.lanbetor.graphql.fragment.TokenStatsFields.MarketCap? = null
            var _circulatingSupply: String? = null
            var _currentPrice: com.lanbetor.graphql.fragment.TokenStatsFields.CurrentPrice? = null

            while (true) {
                // The branch numbers are positions in RESPONSE_NAMES, so reordering that list
                // without reordering these branches would store values into the wrong fields. Any
                // other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Reads a nullable list of History objects. A JSON null gives null, and
                    // [{"priceInUsd":"1.5","timestamp":"t"}] gives a one-element list built by
                    // History.fromJson.
                    0 -> _history = com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter.History.obj(false).list().nullable()
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )

                    1 -> _volume = com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter.Volume.obj(false).fromJson(reader, customScalarAdapters)

                    2 -> _marketCap = com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter.MarketCap.obj(false).fromJson(reader, customScalarAdapters)

                    // circulatingSupply stays a string, so no numeric parsing or rounding happens
                    // here.
                    3 -> _circulatingSupply = StringAdapter.fromJson(reader, customScalarAdapters)

                    4 -> _currentPrice = com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter.CurrentPrice.obj(false).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Each !! throws NullPointerException when its field never arrived. For example, a
            // response with history and volume but no marketCap fails here instead of producing a
            // partial model.
            return com.lanbetor.graphql.fragment.TokenStatsFields(
                history = _history,
                volume = _volume!!,
                marketCap = _marketCap!!,
                circulatingSupply = _circulatingSupply!!,
                currentPrice = _currentPrice!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.lanbetor.graphql.fragment.TokenStatsFields
        ) {
            // Writes names without opening an object, so the caller must already have begun one.
            // The output order is fixed here and does not depend on the order the fields were read
            // in.
            writer.name("history")
            // A null history is written as an explicit JSON null rather than skipped, so the key
            // is always present in the output.
            com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter.History.obj(false).list().nullable().toJson(
                writer,
                customScalarAdapters,
                value.history
            )
            writer.name("volume")
            com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter.Volume.obj(false).toJson(writer, customScalarAdapters, value.volume)
            writer.name("marketCap")
            com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter.MarketCap.obj(false).toJson(
                writer,
                customScalarAdapters,
                value.marketCap
            )
            writer.name("circulatingSupply")
            StringAdapter.toJson(writer, customScalarAdapters, value.circulatingSupply)
            writer.name("currentPrice")
            com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter.CurrentPrice.obj(false).toJson(
                writer,
                customScalarAdapters,
                value.currentPrice
            )
        }

        /**
         * fromJson relies on this order, because selectName returns indices into this list and the
         * when branches decode them.
         */
        val RESPONSE_NAMES = listOf<String>(
            "history",
            "volume",
            "marketCap",
            "circulatingSupply",
            "currentPrice"
        )
    }

    /**
     * @see com.lanbetor.graphql.fragment.TokenStatsFields.History
     */
    object History : Adapter<com.lanbetor.graphql.fragment.TokenStatsFields.History> {

        /**
         * Follows the same loop as the outer adapter with two required string fields. If either
         * one is missing, the !! below throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.TokenStatsFields.History {
            var _priceInUsd: String? = null
            var _timestamp: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _priceInUsd = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    1 -> _timestamp = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break
                }
            }

            // For example, {"timestamp":"t"} on its own leaves _priceInUsd null, and the call
            // fails here.
            return com.lanbetor.graphql.fragment.TokenStatsFields.History(
                priceInUsd = _priceInUsd!!,
                timestamp = _timestamp!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.lanbetor.graphql.fragment.TokenStatsFields.History
        ) {
            // Writes priceInUsd before timestamp, the same order as RESPONSE_NAMES, so reading
            // this output back takes branch 0 and then branch 1.
            writer.name("priceInUsd")
            StringAdapter.toJson(writer, customScalarAdapters, value.priceInUsd)
            writer.name("timestamp")
            StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)
        }

        val RESPONSE_NAMES = listOf<String>(
            "priceInUsd",
            "timestamp"
        )
    }

    /**
     * @see com.lanbetor.graphql.fragment.TokenStatsFields.Volume
     */
    object Volume : Adapter<com.lanbetor.graphql.fragment.TokenStatsFields.Volume> {

        /**
         * Both percentage and value are required strings, and each is matched by name in either
         * order.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.TokenStatsFields.Volume {
            var _percentage: String? = null
            var _value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _percentage = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    1 -> _value = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break
                }
            }

            // A missing percentage or value throws here; no default is substituted.
            return com.lanbetor.graphql.fragment.TokenStatsFields.Volume(
                percentage = _percentage!!,
                value = _value!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.lanbetor.graphql.fragment.TokenStatsFields.Volume
        ) {
            writer.name("percentage")
            StringAdapter.toJson(writer, customScalarAdapters, value.percentage)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Index 0 is percentage here, whereas MarketCap lists value first. Each adapter's branches
         * follow its own list, so the two cannot be swapped or merged by index.
         */
        val RESPONSE_NAMES = listOf<String>(
            "percentage",
            "value"
        )
    }

    /**
     * @see com.lanbetor.graphql.fragment.TokenStatsFields.MarketCap
     */
    object MarketCap : Adapter<com.lanbetor.graphql.fragment.TokenStatsFields.MarketCap> {

        /**
         * The locals are declared value first to match this adapter's RESPONSE_NAMES, where branch
         * 0 means value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.TokenStatsFields.MarketCap {
            var _value: String? = null
            var _percentage: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _value = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    1 -> _percentage = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break
                }
            }

            // Both fields are required, and absence of either surfaces as a NullPointerException
            // from !!.
            return com.lanbetor.graphql.fragment.TokenStatsFields.MarketCap(
                value = _value!!,
                percentage = _percentage!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.lanbetor.graphql.fragment.TokenStatsFields.MarketCap
        ) {
            // Writes value before percentage, which is the reverse of Volume's output order for
            // the same two names.
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("percentage")
            StringAdapter.toJson(writer, customScalarAdapters, value.percentage)
        }

        /**
         * Changing this order requires changing the branch numbers in MarketCap.fromJson.
         */
        val RESPONSE_NAMES = listOf<String>(
            "value",
            "percentage"
        )
    }

    /**
     * @see com.lanbetor.graphql.fragment.TokenStatsFields.CurrentPrice
     */
    object CurrentPrice : Adapter<com.lanbetor.graphql.fragment.TokenStatsFields.CurrentPrice> {

        /**
         * Uses the name percentChange rather than percentage, so JSON carrying a percentage key
         * here is not matched to either field, and the !! for percentChange then throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.TokenStatsFields.CurrentPrice {
            var _percentChange: String? = null
            var _value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _percentChange = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    1 -> _value = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break
                }
            }

            // Both fields must have been read; otherwise construction throws before any model is
            // returned.
            return com.lanbetor.graphql.fragment.TokenStatsFields.CurrentPrice(
                percentChange = _percentChange!!,
                value = _value!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.lanbetor.graphql.fragment.TokenStatsFields.CurrentPrice
        ) {
            // Writes percentChange first, matching index 0 in RESPONSE_NAMES.
            writer.name("percentChange")
            StringAdapter.toJson(writer, customScalarAdapters, value.percentChange)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Position 0 is percentChange and position 1 is value, matching the branches in
         * CurrentPrice.fromJson.
         */
        val RESPONSE_NAMES = listOf<String>(
            "percentChange",
            "value"
        )
    }
}
