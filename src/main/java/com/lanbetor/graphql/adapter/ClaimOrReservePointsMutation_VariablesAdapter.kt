/*
 * Writes network, the only variable of ClaimOrReservePointsMutation, into the variables object.
 * Reading is refused with an exception.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.ClaimOrReservePointsMutation
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter

object ClaimOrReservePointsMutation_VariablesAdapter : Adapter<ClaimOrReservePointsMutation> {
    // Variables are only ever written, never read back
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimOrReservePointsMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * There is no beginObject here, because the caller opens the object, and "network" must match
     * the variable name in the GraphQL operation. The enum adapter has no nullable() wrapper, so a
     * network value is required.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimOrReservePointsMutation) {
        writer.name("network")
        NetworkEnum_ResponseAdapter.toJson(
            writer,
            customScalarAdapters,
            value.network
        )
    }
}
