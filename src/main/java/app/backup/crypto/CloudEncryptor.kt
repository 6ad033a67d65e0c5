/*
 * Encrypts and decrypts strings with a key derived from a password, using two fixed
 * configurations: a newer GCM one and an older CBC one. encrypt and decrypt each run the new
 * configuration first and hand the old-configuration attempt to orElse. decrypt expects the salt,
 * then the IV, then the ciphertext, and splits the input twice because the two IV lengths differ.
 * In the helpers, non-fatal throwables become a Left EncryptionError carrying the message, and
 * nonFatalOrThrow rethrows fatal ones.
 */
package app.backup.crypto

import app.result.orElse
import app.functional.Either
import app.functional.left
import arrow.core.nonFatalOrThrow
import app.functional.right
import com.lanbetor.domain.common.error.AppError
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec

interface CloudEncryptor {
    fun decrypt(
        password: String,
        encryptedByteArray: ByteArray,
    ): Either<AppError.EncryptionError, String>

    fun encrypt(
        data: String,
        password: String,
        salt: ByteArray? = null,
        iv: ByteArray? = null,
    ): Either<AppError.EncryptionError, EncryptedData>

    fun generateRandomKey(): Either<AppError.EncryptionError, ByteArray>

    /**
     * ivBytes is the IV length generated on encrypt and must equal the IV length decrypt passes to
     * parse: 12 for the new configuration, 16 for the old. keyLength is the derived key size in
     * bits given to PBEKeySpec.
     */
    private data class Configuration(
        val ivBytes: Int,
        val keyLength: Int,
        val encryptionAlgorithm: String,
        val pbeAlgorithm: String,
    )

    class CloudEncryptorImpl : CloudEncryptor {
        // Returns 64 fresh random bytes (512 bits divided by 8), with no password or salt
        // involved.
        override fun generateRandomKey(): Either<AppError.EncryptionError, ByteArray> =
            try {
                val random = SecureRandom()
                val KEY_LENGTH: Int = 512
                ByteArray(KEY_LENGTH / 8)
                    .also {
                        random.nextBytes(it)
                    }.right()
            } catch (th: Throwable) {
                th
                    .nonFatalOrThrow()
                    .let {
                        AppError.EncryptionError(reason = it.message ?: "There was an error while generating random key").left()
                    }
            }

        override fun decrypt(
            password: String,
            encryptedByteArray: ByteArray,
        ): Either<AppError.EncryptionError, String> {
            // For a 100-byte input, this split gives a 12-byte IV and 72 data bytes, and the split
            // below gives a 16-byte IV and 68 data bytes.
            val NEW_MAGIC_BYTE_SIZE: Int = 12
            val encryptedDataNew = EncryptedData.parse(dataStart = NEW_MAGIC_BYTE_SIZE, bytes = encryptedByteArray)
            val OLD_MAGIC_BYTE_SIZE: Int = 16
            val encryptedData = EncryptedData.parse(dataStart = OLD_MAGIC_BYTE_SIZE, bytes = encryptedByteArray)
            // The first element of the pair is the new configuration and the second is the old, in
            // the order defaultConfigurations builds them.
            val (NEW_VERSION_CONFIGURATION, OLD_VERSION_CONFIGURATION) = defaultConfigurations()

            // Under 28 bytes the new parse is null, and this attempt returns Left "Encrypted data
            // is null."; under 32 bytes the old attempt does too.
            return decryptData(encryptedData = encryptedDataNew, password = password, config = NEW_VERSION_CONFIGURATION)
                .orElse {
                    decryptData(encryptedData = encryptedData, password = password, config = OLD_VERSION_CONFIGURATION)
                }
        }

        override fun encrypt(
            data: String,
            password: String,
            salt: ByteArray?,
            iv: ByteArray?,
        ): Either<AppError.EncryptionError, EncryptedData> {
            val (NEW_VERSION_CONFIGURATION, OLD_VERSION_CONFIGURATION) = defaultConfigurations()

            // A salt and IV supplied by the caller are reused unchanged by both attempts,
            // whichever configuration they were sized for.
            return encryptData(data = data, password = password, salt = salt, iv = iv, config = NEW_VERSION_CONFIGURATION)
                .orElse {
                    encryptData(data = data, password = password, salt = salt, iv = iv, config = OLD_VERSION_CONFIGURATION)
                }
        }

        private companion object {
            /**
             * Builds a new SecureRandom, key factory and cipher on every call, so the helper keeps
             * no state.
             */
            private fun encryptData(
                data: String,
                password: String,
                salt: ByteArray? = null,
                iv: ByteArray? = null,
                config: Configuration,
            ): Either<AppError.EncryptionError, EncryptedData> =
                try {
                    val random = SecureRandom()
                    // A generated salt is always 16 bytes, the fixed size that parse reads back; a
                    // salt supplied by the caller is used at whatever length it has.
                    val saltInternal = salt ?: ByteArray(16).also { random.nextBytes(it) }
                    val ivInternal = iv ?: ByteArray(config.ivBytes).also { random.nextBytes(it) }

                    // The 5000 iterations must stay identical in decryptData, or the derived keys
                    // differ and decryption fails.
                    val keySpec =
                        PBEKeySpec(password.toCharArray(), saltInternal, 5000, config.keyLength)
                    val keyFactory = SecretKeyFactory.getInstance(config.pbeAlgorithm)
                    val key = keyFactory.generateSecret(keySpec)

                    val cipher = Cipher.getInstance(config.encryptionAlgorithm)
                    cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(ivInternal))
                    // encodeToByteArray encodes the string as UTF-8 before encryption.
                    val encryptedData: ByteArray = cipher.doFinal(data.encodeToByteArray())

                    EncryptedData(salt = saltInternal, iv = ivInternal, data = encryptedData).right()
                } catch (th: Throwable) {
                    th
                        .nonFatalOrThrow()
                        .let {
                            AppError
                                .EncryptionError(
                                    reason = it.message ?: "There was an error while encrypting data",
                                ).left()
                        }
                }

            /**
             * Takes a nullable EncryptedData so that a failed parse reaches the same Left path as
             * a cipher error.
             */
            private fun decryptData(
                encryptedData: EncryptedData?,
                password: String,
                config: Configuration,
            ): Either<AppError.EncryptionError, String> =
                try {
                    if (encryptedData == null) {
                        throw Throwable("Encrypted data is null.")
                    }

                    val keySpec =
                        PBEKeySpec(password.toCharArray(), encryptedData.salt, 5000, config.keyLength)
                    val keyFactory = SecretKeyFactory.getInstance(config.pbeAlgorithm)
                    val key = keyFactory.generateSecret(keySpec)

                    val cipher = Cipher.getInstance(config.encryptionAlgorithm)
                    // A wrong password or wrong layout generally fails in doFinal, and the catch
                    // below turns that failure into a Left.
                    cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(encryptedData.iv))
                    val decryptedData = cipher.doFinal(encryptedData.data)

                    // String(ByteArray) decodes with the platform default charset.
                    String(decryptedData).right()
                } catch (th: Throwable) {
                    th
                        .nonFatalOrThrow()
                        .let {
                            AppError
                                .EncryptionError(
                                    reason = it.message ?: "There was an error while decrypting data",
                                ).left()
                        }
                }

            /**
             * Builds a fresh pair on every call, with the new configuration first and the old
             * second.
             */
            private fun defaultConfigurations() =
                Pair(
                    // NEW VERSION
                    Configuration(
                        ivBytes = 12,
                        keyLength = 256,
                        encryptionAlgorithm = "AES_256/GCM/NoPadding",
                        pbeAlgorithm = "PBKDF2withHmacSHA224",
                    ),
                    // OLD VERSION
                    Configuration(
                        ivBytes = 16,
                        keyLength = 32,
                        encryptionAlgorithm = "AES/CBC/PKCS5padding",
                        pbeAlgorithm = "PBEwithSHA256and128BITAES-CBC-BC",
                    ),
                )
        }
    }

    /**
     * Its equality is by reference, since it is a plain class with array fields.
     */
    class EncryptedData(
        val salt: ByteArray,
        val iv: ByteArray,
        val data: ByteArray,
    ) {
        companion object {
            // Layout: 16-byte salt, then dataStart bytes of IV, then the ciphertext.
            fun parse(
                dataStart: Int,
                bytes: ByteArray,
            ): EncryptedData? =
                if (bytes.size < dataStart + 16) {
                    // Returns null when the input cannot hold the 16-byte salt plus dataStart IV
                    // bytes; an input of exactly that length yields empty data.
                    null
                } else {
                    // For 60 bytes and dataStart 12, the salt is bytes 0 to 15, the IV is bytes 16
                    // to 27, and the data is bytes 28 to 59, 32 bytes in all.
                    EncryptedData(
                        salt = bytes.copyOfRange(0, 16),
                        iv = bytes.copyOfRange(16, dataStart + 16),
                        data = bytes.copyOfRange(dataStart + 16, bytes.size),
                    )
                }
        }
    }
}
