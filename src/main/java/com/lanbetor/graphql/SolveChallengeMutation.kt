/*
 * Defines a GraphQL mutation that sends a challenge string and its signature and gets back an
 * access token with its expiry, a user id and a public key id. Apollo identifies the operation
 * through id(), document() and name(). It writes the two constructor values as JSON variables
 * through serializeVariables and parses the reply into Data with adapter().
 */
package com.lanbetor.graphql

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
        const val OPERATION_ID = "5ee0aa68f3f9e24f7510701ae442bbcc37fbd88dddad2e8991eb8afcb6c86eaf"

        val OPERATION_DOCUMENT: String
            get() = "mutation SolveChallenge(\$challenge: String!, \$signature: String!) { solveChallengeV2(input: { challenge: \$challenge signature: \$signature } ) { accessToken expiresAt userId publicKeyId } }"

        const val OPERATION_NAME: String = "SolveChallenge"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes this instance's challenge and signature as the operation's variables.
        SolveChallengeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SolveChallengeMutation_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField {
        val type = Mutation_root.type
        val selections = SolveChallengeMutationSelections.__root
        // The root field is named "data", with no conditions or arguments, and its selections come
        // from the selection set.
        return CompiledField.Builder("data", type).condition(emptyList()).arguments(emptyList()).selections(selections).build()
    }
}
