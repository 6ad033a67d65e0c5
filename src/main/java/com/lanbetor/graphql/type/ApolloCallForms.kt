// Gives Apollo's builders the call form the generated code uses.
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

fun ObjectType(
  name: String,
  keyFields: List<String>,
  implements: List<InterfaceType>,
  embeddedFields: List<String>,
): ObjectType = ObjectType.Builder(name).keyFields(keyFields).interfaces(implements).embeddedFields(embeddedFields).build()
