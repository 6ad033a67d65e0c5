// The first commit's names in package instance for Koin's types, so its definition files compile as they stand.
package instance

typealias InstanceContext = org.koin.core.parameter.ParametersHolder
