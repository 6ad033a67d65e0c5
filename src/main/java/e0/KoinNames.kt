// The first commit's scrambled name e0.o_2 for Koin's QualifierKt: o_2.h(name) = named(name).
package e0

import org.koin.core.qualifier.named

object o_2 {
  fun h(name: String) = named(name)
}
