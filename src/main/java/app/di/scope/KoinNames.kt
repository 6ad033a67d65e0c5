// The first commit's names in package app.di.scope for Koin's types, so its definition files compile as they stand.
package app.di.scope

typealias Scope2 = org.koin.core.scope.Scope
