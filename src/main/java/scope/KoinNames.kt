// The first commit's name in package scope for Koin's Scope.
package scope

typealias Scope = org.koin.core.scope.Scope
