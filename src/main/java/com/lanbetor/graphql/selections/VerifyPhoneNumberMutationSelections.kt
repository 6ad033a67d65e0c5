package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.type.AuthErrorCode
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.VerifyPhoneNumberOutput
import app.motion.a_2
import k7.h_2
import k7.i_2
import k7.k_2

/**
 * Selections for the verifyPhoneNumber mutation. Both arguments come from the operation variables
 * code and isConfirmed, and the result carries error, errorCode and success.
 */
object VerifyPhoneNumberMutationSelections {
  // Field arguments: name, type, condition, arguments, selections
  private val verifyPhoneNumber: List<CompiledSelection> = listOf(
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
      k_2.b(GraphQLBoolean.type),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Must stay below verifyPhoneNumber. Object properties initialise top to bottom, so moving root
   * above it would capture that list before it is assigned.
   */
  private val root: List<CompiledSelection> = listOf(
    i_2(
      "verifyPhoneNumber",
      k_2.b(VerifyPhoneNumberOutput.type),
      emptyList(),
      // code = $code, isConfirmed = $isConfirmed
      listOf(
        h_2(a_2("code")),
        h_2(a_2("isConfirmed"))
      ),
      verifyPhoneNumber
    )
  )

  /**
   * Returns the same list, built once when the object initialises, on every read.
   */
  public val __root: List<CompiledSelection>
    get() = root
}
