/*
 * Maps the ClaimOrReservePointsMutation result between JSON and its model; the response field is
 * named "claimVestingV2". Data reads that field and hands it to ClaimVestingV2 through obj(false),
 * which handles the object's braces, so the inner adapter deals only with "transactionId". Both
 * levels treat their one field as required and throw at `!!` when it is missing.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.ClaimOrReservePointsMutation

object ClaimOrReservePointsMutation_ResponseAdapter {
    object Data : Adapter<ClaimOrReservePointsMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("claimVestingV2")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                ClaimOrReservePointsMutation.Data {
            var _claimVestingV2: ClaimOrReservePointsMutation.ClaimVestingV2? = null
            while (true) {
                // selectName gives 0 for "claimVestingV2", and any other index, including the end
                // of the object, breaks the loop. A duplicated key overwrites the earlier value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _claimVestingV2 =
                        ClaimVestingV2.obj(false).fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }
            return ClaimOrReservePointsMutation.Data(
                claimVestingV2 = _claimVestingV2!!
            )
        }

        /**
         * Uses the same obj(false) wrapper as fromJson, so the nested object's braces are written
         * here. The outer braces are left to the caller.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ClaimOrReservePointsMutation.Data
        ) {
            writer.name("claimVestingV2")
            ClaimVestingV2.obj(false).toJson(
                writer,
                customScalarAdapters,
                value.claimVestingV2
            )
        }
    }

    object ClaimVestingV2 : Adapter<ClaimOrReservePointsMutation.ClaimVestingV2> {
        val RESPONSE_NAMES: List<String> = listOf("transactionId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                ClaimOrReservePointsMutation.ClaimVestingV2 {
            var _transactionId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is the non-null variant, so the field is expected to be a JSON
                    // string. If the field is absent, the `!!` catches it when the result is
                    // built.
                    0 -> _transactionId =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ClaimOrReservePointsMutation.ClaimVestingV2(
                transactionId = _transactionId!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ClaimOrReservePointsMutation.ClaimVestingV2
        ) {
            writer.name("transactionId")
            StringAdapter.toJson(writer, customScalarAdapters,
                value.transactionId)
        }
    }
}
