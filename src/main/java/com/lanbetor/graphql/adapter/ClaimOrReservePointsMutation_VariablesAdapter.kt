package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.ClaimOrReservePointsMutation
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * network is the only variable sent for this mutation. fromJson always throws, so the adapter is
 * used for writing only.
 */
object ClaimOrReservePointsMutation_VariablesAdapter : b_2<ClaimOrReservePointsMutation> {
    // Variables are only ever written, never read back
    override fun fromJson(reader: f_2, customScalarAdapters: o_2):
            ClaimOrReservePointsMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Passes network straight to NetworkEnum_ResponseAdapter with no check of its own.
     */
    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: ClaimOrReservePointsMutation) {
        writer.Y("network")
        NetworkEnum_ResponseAdapter.toJson(
            writer,
            customScalarAdapters,
            value.network
        )
    }
}
