/*
 * Used when the request is built: turns a SoltaRexMutation instance into the name/value pairs of
 * its GraphQL variables object.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.SoltaRexMutation
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter

/**
 * Writes the six variables of SoltaRexMutation. fromJson always throws, so this adapter works
 * only in the writing direction.
 */
object SoltaRexMutation_VariablesAdapter : Adapter<SoltaRexMutation> {
    // Variables are only ever written, never read back
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SoltaRexMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes into an object the caller has already opened, in a fixed order. The order has no
     * meaning in a JSON object, but every name must match a variable declared in the operation,
     * because GraphQL binds variables by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SoltaRexMutation) {
        writer.name("extNullifier")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.extNullifier)
        writer.name("zkp")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.zkp)
        writer.name("nullifier")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.nullifier)
        writer.name("signal")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.signal)
        writer.name("root")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.root)
        writer.name("network")
        // network is the only variable that uses the enum adapter, and it has no nullable()
        // wrapper, so it must hold a value. The other five are written as plain strings.
        NetworkEnum_ResponseAdapter.toJson(
            writer,
            customScalarAdapters,
            value.network
        )
    }
}
