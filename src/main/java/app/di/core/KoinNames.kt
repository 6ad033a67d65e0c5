// The first commit's names in package app.di.core for Koin's types, so its definition files compile as they stand.
package app.di.core

typealias InstanceContext = org.koin.core.parameter.ParametersHolder
typealias Scope2 = org.koin.core.scope.Scope
