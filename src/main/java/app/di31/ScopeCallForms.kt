// Koin's Scope.get(clazz, qualifier, parameters) in the call form the first commit's definitions use:
// scope.a(parameters, clazz, qualifier) (the first commit's scrambled name for it), its result cast by the caller.
package app.di31

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal fun Scope.a(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): Any? =
  get(clazz, qualifier, parameters)
