package com.lanbetor.graphql.selections

import airdrops.AirdropsModuleFactory

import androidx.fragment.app.d1_2

import app.flow2.FlowHelpers
import app.installations.InstallationsComponent

import com.lanbetor.graphql.type.DecryptBackupRecoveryKeyOutput
import com.lanbetor.graphql.type.GraphQLString

import com.apollographql.apollo3.api.CompiledVariable

import k7.h_2

/** Compiled selections of the decryptBackupRecoveryKey mutation. */
object DecryptRecoveryKeyMutationSelections {
  /**
   * decryptedRecoveryKey is the only field selected, so the decrypted key is all this response
   * carries.
   */
  private val __decryptBackupRecoveryKey: List<b7.f_2> = run {
    val name = "decryptedRecoveryKey"
    val type = d1_2.c(GraphQLString.Companion, name, "name", "type")
    InstallationsComponent.fieldSelections(name, type, emptyList(), emptyList(), emptyList())
  }

  val __root: List<b7.f_2> = run {
    val name = "decryptBackupRecoveryKey"
    val type = DecryptBackupRecoveryKeyOutput.type
    val fieldList = AirdropsModuleFactory.newList()
    // The encrypted key and the otp are always sent together in one call. Both take their values
    // from operation variables.
    val arguments = arrayOf(
        h_2(CompiledVariable("encryptedRecoveryKey")),
        h_2(CompiledVariable("otp"))
    )
    FlowHelpers.objectFieldSelections(
        name,
        type,
        fieldList,
        kotlin.collections.a_2.b(arguments, "arguments", __decryptBackupRecoveryKey, "selections"),
        __decryptBackupRecoveryKey
    )
  }
}
