// The first commit's name in package parameter for Koin's ParametersHolder.
package parameter

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
