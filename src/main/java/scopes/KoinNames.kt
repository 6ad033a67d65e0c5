// The first commit's names in package scopes for Koin's types, so its definition files compile as they stand.
package scopes

typealias Scope2 = org.koin.core.scope.Scope
