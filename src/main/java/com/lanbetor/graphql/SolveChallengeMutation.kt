package com.lanbetor.graphql

import androidx.activity.e_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.SolveChallengeMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.SolveChallengeMutation_VariablesAdapter
import com.lanbetor.graphql.selections.SolveChallengeMutationSelections
import com.lanbetor.graphql.type.Mutation_root

import k7.b_2
import k7.c0_2
import k7.d_2
import k7.i_2
import k7.o_2
import k7.y_2

import ni.j_2

import o7.g_2

/**
 * Both challenge and signature are declared String! in the document, so neither may be null.
 */
data class SolveChallengeMutation(val challenge: String, val signature: String) :
    Mutation<SolveChallengeMutation.Data> {

    data class Data(val solveChallengeV2: SolveChallengeV2) : Mutation.Data

    data class SolveChallengeV2(
        val accessToken: String,
        /** The expiration date of the access token  */
        val expiresAt: String,
        val userId: String,
        val publicKeyId: String
    )

    companion object {
        /**
         * id() returns this value, so it must be changed whenever OPERATION_DOCUMENT changes.
         */
        const val OPERATION_ID = "5ee0aa68f3f9e24f7510701ae442bbcc37fbd88dddad2e8991eb8afcb6c86eaf"

        /**
         * The variable names in this text must match those written by serializeVariables, and its
         * selected fields must match the four properties of SolveChallengeV2; change them
         * together.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation SolveChallenge(\$challenge: String!, \$signature: String!) { solveChallengeV2(input: { challenge: \$challenge signature: \$signature } ) { accessToken expiresAt userId publicKeyId } }"

        const val OPERATION_NAME: String = "SolveChallenge"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: g_2, customScalarAdapters: o_2) {
        SolveChallengeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): b_2<Data> = d_2.c( SolveChallengeMutation_ResponseAdapter.Data, false )

    override fun rootField(): CompiledField {
        val type = j_2.a(Mutation_root.Companion, "data", "name", "type")
        val selections = SolveChallengeMutationSelections.__root
        return e_2.c(
            selections,
            "selections",
            "data",
            type,
            emptyList(),
            emptyList(),
            selections
        )
    }
}
