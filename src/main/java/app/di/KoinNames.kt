// The first commit's names in package app.di for Koin's types, so its definition files compile as they stand.
package app.di

typealias InstanceContext = org.koin.core.parameter.ParametersHolder
typealias Scope2 = org.koin.core.scope.Scope
