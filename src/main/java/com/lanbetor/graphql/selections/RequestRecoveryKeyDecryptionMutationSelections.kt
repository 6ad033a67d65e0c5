/*
 * Holds the compiled selection tree for requestBackupRecoveryKeyDecryption. This field takes the
 * encryptedRecoveryKey variable and selects success and phoneNumberLastDigits.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.RequestBackupRecoveryKeyDecryptionOutput

object RequestRecoveryKeyDecryptionMutationSelections {
  private val __requestBackupRecoveryKeyDecryption: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
  ).build(), CompiledField.Builder(
      name = "phoneNumberLastDigits",
      type = GraphQLString.type.notNull()
  ).build())

  /**
   * The root type has no notNull wrapper, so the whole result may be null. When the object is
   * present, both of its child fields are non-null.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "requestBackupRecoveryKeyDecryption",
      type = RequestBackupRecoveryKeyDecryptionOutput.type
  ).arguments(listOf(CompiledArgument.Builder(name="encryptedRecoveryKey",
      value = CompiledVariable("encryptedRecoveryKey")).build()))
      .selections(__requestBackupRecoveryKeyDecryption)
      .build())
  }
