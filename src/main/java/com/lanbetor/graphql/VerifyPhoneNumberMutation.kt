/*
 * Defines a GraphQL mutation that submits a verification code, plus an optional isConfirmed flag,
 * to verifyPhoneNumber. The reply holds a non-null success flag, an optional error message and an
 * optional AuthErrorCode. serializeVariables passes both inputs to the generated variables
 * adapter. adapter() parses the reply into Data, guided by the selections that rootField attaches
 * to the mutation root type.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.VerifyPhoneNumberMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.VerifyPhoneNumberMutation_VariablesAdapter
import com.lanbetor.graphql.selections.VerifyPhoneNumberMutationSelections
import com.lanbetor.graphql.type.AuthErrorCode
import com.lanbetor.graphql.type.Mutation_root




/**
 * isConfirmed uses Optional so that leaving it unset (Absent, the default) differs from giving a
 * value, including an explicit null; the document declares it as a nullable Boolean, so either
 * form fits.
 */
data class VerifyPhoneNumberMutation(
    val code: String,
    val isConfirmed: Optional<Boolean?> = Optional.Absent,
) : Mutation<VerifyPhoneNumberMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole instance goes to the adapter, which decides how the Absent or Present state of
        // isConfirmed is written.
        VerifyPhoneNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = VerifyPhoneNumberMutation_ResponseAdapter.Data.obj(false)

    // Root field "data" of the mutation root type, carrying the generated selections.
    override fun rootField(): CompiledField {
        val __data = Mutation_root.type

        val __selections = VerifyPhoneNumberMutationSelections.__root
        return CompiledField.Builder("data", __data).selections(__selections).build()
    }

    /**
     * verifyPhoneNumber is non-null, so a reply that lacks it cannot be parsed into Data.
     */
    data class Data(
        val verifyPhoneNumber: VerifyPhoneNumber,
    ) : Mutation.Data {
        override fun toString(): String =
            "Data(verifyPhoneNumber=$verifyPhoneNumber)"
    }

    /**
     * Only success is required; error and errorCode are independently nullable, so any mix of the
     * two, including both null, can arrive with either success value.
     */
    data class VerifyPhoneNumber(
        val error: String?,
        val errorCode: AuthErrorCode?,
        val success: Boolean,
    ) {
        override fun toString(): String =
            "VerifyPhoneNumber(error=$error, errorCode=$errorCode, success=$success)"
    }

    companion object {
        const val OPERATION_NAME: String = "VerifyPhoneNumber"

        const val OPERATION_ID: String = "eb6c05f86f2fe5cd914ab5480dbb6aa68100a9779f63e8fddea2cae10953dd62"

        /**
         * Each ${'$'} yields a literal dollar sign, so $code and $isConfirmed stay GraphQL
         * variables rather than Kotlin templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation VerifyPhoneNumber(${'$'}code: String!, ${'$'}isConfirmed: Boolean) { verifyPhoneNumber(code: ${'$'}code, isConfirmed: ${'$'}isConfirmed) { error errorCode success } }"
    }
}
