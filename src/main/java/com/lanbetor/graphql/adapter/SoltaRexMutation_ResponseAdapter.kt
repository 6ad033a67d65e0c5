/*
 * Reads and writes the SoltaRexMutation response. Data finds the "soltaRex" field and delegates
 * its contents to SoltaRex through obj(false), which consumes the surrounding braces. SoltaRex
 * then reads "success" with BooleanAdapter. Each fromJson builds its model only after selectName
 * has walked the object's fields, in whatever order they arrive.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.SoltaRexMutation

/**
 * The mutation's whole result is one "soltaRex" object that carries a single required flag.
 */
object SoltaRexMutation_ResponseAdapter {
    object Data : Adapter<SoltaRexMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("soltaRex")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SoltaRexMutation.Data {
            // Null until "soltaRex" is read. A response without it fails at the `!!` below
            // instead of yielding a Data with no result.
            var _soltaRex: SoltaRexMutation.SoltaRex? = null
            while (true) {
                // Index 0 is "soltaRex", and any other index from selectName ends the loop. If the
                // key appears twice, the later object replaces the earlier one.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _soltaRex =
                        SoltaRex.obj(false).fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }
            return SoltaRexMutation.Data(
                soltaRex = _soltaRex!!
            )
        }

        /**
         * Writes only the pair for "soltaRex". The outer braces belong to the caller, while
         * obj(false) writes the inner object's braces around SoltaRex.toJson.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SoltaRexMutation.Data
        ) {
            writer.name("soltaRex")
            SoltaRex.obj(false).toJson(
                writer,
                customScalarAdapters,
                value.soltaRex
            )
        }
    }

    object SoltaRex : Adapter<SoltaRexMutation.SoltaRex> {
        val RESPONSE_NAMES: List<String> = listOf("success")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SoltaRexMutation.SoltaRex {
            // Null until "success" is read. The `!!` when SoltaRex is built turns a missing flag
            // into an exception, so false is never assumed as a default.
            var _success: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _success =
                        BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SoltaRexMutation.SoltaRex(
                success = _success!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SoltaRexMutation.SoltaRex
        ) {
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters,
                value.success)
        }
    }
}
