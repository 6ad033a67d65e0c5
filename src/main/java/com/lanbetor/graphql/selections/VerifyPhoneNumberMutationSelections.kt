/*
 * Declares the selection for a mutation that calls verifyPhoneNumber with the variables code and
 * isConfirmed and reads back error, errorCode and success. The child list is declared first
 * because root reads it while the object initializes.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledVariable
import com.lanbetor.graphql.type.AuthErrorCode
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.VerifyPhoneNumberOutput

object VerifyPhoneNumberMutationSelections {
  // Field arguments: name, type, condition, arguments, selections
  private val verifyPhoneNumber: List<CompiledSelection> = listOf(
    CompiledField(
      "error",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "errorCode",
      AuthErrorCode.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "success",
      GraphQLBoolean.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Both arguments are CompiledVariable references, so their values come from the operation's
   * variables at run time rather than from constants. Only success in the result is non-null.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField(
      "verifyPhoneNumber",
      VerifyPhoneNumberOutput.type.notNull(),
      emptyList(),
      // code = $code, isConfirmed = $isConfirmed
      listOf(
        CompiledArgument("code", CompiledVariable("code")),
        CompiledArgument("isConfirmed", CompiledVariable("isConfirmed"))
      ),
      verifyPhoneNumber
    )
  )

  public val __root: List<CompiledSelection>
    get() = root
}
