// The first commit's names in package hh0 for Koin's types, so its definition files compile as they stand.
package hh0

typealias a_2 = org.koin.core.parameter.ParametersHolder
