/*
 * Serializes the five variables of ClaimGrantMutation into the JSON object sent with the
 * operation. Reading them back is refused.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.ClaimGrantMutation
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter

object ClaimGrantMutation_VariablesAdapter : Adapter<ClaimGrantMutation> {
    // Variables are only ever written, never read back
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGrantMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes name/value pairs in a fixed order without opening an object, so the caller must
     * already have begun one. Each name must match a variable declared in the GraphQL operation,
     * because the server binds variables by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimGrantMutation) {
        writer.name("grantId")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.grantId)
        writer.name("root")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.root)
        writer.name("proof")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.proof)
        writer.name("nullifierHash")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.nullifierHash)
        writer.name("network")
        // network goes through the enum adapter with no nullable() wrapper, so a value is
        // required.
        NetworkEnum_ResponseAdapter.toJson(
            writer,
            customScalarAdapters,
            value.network
        )
    }
}
