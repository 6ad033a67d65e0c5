/*
 * Describes one GraphQL mutation that sends an encoded transaction, a token contract, an operation
 * and a network, and reads back a single hash. Apollo calls id, document and name to identify the
 * request, then serializeVariables to write the four constructor values, and then adapter to parse
 * the response into Data, which wraps a nullable PrepareTransaction. rootField supplies the
 * selection tree for the mutation root.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.PrepareTransactionMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.PrepareTransactionMutation_VariablesAdapter
import com.lanbetor.graphql.selections.PrepareTransactionMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.NetworkEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class PrepareTransactionMutation(
	val encodedTransaction: String, 
	val tokenContract: String, 
	val operation: String, 
	val network: NetworkEnum
	) : Mutation<PrepareTransactionMutation.Data> {
	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		// Writes this instance's four properties as the variables object, whose names must match
		// the $-variables declared in OPERATION_DOCUMENT.
		PrepareTransactionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	override fun adapter(): Adapter<Data> = PrepareTransactionMutation_ResponseAdapter.Data.obj()

	// Compiled root field of the mutation's selection set
	override fun rootField(): CompiledField {
		val type = Mutation_root.type
		val selections = PrepareTransactionMutationSelections.__root
		return CompiledField.Builder("data", type).selections(selections).build()
	}

	data class Data(
		val prepareTransaction: PrepareTransaction?
	) : Mutation.Data {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			if (prepareTransaction != other.prepareTransaction){
				return false
			}

			return true
		}

		override fun hashCode(): Int {
			var result = 0
			// A null prepareTransaction adds 0 here, because Kotlin's hashCode on a nullable
			// receiver returns 0 for null.
			result = 31 * result + prepareTransaction.hashCode()
			return result
		}
	}
	
	data class PrepareTransaction(
		val hash: String
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is PrepareTransaction) return false
			if (hash != other.hash){
				return false
			}

			return true
		}

		override fun hashCode(): Int {
			var result = 0
			// Example: hash "a" gives 31 * 0 + 97 = 97.
			result = 31 * result + hash.hashCode()
			return result
		}
	}
	
	/**
	 * Folds the four variables in declaration order, so instances with equal variables get equal
	 * hashes, in line with the data-class equals.
	 */
	override fun hashCode(): Int {
		var __result: Int = 0
		__result = 31 * __result + encodedTransaction.hashCode()
		__result = 31 * __result + tokenContract.hashCode()
		__result = 31 * __result + operation.hashCode()
		__result = 31 * __result + network.hashCode()
		
		return __result
	}

	companion object {
		const val OPERATION_ID: String = "fcfe60c3d529d2fd13d6eadf27a01915f8e6bdfce6e2b98a1ea8a3b98fe928f6"
		
		/**
		 * safeTxGas is fixed at "200000" and value at "0" inside the text, so only data, to,
		 * operation and network come from variables. to is filled from tokenContract, and data is
		 * filled from encodedTransaction.
		 */
		val OPERATION_DOCUMENT: String
			get() = "mutation PrepareTransactionMutation(\$encodedTransaction: String!, \$tokenContract: String!, \$operation: String!, \$network: NetworkEnum!) { prepareTransaction(input: { data: \$encodedTransaction safeTxGas: \"200000\" to: \$tokenContract value: \"0\" operation: \$operation network: \$network } ) { hash } }"

		const val OPERATION_NAME: String = "PrepareTransactionMutation"
	}
}
