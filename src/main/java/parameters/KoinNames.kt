// The first commit's names in package parameters for Koin's types, so its definition files compile as they stand.
package parameters

typealias InstanceContext = org.koin.core.parameter.ParametersHolder
