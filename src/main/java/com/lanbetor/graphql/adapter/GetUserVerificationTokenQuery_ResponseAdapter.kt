/*
 * Reads and writes the response of GetUserVerificationTokenQuery through two nested adapters: Data
 * handles the top-level startVerification field and hands its object to StartVerification, which
 * reads the token string. Each fromJson loops over field names with selectName against its own
 * RESPONSE_NAMES, keeps the value read for index 0, and builds the model after the loop ends.
 * toJson writes the same fields back in the same order.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.GetUserVerificationTokenQuery

object GetUserVerificationTokenQuery_ResponseAdapter {
    object Data : Adapter<GetUserVerificationTokenQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserVerificationTokenQuery.Data {
            var _startVerification: GetUserVerificationTokenQuery.StartVerification? = null
            while (true) {
                // Any result other than 0 from selectName ends the loop, so only startVerification
                // is ever stored here.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _startVerification = StartVerification.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // startVerification is required: if it never appeared, _startVerification is still
            // null and the !! throws a NullPointerException instead of returning a partial Data.
            return GetUserVerificationTokenQuery.Data(
                startVerification = _startVerification!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserVerificationTokenQuery.Data) {
            writer.name("startVerification")
            StartVerification.obj(false).toJson(writer, customScalarAdapters, value.startVerification)
        }

        /**
         * Index 0 in this list is the branch taken in fromJson, so the list order and the when
         * branches must stay in step.
         */
        val RESPONSE_NAMES: List<String> = listOf("startVerification")
    }

    object StartVerification : Adapter<GetUserVerificationTokenQuery.StartVerification> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserVerificationTokenQuery.StartVerification {
            var _token: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A startVerification object without a token field also fails here through the !!.
            return GetUserVerificationTokenQuery.StartVerification(
                token = _token!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserVerificationTokenQuery.StartVerification) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }

        val RESPONSE_NAMES: List<String> = listOf("token")
    }
}
