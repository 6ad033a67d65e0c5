/*
 * Holds the compiled selections of the decryptBackupRecoveryKey mutation. It sends the
 * encryptedRecoveryKey and otp operation variables as arguments and reads back one non-null
 * decryptedRecoveryKey string; the output object itself is nullable.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledCondition

import com.lanbetor.graphql.type.DecryptBackupRecoveryKeyOutput
import com.lanbetor.graphql.type.GraphQLString

/** Compiled selections of the decryptBackupRecoveryKey mutation. */
object DecryptRecoveryKeyMutationSelections {
  /**
   * Declared before __root because __root reads this list while the object initialises in
   * declaration order.
   */
  private val __decryptBackupRecoveryKey: List<CompiledSelection> = run {
    val name = "decryptedRecoveryKey"
    val type = GraphQLString.type.notNull()
    listOf(CompiledField.Builder(name, type).build())
  }

  val __root: List<CompiledSelection> = run {
    val name = "decryptBackupRecoveryKey"
    val type = DecryptBackupRecoveryKeyOutput.type
    val fieldList = emptyList<CompiledCondition>()
    // Each argument is bound to the variable of the same name, so renaming a variable in the
    // operation means changing its CompiledVariable here too.
    val arguments = arrayOf(
        CompiledArgument.Builder("encryptedRecoveryKey", CompiledVariable("encryptedRecoveryKey")).build(),
        CompiledArgument.Builder("otp", CompiledVariable("otp")).build()
    )
    listOf(CompiledField(
        name,
        type,
        fieldList,
        arguments.toList(),
        __decryptBackupRecoveryKey
    ))
  }
}
