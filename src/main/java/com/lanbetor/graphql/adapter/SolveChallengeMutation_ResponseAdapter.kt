/*
 * Parses the solveChallengeV2 result of SolveChallengeMutation into
 * SolveChallengeMutation.SolveChallengeV2 and writes it back. Data requires the solveChallengeV2
 * object and reads it through obj(), which consumes the surrounding braces. SolveChallengeV2 reads
 * four string fields, all required. Each must appear with a non-null value, or parsing throws
 * after the loop. toJson writes the four keys in a fixed order.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.SolveChallengeMutation

object SolveChallengeMutation_ResponseAdapter {
    object Data : Adapter<SolveChallengeMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SolveChallengeMutation.Data {
            var _solveChallengeV2: SolveChallengeMutation.SolveChallengeV2? = null
            while (true) {
                // 0 is the index of "solveChallengeV2" in RESPONSE_NAMES; when selectName gives
                // anything else, the loop stops.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _solveChallengeV2 = SolveChallengeV2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // !! throws NullPointerException when the key never appeared.
            return SolveChallengeMutation.Data(
                solveChallengeV2 = _solveChallengeV2!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolveChallengeMutation.Data) {
            writer.name("solveChallengeV2")
            SolveChallengeV2.obj().toJson(writer, customScalarAdapters, value.solveChallengeV2)
        }

        val RESPONSE_NAMES = listOf("solveChallengeV2")
    }

    object SolveChallengeV2 : Adapter<SolveChallengeMutation.SolveChallengeV2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SolveChallengeMutation.SolveChallengeV2 {
            var _accessToken: String? = null
            var _expiresAt: String? = null
            var _userId: String? = null
            var _publicKeyId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter does not accept null, so a JSON null in any of these four
                    // fields fails here, while a missing key fails at the !! below.
                    0 -> _accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _expiresAt = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _publicKeyId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response missing, say, userId but carrying the other three keys still throws here,
            // because each of the four is checked with !!.
            return SolveChallengeMutation.SolveChallengeV2(
                accessToken = _accessToken!!,
                expiresAt = _expiresAt!!,
                userId = _userId!!,
                publicKeyId = _publicKeyId!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolveChallengeMutation.SolveChallengeV2) {
            writer.name("accessToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
            writer.name("expiresAt")
            StringAdapter.toJson(writer, customScalarAdapters, value.expiresAt)
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("publicKeyId")
            StringAdapter.toJson(writer, customScalarAdapters, value.publicKeyId)
        }

        /**
         * Indices 0 to 3 in this list are the branch numbers in fromJson, so reordering it
         * requires reordering those branches.
         */
        val RESPONSE_NAMES = listOf("accessToken", "expiresAt", "userId", "publicKeyId")
    }
}
