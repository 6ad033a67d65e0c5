/*
 * Defines a GraphQL mutation that submits an encrypted recovery key. It reads back whether the
 * decryption request succeeded, along with the last digits of a phone number. Apollo gets the
 * document, name and id from it, serializes encryptedRecoveryKey through the variables adapter,
 * and decodes the reply into Data through the response adapter.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.RequestRecoveryKeyDecryptionMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.RequestRecoveryKeyDecryptionMutation_VariablesAdapter
import com.lanbetor.graphql.selections.RequestRecoveryKeyDecryptionMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * encryptedRecoveryKey is a required String, matching String! in the document, and it is the only
 * variable this operation sends.
 */
data class RequestRecoveryKeyDecryptionMutation(
    val encryptedRecoveryKey: String,
) : Mutation<RequestRecoveryKeyDecryptionMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = RequestRecoveryKeyDecryptionMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        RequestRecoveryKeyDecryptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = Mutation_root.type
        )
            .selections(selections = RequestRecoveryKeyDecryptionMutationSelections.__root)
            .build()

    /**
     * requestBackupRecoveryKeyDecryption is nullable, unlike the result field of the phone-number
     * mutation, so callers must handle a reply where it is null.
     */
    data class Data(
        val requestBackupRecoveryKeyDecryption: RequestBackupRecoveryKeyDecryption?
    ) : Mutation.Data

    data class RequestBackupRecoveryKeyDecryption(
        val success: Boolean,
        val phoneNumberLastDigits: String
    )

    companion object {
        const val OPERATION_ID: String = "ddc36cc843b056b71ab1cdd82a1c173b9483ed718f5ba39e9850cb7838bb960c"
        const val OPERATION_NAME: String = "RequestRecoveryKeyDecryption"

        /**
         * The selection set here, success and phoneNumberLastDigits, must match the fields of
         * RequestBackupRecoveryKeyDecryption for the response adapter to fill them.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation RequestRecoveryKeyDecryption(\$encryptedRecoveryKey: String!) { requestBackupRecoveryKeyDecryption(encryptedRecoveryKey: \$encryptedRecoveryKey) { success phoneNumberLastDigits } }"
    }
}
