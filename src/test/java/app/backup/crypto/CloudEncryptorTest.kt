package app.backup.crypto

import app.functional.Either
import org.junit.Assert.assertEquals
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.security.Security

/** The backup password encryption: what encrypt writes (salt, IV, ciphertext) decrypt reads back. */
class CloudEncryptorTest {
    companion object {
        /** The algorithms are the ones Android's crypto providers (Bouncy Castle among them) offer. */
        @BeforeClass
        @JvmStatic
        fun addAndroidProvider() {
            if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) Security.addProvider(BouncyCastleProvider())
        }
    }

    private val encryptor = CloudEncryptor.CloudEncryptorImpl()

    private fun encryptedBytes(data: String, password: String): ByteArray {
        val encrypted = encryptor.encrypt(data, password).getOrElse { error(it.reason) }
        return encrypted.salt + encrypted.iv + encrypted.data
    }

    @Test
    fun decryptsWhatItEncryptedWithTheSamePassword() {
        val bytes = encryptedBytes("private key ✓ 0xabc", "correct horse")

        val decrypted = encryptor.decrypt("correct horse", bytes)

        assertEquals(Either.Right("private key ✓ 0xabc"), decrypted)
    }

    @Test
    fun bytesTooShortForSaltAndIvGiveAnEncryptionError() {
        // 16 bytes of salt and at least 12 of IV must come before the ciphertext.
        assertTrue(encryptor.decrypt("correct horse", ByteArray(27)) is Either.Left)
    }
}
