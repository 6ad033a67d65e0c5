/*
 * Reads the signUp result of SignUpMutation into SignUpMutation.SignUp and writes it back to JSON.
 * Data requires the signUp object and passes it to SignUp through obj(), which handles the
 * object's braces. SignUp.fromJson collects nine fields in locals as selectName reports their
 * keys, in whatever order the server sends them. Only success must be present; every other field
 * may be missing or null and is then left null. toJson writes all nine keys in the RESPONSE_NAMES
 * order, including explicit nulls.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.SignUpMutation
import com.lanbetor.graphql.type.AuthErrorCode
import com.lanbetor.graphql.type.adapter.AuthErrorCode_ResponseAdapter

object SignUpMutation_ResponseAdapter {
    object Data : Adapter<SignUpMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpMutation.Data {
            var _signUp: SignUpMutation.SignUp? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // signUp has no nullable() wrapper, and with the !! below, a reply without
                    // signUp makes parsing throw.
                    0 -> _signUp = SignUp.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SignUpMutation.Data(
                signUp = _signUp!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignUpMutation.Data) {
            writer.name("signUp")
            SignUp.obj().toJson(writer, customScalarAdapters, value.signUp)
        }

        val RESPONSE_NAMES = listOf("signUp")
    }

    object SignUp : Adapter<SignUpMutation.SignUp> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpMutation.SignUp {
            var _id: String? = null
            var _success: Boolean? = null
            var _accessToken: String? = null
            var _verifiedAt: String? = null
            var _error: String? = null
            var _errorCode: AuthErrorCode? = null
            var _expiresAt: String? = null
            var _currentExperimentVariant: String? = null
            var _publicKeyId: String? = null
            while (true) {
                // Each branch index is the key's position in RESPONSE_NAMES. For the key
                // "expiresAt", selectName returns 6 and the value lands in _expiresAt, so
                // inserting a name in the list means renumbering every branch after it.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // success is the one field read with a non-null adapter, so a JSON null here
                    // throws rather than being stored.
                    1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _accessToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _verifiedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _error = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // AuthErrorCode_ResponseAdapter decodes errorCode into AuthErrorCode, and
                    // nullable() passes a JSON null through as null.
                    5 -> _errorCode =
                        AuthErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> _expiresAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _currentExperimentVariant = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _publicKeyId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only success carries !!, so a reply lacking it throws NullPointerException while the
            // other eight fields simply stay null.
            return SignUpMutation.SignUp(
                id = _id,
                success = _success!!,
                accessToken = _accessToken,
                verifiedAt = _verifiedAt,
                error = _error,
                errorCode = _errorCode,
                expiresAt = _expiresAt,
                currentExperimentVariant = _currentExperimentVariant,
                publicKeyId = _publicKeyId
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignUpMutation.SignUp) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("accessToken")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
            writer.name("verifiedAt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.verifiedAt)
            writer.name("error")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.error)
            writer.name("errorCode")
            // The same nullable enum adapter used for reading writes errorCode, so a null
            // errorCode becomes a JSON null.
            AuthErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("expiresAt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.expiresAt)
            writer.name("currentExperimentVariant")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentExperimentVariant)
            writer.name("publicKeyId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicKeyId)
        }

        /**
         * The index of each name here is what fromJson's when branches test, so this order and
         * those branches must change together.
         */
        val RESPONSE_NAMES = listOf(
            "id",
            "success",
            "accessToken",
            "verifiedAt",
            "error",
            "errorCode",
            "expiresAt",
            "currentExperimentVariant",
            "publicKeyId"
        )
    }
}
