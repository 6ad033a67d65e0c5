package com.lanbetor.graphql.selections

import app.locale.f_2
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledVariable
import com.lanbetor.graphql.type.AuthErrorCode
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.VerifyPhoneNumberOutput
import k7.i_2

/**
 * Selections for the verifyPhoneNumber mutation. Both arguments come from the operation variables
 * code and isConfirmed, and the result carries error, errorCode and success.
 */
object VerifyPhoneNumberMutationSelections {
  // Field arguments: name, type, condition, arguments, selections
  private val verifyPhoneNumber: List<f_2> = listOf(
    i_2(
      "error",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "errorCode",
      AuthErrorCode.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "success",
      GraphQLBoolean.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Must stay below verifyPhoneNumber. Object properties initialise top to bottom, so moving root
   * above it would capture that list before it is assigned.
   */
  private val root: List<f_2> = listOf(
    i_2(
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

  /**
   * Returns the same list, built once when the object initialises, on every read.
   */
  public val __root: List<f_2>
    get() = root
}
