// R8 outlines in the generated graphql selections under the first commit's scrambled names
// androidx.fragment.app.e1_2 / d1_2: a field's type from its scalar's companion (the name
// arguments were only for the null checks); d1_2.c is the non-null form.
package androidx.fragment.app

import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString

object e1_2 {
  fun e(companion: GraphQLString.Companion, fieldName: String, nameName: String, typeName: String) =
    GraphQLString.type
}

object d1_2 {
  fun c(companion: GraphQLString.Companion, fieldName: String, nameName: String, typeName: String) =
    GraphQLString.type.notNull()
}
