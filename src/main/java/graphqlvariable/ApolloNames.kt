// The first commit's names in package graphqlvariable for Apollo's API (com.apollographql.apollo3.api), used by
// the generated graphql code, so its lines compile as they stand.
package graphqlvariable

typealias CompiledVariable = com.apollographql.apollo3.api.CompiledVariable
