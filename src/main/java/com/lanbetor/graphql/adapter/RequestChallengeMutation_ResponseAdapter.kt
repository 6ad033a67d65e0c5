/*
 * Converts the requestChallengeV2 mutation response to and from RequestChallengeMutation.Data.
 * Data reads the top-level field and passes its nested object, through obj(), to
 * RequestChallengeV2, which reads challenge and expiresAt as strings. Unlike a nullable field,
 * requestChallengeV2 and both its members are required, so a missing one makes parsing fail.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.RequestChallengeMutation

@Suppress("UNCHECKED_CAST")
object RequestChallengeMutation_ResponseAdapter {
  object Data : Adapter<RequestChallengeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("requestChallengeV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestChallengeMutation.Data {
      // An absent key leaves this null, and the !! below then throws a NullPointerException.
      var requestChallengeV2: RequestChallengeMutation.RequestChallengeV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> requestChallengeV2 = RequestChallengeV2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RequestChallengeMutation.Data(
        requestChallengeV2 = requestChallengeV2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestChallengeMutation.Data
    ) {
      val objectAdapter = RequestChallengeV2.obj()
      writer.name("requestChallengeV2")
      objectAdapter.toJson(writer, customScalarAdapters, value.requestChallengeV2)
    }
  }

  object RequestChallengeV2 : Adapter<RequestChallengeMutation.RequestChallengeV2> {
    val RESPONSE_NAMES: List<String> = listOf("challenge", "expiresAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestChallengeMutation.RequestChallengeV2 {
      var challenge: String? = null
      var expiresAt: String? = null
      while (true) {
        // Keys may arrive in any order: selectName returns 0 for challenge and 1 for expiresAt,
        // matching their positions in RESPONSE_NAMES, so {"expiresAt":"t","challenge":"c"} still
        // fills both.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> challenge = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiresAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both !! checks must pass, so a response with challenge but no expiresAt throws here.
      return RequestChallengeMutation.RequestChallengeV2(
        challenge = challenge!!,
        expiresAt = expiresAt!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestChallengeMutation.RequestChallengeV2
    ) {
      // Fields are written in RESPONSE_NAMES order, while the enclosing object is opened by the
      // obj() wrapper or by the caller.
      writer.name("challenge")
      StringAdapter.toJson(writer, customScalarAdapters, value.challenge)
      writer.name("expiresAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.expiresAt)
    }
  }
}
