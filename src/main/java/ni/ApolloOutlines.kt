// R8 outline in the generated graphql mutations under the first commit's names ni.j_2 /
// ni.BackupDrawerKt: the root field's type from Mutation_root's companion (the name arguments were
// only for the null checks).
package ni

import com.lanbetor.graphql.type.Mutation_root

object j_2 {
  fun a(companion: Mutation_root.Companion, fieldName: String, nameName: String, typeName: String) = Mutation_root.type
}

object BackupDrawerKt {
  fun fieldSet(companion: Mutation_root.Companion, fieldName: String, nameName: String, typeName: String) =
    Mutation_root.type
}
