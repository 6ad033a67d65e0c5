/*
 * Input-less use case that yields a signed message, the text that was signed and a timestamp;
 * EMPTY leaves all three blank.
 */
package app.wallet2

import usecase.ResultUseCase as UseCase

interface SignMessageUseCase : UseCase<SignMessageUseCase.Response> {
    data class Response(val signedMessage: String, val messageToSign:String, val timestamp:String) {
        companion object {
            val EMPTY = Response("", "", "")
        }
    }
}
