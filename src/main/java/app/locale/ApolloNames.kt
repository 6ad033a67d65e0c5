// The first commit's names for Apollo's CompiledSelection in the generated graphql selections.
package app.locale

typealias f_2 = com.apollographql.apollo3.api.CompiledSelection
typealias CompiledSelection = com.apollographql.apollo3.api.CompiledSelection
