/*
 * Writes the two required string variables, challenge then signature, into the request JSON for
 * SolveChallengeMutation. It cannot read them back, and fromJson throws IllegalStateException.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.SolveChallengeMutation

object SolveChallengeMutation_VariablesAdapter : Adapter<SolveChallengeMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolveChallengeMutation) {
        writer.name("challenge")
        // StringAdapter only takes non-null strings, so both keys are always written with a string
        // value.
        StringAdapter.toJson(writer, customScalarAdapters, value.challenge)
        writer.name("signature")
        StringAdapter.toJson(writer, customScalarAdapters, value.signature)
    }
}
