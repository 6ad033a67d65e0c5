/*
 * Describes the field tree of the encrypt-recovery-key mutation for the Apollo runtime. Its one
 * root field, encryptBackupRecoveryKey, takes the recoveryKey operation variable and selects a
 * single non-null string from a nullable output object.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object EncryptRecoveryKeyMutationSelections {
    private val encryptBackupRecoveryKey = listOf(
        CompiledField.Builder(
            name = "encryptedRecoveryKey",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * The root output type has no notNull, so the whole result may be null. The argument is a
     * CompiledVariable placeholder that is resolved by name from the operation's variables, so no
     * value is fixed here.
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
