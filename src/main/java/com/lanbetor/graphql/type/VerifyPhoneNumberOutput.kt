/*
 * Holds the Apollo ObjectType descriptor for the schema type VerifyPhoneNumberOutput.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class VerifyPhoneNumberOutput {
  companion object {
    val type: ObjectType = ObjectType("VerifyPhoneNumberOutput", emptyList(), emptyList(), emptyList())
  }
}
