/*
 * Encrypts strings to Base64 and decrypts a Base64 stream with a cipher whose transformation, key
 * and IV come from native functions. The instance initializer loads the library, so a NativeHelper
 * must be constructed before the companion's external functions are called; the instance methods
 * always run after loading. Each call builds a fresh Cipher from the same three values, so
 * decryptStream reverses what encrypt produces.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class NativeHelper {

    init {
        System.loadLibrary("native-lib")
    }

    companion object {

        @JvmStatic
        external fun getKey() : String
        @JvmStatic
        external fun getIv() : String
        @JvmStatic
        external fun getEncryptionString() : String
    }

        fun decryptStream(stream: InputStream) : String {
            val sb = StringBuilder()

            try {
                val r = BufferedReader(InputStreamReader(stream))
                r.use {
                    // Only the first line is read; encrypt uses NO_WRAP, so its Base64 output fits
                    // on one line.
                    val line = r.readLine()
                    sb.append(line)
                }
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().apply {
                    log("StreamReader")
                    recordException(e)
                }
            }

            val encryptedText = sb.toString()

            val cipher = Cipher.getInstance(getEncryptionString())
            val secretKey = SecretKeySpec(getKey().toByteArray(), "AES")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(getIv().toByteArray()))

            return String(cipher.doFinal(Base64.decode(encryptedText.toByteArray(), Base64.DEFAULT)))
        }

        fun encrypt(string: String) : String {
            val cipher = Cipher.getInstance(getEncryptionString())
            val secretKey = SecretKeySpec(getKey().toByteArray(), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(getIv().toByteArray()))

            return Base64.encodeToString(cipher.doFinal(string.toByteArray()), Base64.NO_WRAP)
        }


}
