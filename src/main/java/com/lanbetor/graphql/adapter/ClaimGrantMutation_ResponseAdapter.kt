/*
 * Converts the claimVestingV2 mutation result between JSON and ClaimGrantMutation's model. Data
 * reads the single "claimVestingV2" field and passes it to ClaimVestingV2 through obj(false). That
 * wrapper consumes the object's braces, so ClaimVestingV2 reads only the "transactionId" string
 * inside. Each level requires its one field: if the field is absent, the `!!` throws
 * NullPointerException instead of returning a partial model.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.ClaimGrantMutation

object ClaimGrantMutation_ResponseAdapter {
    object Data : Adapter<ClaimGrantMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("claimVestingV2")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                ClaimGrantMutation.Data {
            var _claimVestingV2: ClaimGrantMutation.ClaimVestingV2? = null
            // The loop runs until selectName gives an index other than 0. A repeated
            // "claimVestingV2" key is read again, and the last one is kept.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _claimVestingV2 =
                        ClaimVestingV2.obj(false).fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }
            return ClaimGrantMutation.Data(
                claimVestingV2 = _claimVestingV2!!
            )
        }

        /**
         * Writes only the name and the value. The caller supplies the braces of the surrounding
         * object, while obj(false) supplies those of the nested object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ClaimGrantMutation.Data
        ) {
            writer.name("claimVestingV2")
            ClaimVestingV2.obj(false).toJson(
                writer,
                customScalarAdapters,
                value.claimVestingV2
            )
        }
    }

    object ClaimVestingV2 : Adapter<ClaimGrantMutation.ClaimVestingV2> {
        val RESPONSE_NAMES: List<String> = listOf("transactionId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                ClaimGrantMutation.ClaimVestingV2 {
            // Null means the field has not been seen yet. The loop below ends on the first index
            // other than 0.
            var _transactionId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _transactionId =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ClaimGrantMutation.ClaimVestingV2(
                transactionId = _transactionId!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ClaimGrantMutation.ClaimVestingV2
        ) {
            writer.name("transactionId")
            StringAdapter.toJson(writer, customScalarAdapters,
                value.transactionId)
        }
    }
}
