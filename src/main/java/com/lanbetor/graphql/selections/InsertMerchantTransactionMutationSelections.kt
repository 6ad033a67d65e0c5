/*
 * Describes a mutation that inserts one merchant transaction row and reads back only how many rows
 * the insert affected.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLInt
import com.lanbetor.graphql.type.MerchantTransaction_mutation_response

public object InsertMerchantTransactionMutationSelections {
  /**
   * affected_rows is the only field read back; none of the inserted values are returned.
   */
  private val __insert_merchantTransaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "affected_rows",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * objects is a one-element list, so each execution inserts a single row. Each of the eleven
   * columns is bound to an operation variable of the same name, so a new column here also needs a
   * variable of that name in the operation. The response object is nullable, while affected_rows
   * inside it is non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "insert_merchantTransaction",
      type = MerchantTransaction_mutation_response.type
    ).arguments(listOf(
        CompiledArgument("objects", listOf(
            mapOf(
                  "confirmationCode" to CompiledVariable("confirmationCode"),
                  "type" to CompiledVariable("type"),
                  "amount" to CompiledVariable("amount"),
                  "amountCrypto" to CompiledVariable("amountCrypto"),
                  "currency" to CompiledVariable("currency"),
                  "currencyCrypto" to CompiledVariable("currencyCrypto"),
                  "merchantUserId" to CompiledVariable("merchantUserId"),
                  "userPhone" to CompiledVariable("userPhone"),
                  "userDisplayName" to CompiledVariable("userDisplayName"),
                  "commissionRate" to CompiledVariable("commissionRate"),
                  "transactionId" to CompiledVariable("transactionId")
                ),
          )),
      )).selections(__insert_merchantTransaction).build()
  )
}
