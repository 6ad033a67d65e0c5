// The first commit's scrambled name for Apollo's CompiledSelection in the generated graphql selections.
package b7

typealias f_2 = com.apollographql.apollo3.api.CompiledSelection
