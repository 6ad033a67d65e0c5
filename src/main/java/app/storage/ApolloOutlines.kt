// R8 outlines in the generated graphql operations under the first commit's names app.storage.g_2 /
// LegacyHelpers: the root field's type from the root type's companion, a fragment's possible types
// (the name arguments were only for the null checks).
package app.storage

import com.lanbetor.graphql.type.Query_root

object g_2 {
  fun d(companion: Query_root.Companion, fieldName: String, nameName: String, typeName: String) = Query_root.type

  fun c(typeCondition: String, possibleType: String, typeConditionName: String, possibleTypesName: String) =
    listOf(possibleType)
}

object LegacyHelpers {
  fun getQueryType(companion: Query_root.Companion, fieldName: String, nameName: String, typeName: String) =
    Query_root.type

  fun fieldType(companion: Query_root.Companion, fieldName: String, nameName: String, typeName: String) =
    Query_root.type

  fun queryRootType(companion: Query_root.Companion, fieldName: String, nameName: String, typeName: String) =
    Query_root.type

  fun possibleTypes(possibleType: String, typeCondition: String, typeConditionName: String, possibleTypesName: String) =
    listOf(possibleType)
}
