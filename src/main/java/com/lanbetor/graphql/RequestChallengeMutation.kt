package com.lanbetor.graphql

import androidx.activity.e_2
import com.lanbetor.graphql.adapter.RequestChallengeMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.RequestChallengeMutation_VariablesAdapter
import com.lanbetor.graphql.selections.RequestChallengeMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import k7.b_2
import k7.c0_2
import k7.d_2
import k7.e0_2
import k7.i_2
import k7.o_2
import k7.y_2
import o7.g_2
import util.ResponseFieldFactory

/**
 * eoaAddress is required. accountRestoredAt is declared as a nullable String in the document and
 * has a default, so callers may leave it out.
 */
data class RequestChallengeMutation(
	val eoaAddress: String, 
	val accountRestoredAt: e0_2<String> = e0_2.a_2.a
	) : y_2<RequestChallengeMutation.Data> {
	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun serializeVariables(writer: g_2, customScalarAdapters: o_2) {
		RequestChallengeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	override fun adapter(): b_2<Data> = d_2.c(RequestChallengeMutation_ResponseAdapter.Data, false)

	// Compiled root field of the mutation's selection set
	fun rootField(): i_2 {
		val type = ResponseFieldFactory.create(Mutation_root.Companion, "data", "name", "type")
		val selections = RequestChallengeMutationSelections.__root
		return e_2.c(selections, "selections", "data", type, emptyList(), emptyList(), selections)
	}

	/**
	 * Unlike PrepareTransaction's result, requestChallengeV2 is non-null here.
	 */
	data class Data(
		val requestChallengeV2: RequestChallengeV2
	) : c0_2.a_2 {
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
			// expiresAt is compared as a raw string, so the same instant written in two formats
			// counts as different.
			if (challenge != other.challenge || 
			expiresAt != other.expiresAt){
				return false
			}

			return true
		}

		override fun hashCode(): Int {
			var result = 0
			result = 31 * result + challenge.hashCode()
			result = 31 * result + expiresAt.hashCode()
			return result
		}
	}
	
	override fun hashCode(): Int {
		var __result: Int = 0
		__result = 31 * __result + eoaAddress.hashCode()
		// accountRestoredAt is part of the hash, matching the data-class equals that also compares
		// it.
		__result = 31 * __result + accountRestoredAt.hashCode()
		
		return __result
	}

	companion object {
		const val OPERATION_ID: String = "0e3c9c03ffb28beb9715fefa1ee3b4b3b6b364bc0cf6cc7177be3dcc3bf151a4"
		
		val OPERATION_DOCUMENT: String
			get() = "mutation RequestChallenge(\$eoaAddress: String!, \$accountRestoredAt: String) { requestChallengeV2(input: { eoaAddress: \$eoaAddress accountRestoredAt: \$accountRestoredAt } ) { challenge expiresAt } }"

		/**
		 * Follows the name in the document, RequestChallenge, not the class name.
		 */
		const val OPERATION_NAME: String = "RequestChallenge"
	}
}
