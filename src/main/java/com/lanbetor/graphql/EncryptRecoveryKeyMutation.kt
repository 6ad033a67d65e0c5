/*
 * Defines a GraphQL mutation that sends one recovery key string and gets back an encrypted key
 * string. When the operation runs, serializeVariables writes the recoveryKey variable through the
 * variables adapter, and the request carries the document text. The response adapter then parses
 * the reply into Data. rootField gives the selection tree under the mutation root type for the
 * same fields.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.EncryptRecoveryKeyMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.EncryptRecoveryKeyMutation_VariablesAdapter
import com.lanbetor.graphql.selections.EncryptRecoveryKeyMutationSelections
import com.lanbetor.graphql.type.Mutation_root

/**
 * recoveryKey is bound to $recoveryKey in the document; as a data class, two instances with the
 * same key compare equal.
 */
data class EncryptRecoveryKeyMutation(
    val recoveryKey: String
) : Mutation<EncryptRecoveryKeyMutation.Data> {

    companion object {
        const val OPERATION_ID: String =
            "6dffd35a2d4224f9fa34ba6a802f73c5b26df9733858ec0e62266a0943950394"
        const val OPERATION_NAME: String = "EncryptRecoveryKey"
        /**
         * The dollar signs are escaped so Kotlin keeps $recoveryKey as literal document text
         * instead of treating it as a string template.
         */
        val OPERATION_DOCUMENT: String =
            "mutation EncryptRecoveryKey(\$recoveryKey: String!) { encryptBackupRecoveryKey(recoveryKey: \$recoveryKey) { encryptedRecoveryKey } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passing this lets the adapter read recoveryKey from the operation itself.
        EncryptRecoveryKeyMutation_VariablesAdapter.toJson(
            writer,
            customScalarAdapters,
            this
        )
    }

    override fun adapter(): Adapter<Data> = EncryptRecoveryKeyMutation_ResponseAdapter.Data.obj(
        false
    )

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data", type = Mutation_root.type
        ).selections(
            EncryptRecoveryKeyMutationSelections.__root
        ).build()
    }

    /**
     * encryptBackupRecoveryKey is nullable, so callers must handle a reply without the object,
     * while encryptedRecoveryKey inside it is non-null.
     */
    data class Data(
        /**
         * Encrypt a Backup Recovery Key
         */
        val encryptBackupRecoveryKey: EncryptBackupRecoveryKey?
    ) : Mutation.Data

    /**
     * Encrypted backup recovery key response
     */
    data class EncryptBackupRecoveryKey(
        val encryptedRecoveryKey: String
    )
}
