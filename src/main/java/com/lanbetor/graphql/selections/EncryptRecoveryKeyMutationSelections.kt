package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.GraphQLString
import graphqlapi.CompiledArgument
import graphqlapi.CompiledField
import graphqlapi.notNull
import com.apollographql.apollo3.api.CompiledSelection
import graphqlvariable.CompiledVariable

object EncryptRecoveryKeyMutationSelections {
    /**
     * encryptedRecoveryKey is non-null, but the enclosing encryptBackupRecoveryKey field is
     * nullable, so the whole result object may still be absent.
     */
    private val encryptBackupRecoveryKey = listOf(
        CompiledField.Builder(
            name = "encryptedRecoveryKey",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * recoveryKey is bound from the operation variable of the same name.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "encryptBackupRecoveryKey",
            type = com.lanbetor.graphql.type.EncryptBackupRecoveryKeyOutput.type
        ).arguments(listOf(CompiledArgument.Builder(name = "recoveryKey", value = CompiledVariable("recoveryKey")).build()))
            .selections(encryptBackupRecoveryKey)
            .build()
    )
}
