/*
 * Describes a GraphQL mutation that sends an address and an optional account-restored value, and
 * reads back a challenge with its expiry. Apollo identifies the request through id, document and
 * name, then writes both variables through the variables adapter. It then parses the response into
 * Data, whose requestChallengeV2 is declared non-null. rootField gives the compiled selections
 * under the mutation root type.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.RequestChallengeMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.RequestChallengeMutation_VariablesAdapter
import com.lanbetor.graphql.selections.RequestChallengeMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class RequestChallengeMutation(
	val eoaAddress: String, 
	val accountRestoredAt: Optional<String> = Optional.Absent
	) : Mutation<RequestChallengeMutation.Data> {
	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		// Serializes eoaAddress and accountRestoredAt from this instance. Renaming either one
		// means changing this class, the adapter and the document string together.
		RequestChallengeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	override fun adapter(): Adapter<Data> = RequestChallengeMutation_ResponseAdapter.Data.obj()

	// Compiled root field of the mutation's selection set
	override fun rootField(): CompiledField {
		val type = Mutation_root.type
		val selections = RequestChallengeMutationSelections.__root
		return CompiledField.Builder("data", type).selections(selections).build()
	}

	data class Data(
		val requestChallengeV2: RequestChallengeV2
	) : Mutation.Data {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			if (requestChallengeV2 != other.requestChallengeV2){
				return false
			}

			return true
		}

		override fun hashCode(): Int {
			var result = 0
			result = 31 * result + requestChallengeV2.hashCode()
			return result
		}
	}
	
	data class RequestChallengeV2(
		val challenge: String, 
		val expiresAt: String
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is RequestChallengeV2) return false
			if (challenge != other.challenge || 
			expiresAt != other.expiresAt){
				return false
			}

			return true
		}

		override fun hashCode(): Int {
			var result = 0
			result = 31 * result + challenge.hashCode()
			// Example: challenge "a" and expiresAt "b" give 31 * (31 * 0 + 97) + 98 = 3105.
			// Swapping the two values gives 31 * 98 + 97 = 3135, so field order matters.
			result = 31 * result + expiresAt.hashCode()
			return result
		}
	}
	
	override fun hashCode(): Int {
		var __result: Int = 0
		__result = 31 * __result + eoaAddress.hashCode()
		// Mixes in the Optional wrapper itself rather than its inner string, in the same order as
		// the constructor parameters.
		__result = 31 * __result + accountRestoredAt.hashCode()
		
		return __result
	}

	companion object {
		const val OPERATION_ID: String = "0e3c9c03ffb28beb9715fefa1ee3b4b3b6b364bc0cf6cc7177be3dcc3bf151a4"
		
		/**
		 * The input object is written inline from the two variables, and only challenge and
		 * expiresAt are selected back.
		 */
		val OPERATION_DOCUMENT: String
			get() = "mutation RequestChallenge(\$eoaAddress: String!, \$accountRestoredAt: String) { requestChallengeV2(input: { eoaAddress: \$eoaAddress accountRestoredAt: \$accountRestoredAt } ) { challenge expiresAt } }"

		/**
		 * Differs from the class name but matches the operation name written in
		 * OPERATION_DOCUMENT, and it is what name() reports.
		 */
		const val OPERATION_NAME: String = "RequestChallenge"
	}
}
