/*
 * Performs text encryption and decryption for the SecurityHandler contract. cryptoText picks
 * AES-GCM or RSA by the request's algorithm ordinal, and each helper branches on the operation
 * ordinal. The outcome is wrapped as SUCCESS or, on any throwable, FAILURE. The secret-key methods
 * delegate to CryptoUtils and return null or an empty array when that throws. There is no mutable
 * state; tag only prefixes log messages.
 */
package com.moengage.core.security.internal

import android.util.Base64
import androidx.annotation.Keep
import cipher.CipherOperation
import com.moengage.core.internal.security.SecurityHandler
import cryptography.CryptoStatus
import cryptography.CryptographyRequest
import cryptography.CryptographyResult
import cryptoutils.CryptoUtils
import encryption.EncryptAction
import io.sentry.hints.i
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import modules.ModuleInfo

@Keep
class SecurityHandlerImpl : SecurityHandler {
    val tag: String = "Security_3.2.0_SecurityHandlerImpl"

    // Operation ordinal 0 encrypts, 1 decrypts.
    private fun cryptoAESGCM(cryptographyRequest: CryptographyRequest): String =
        when (cryptographyRequest.operation.ordinal) {
            // Each call draws a fresh random 32-byte IV and uses a 128-bit tag. The request's key
            // bytes are used raw as the AES key, so an empty or badly sized key throws, which
            // cryptoText reports as FAILURE.
            0 -> {
                val iv = ByteArray(32)
                SecureRandom().nextBytes(iv)
                val key = SecretKeySpec(cryptographyRequest.key, "AES")
                val gcmSpec = GCMParameterSpec(128, iv)
                CryptoUtils.applyCipher(cryptographyRequest.text.toByteArray(), CipherOperation(6, key, gcmSpec))
            }

            1 -> {
                val secretKey = SecretKeySpec(cryptographyRequest.key, "AES")
                // Passes 32, the same size as the IV made in the encrypt branch, and decodes the
                // result as UTF-8.
                String(CryptoUtils.decryptBytes(secretKey, cryptographyRequest.text, 32), StandardCharsets.UTF_8)
            }

            else -> throw NoWhenBranchMatchedException()
        }

    private fun cryptoRSA(cryptographyRequest: CryptographyRequest): String? {
        return when (cryptographyRequest.operation.ordinal) {
            // The key bytes must be an X.509-encoded RSA public key. With OAEP over SHA-512, the
            // plaintext is limited to the key size minus 130 bytes, so a 2048-bit key takes at
            // most 126 bytes and longer text throws.
            0 -> {
                val keyStoreCipher =
                    Cipher.getInstance("RSA/ECB/OAEPPadding")
                val spec = OAEPParameterSpec(
                    "SHA-512",
                    "MGF1",
                    MGF1ParameterSpec.SHA512,
                    PSource.PSpecified.DEFAULT
                )
                val value = cryptographyRequest.key

                val publicBytes: ByteArray = value

                val keySpec =
                    X509EncodedKeySpec(publicBytes)
                val keyFactory: KeyFactory =
                    KeyFactory.getInstance("RSA")
                val publicKey =
                    keyFactory.generatePublic(keySpec)
                keyStoreCipher.init(Cipher.ENCRYPT_MODE, publicKey, spec)
                val dataToEncrypt: ByteArray = cryptographyRequest.text.toByteArray()
                val encryptedData =
                    keyStoreCipher.doFinal(dataToEncrypt)
                // Base64.DEFAULT inserts line breaks every 76 characters and ends with a newline.
                Base64.encodeToString(encryptedData, Base64.DEFAULT)
            }
            // An RSA decrypt request yields null, which cryptoText still reports as SUCCESS.
            1 -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Algorithm ordinal 0 is AES-GCM, 1 is RSA.
    override fun cryptoText(cryptographyRequest: CryptographyRequest): CryptographyResult = try {
        val resultText = when (cryptographyRequest.algorithm.ordinal) {
            0 -> cryptoAESGCM(cryptographyRequest)
            1 -> cryptoRSA(cryptographyRequest)
            else -> throw NoWhenBranchMatchedException()
        }
        CryptographyResult(CryptoStatus.SUCCESS, resultText)
    } catch (th: Throwable) {
        // Any Throwable, including from an unknown ordinal, ends here and yields a FAILURE result
        // with no text.
        i.n(1, th, null, { "$tag cryptoText() : " }, 4)
        CryptographyResult(CryptoStatus.FAILURE, null)
    }

    override fun encryptUsingSecretKey(
        secretKey: SecretKey,
        plainTextBytes: ByteArray
    ): String? {
        return try {
            CryptoUtils.applyCipher(
                plainTextBytes,
                EncryptAction(secretKey, 23)
            )
        } catch (th: Throwable) {
            i.n(1, th, null, { "$tag encryptUsingSecretKey() : " }, 4)
            null
        }
    }

    override fun decryptUsingSecretKey(
        secretKey: SecretKey,
        encryptedText: String
    ): ByteArray {
        return try {
            // Passes 12 here, unlike the 32 used by the AES-GCM decrypt above.
            CryptoUtils.decryptBytes(secretKey, encryptedText, 12)
        } catch (th: Throwable) {
            i.n(1, th, null, { "$tag decryptUsingSecretKey() : " }, 4)
            // An empty array comes back both on failure and for an empty plaintext.
            ByteArray(0)
        }
    }

    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(ModuleInfo("security", "3.2.0"))

    }
}
