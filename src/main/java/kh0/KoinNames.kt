// The first commit's names in package kh0 for Koin's types, so its definition files compile as they stand.
package kh0

typealias d_2 = org.koin.core.scope.Scope
