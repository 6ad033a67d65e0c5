package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.ClaimGrantMutation
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * Writes grantId, root, proof, nullifierHash and network. fromJson always throws, so this adapter
 * only serves outgoing variables.
 */
object ClaimGrantMutation_VariablesAdapter : b_2<ClaimGrantMutation> {
    // Variables are only ever written, never read back
    override fun fromJson(reader: f_2, customScalarAdapters: o_2):
            ClaimGrantMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * All five are written on every call, and none is skipped conditionally.
     */
    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: ClaimGrantMutation) {
        writer.Y("grantId")
        d_2.a.toJson(writer, customScalarAdapters,
            value.grantId)
        writer.Y("root")
        d_2.a.toJson(writer, customScalarAdapters,
            value.root)
        writer.Y("proof")
        d_2.a.toJson(writer, customScalarAdapters,
            value.proof)
        writer.Y("nullifierHash")
        d_2.a.toJson(writer, customScalarAdapters,
            value.nullifierHash)
        writer.Y("network")
        NetworkEnum_ResponseAdapter.toJson(
            writer,
            customScalarAdapters,
            value.network
        )
    }
}
