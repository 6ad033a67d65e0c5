/*
 * Describes a GraphQL mutation that sends an encrypted recovery key with a one-time code and reads
 * back the decrypted key. The Apollo client identifies the request through id(), document() and
 * name(), then serializeVariables() writes both string arguments. adapter() parses the reply into
 * Data, whose decryptBackupRecoveryKey field carries the decryptedRecoveryKey string. rootField()
 * joins the Mutation_root type with the generated selection set.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.DecryptRecoveryKeyMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.DecryptRecoveryKeyMutation_VariablesAdapter
import com.lanbetor.graphql.selections.DecryptRecoveryKeyMutationSelections
import com.lanbetor.graphql.type.Mutation_root

@Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER")
public data class DecryptRecoveryKeyMutation(
  public val encryptedRecoveryKey: String,
  public val otp: String,
) : Mutation<DecryptRecoveryKeyMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes encryptedRecoveryKey and otp from this instance as the operation's variables JSON.
    DecryptRecoveryKeyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = DecryptRecoveryKeyMutation_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
    val __type = Mutation_root.type
    return CompiledField.Builder(
      name = "data",
      type = __type
    )
      .selections(selections = DecryptRecoveryKeyMutationSelections.__root)
      .build()
  }

  /**
   * decryptBackupRecoveryKey is nullable, so callers must handle a reply that carries no decrypted
   * key before reading decryptedRecoveryKey.
   */
  public data class Data(
    public val decryptBackupRecoveryKey: DecryptBackupRecoveryKey?,
  ) : Mutation.Data

  public data class DecryptBackupRecoveryKey(
    public val decryptedRecoveryKey: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0252a5d58eaccc571ad938230c7a35a36dceef9feb24b53fbe9f61bb3b9452c7"

    public val OPERATION_DOCUMENT: String
      get() =
          "mutation DecryptRecoveryKey(\$encryptedRecoveryKey: String!, \$otp: String!) { decryptBackupRecoveryKey(encryptedRecoveryKey: \$encryptedRecoveryKey, otp: \$otp) { decryptedRecoveryKey } }"

    /**
     * This name differs from the class name, and it matches the name declared in
     * OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "DecryptRecoveryKey"
  }
}
