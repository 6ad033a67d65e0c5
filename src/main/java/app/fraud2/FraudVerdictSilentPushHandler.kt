/*
 * Turns a silent push message into a fraud verdict and emits it. canHandle decodes two JSON
 * strings from the message data through parsePushData. It accepts only a fraudverdict notification
 * type with a non-empty fraud id and verdict. handleMessage repeats that check, parses again, maps
 * the verdict text to a FraudVerdictType and passes the result to emitFraudVerdict.
 */
package app.fraud2

import androidx.biometric.n0_2
import app.fraudemitter.EmitFraudVerdict
import app.fraudverdict.FraudVerdict
import app.fraudverdict.FraudVerdictType
import app.logging2.LogTag
import app.logging2.Logger2
import com.lanbetor.data.fraudEngine.silentPushHandler.FraudVerdictPushData
import com.lanbetor.data.fraudEngine.silentPushHandler.PushDataFormat
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class FraudVerdictSilentPushHandler(
    private val emitFraudVerdict: EmitFraudVerdict,
    private val logger: Logger2,
) : SilentPushHandler {

    /**
     * Callers are expected to call canHandle first; a message that fails the check is only logged
     * at verbose level and dropped here.
     */
    override suspend fun handleMessage(message: RemoteMessage) {
        if (!canHandle(message)) {
            logger.logVerbose(
                n0_2.m(
                    LogTag.FraudEngineTag,
                    "FraudVerdictSilentPushHandler can't handle this push message ${message.data}. Please check that message can be " +
                        "handled by calling " +
                        "canHandle(message) before calling handleMessage(message)",
                )
            )
            return
        }

        logger.logDebug(
            n0_2.m(
                LogTag.FraudEngineTag,
                "Received silent push from FraudEngine, raw data: ${message.data}",
            )
        )

        // This second parse reads the same strings that canHandle just decoded without a
        // SerializationException, so it takes the same path; only the verdict payload is kept.
        val (_, pushData) = parsePushData(message)

        val verdictResult =
            pushData.fraudId

        // The verdict text must equal an enum constant name exactly, case included; any other
        // text, such as a lowercase name, becomes UNKNOWN.
        val verdictType =
            pushData.verdict.let { typeFromRawValue ->
                FraudVerdictType.values().firstOrNull { it.name == typeFromRawValue }
                    ?: FraudVerdictType.UNKNOWN
            }

        val verdict = FraudVerdict(
            verdictResult,
            verdictType,
        )

        emitFraudVerdict(EmitFraudVerdict.Params(verdict))
    }

    override fun canHandle(message: RemoteMessage): Boolean {
        return try {
            val (dataWrapper, pushData) = parsePushData(message)

            // All three must hold: the pinpoint type must match, and the fraud id and verdict must be
            // non-empty.
            dataWrapper.pinpoint.notificationType ==
                "fraudverdict" &&
                pushData.fraudId.isNotEmpty() &&
                pushData.verdict.isNotEmpty()
        } catch (e: SerializationException) {
            // Only SerializationException is caught, so a malformed payload counts as a message
            // from elsewhere, while any other exception still reaches the caller.
            logger.logVerbose(
                n0_2.m(
                    LogTag.FraudEngineTag,
                    "Remote message did not originate from FraudEngine. Not consuming remote message: ${message.data}. Serialization exception ${e.message}",
                )
            )
            false
        }
    }

    companion object {
        fun parsePushData(
            message: RemoteMessage
        ): Pair<PushDataFormat, FraudVerdictPushData> {
            // Unknown keys are ignored, so extra fields in either payload do not fail decoding.
            val json = Json { ignoreUnknownKeys = true }

            // A missing data entry is decoded as an empty JSON object, so it passes only if
            // PushDataFormat can be built without any fields.
            val dataString: String =
                (message.data["data"] as String?) ?: "{}"

            val format: PushDataFormat =
                json.decodeFromString<PushDataFormat>(
                    dataString,
                )

            // The verdict payload comes from the pinpoint.jsonBody entry, with the same
            // empty-object fallback.
            val jsonBodyString: String =
                (message.data["pinpoint.jsonBody"] as String?) ?: "{}"

            val pushData: FraudVerdictPushData =
                json.decodeFromString<FraudVerdictPushData>(
                    jsonBodyString,
                )

            return format to pushData
        }
    }
}
