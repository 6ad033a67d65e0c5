package app.identity

import com.lanbetor.domain.model.crypto.WalletVersion
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [WalletVersion] as its text ("2"); reads it back by that text. A text no version has
 * reads as [WalletVersion.UNDEFINED].
 */
object WalletVersionSerializer : KSerializer<WalletVersion> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.lanbetor.domain.model.crypto.WalletVersion", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: WalletVersion) {
        encoder.encodeString(value.text)
    }

    override fun deserialize(decoder: Decoder): WalletVersion {
        val text = decoder.decodeString()
        return WalletVersion.entries.firstOrNull { it.text == text } ?: WalletVersion.UNDEFINED
    }
}
