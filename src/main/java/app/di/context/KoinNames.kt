// The first commit's names in package app.di.context for Koin's types, so its definition files compile as they stand.
package app.di.context

typealias InstanceContext = org.koin.core.parameter.ParametersHolder
