package com.bribevel.CuckooTechApp.cryptographic

import android.util.Base64
import android.util.Log
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Triple-DES encryption of the login password in the form the company server decrypts:
 * DESede/ECB/PKCS5Padding, the 24-byte UTF-8 key [KEY], the UTF-8 password, Base64 NO_WRAP text.
 */
class TripleDes {

    /**
     * Returns [plain] encrypted, or "" if encryption fails (the server then refuses the login);
     * it never throws into the caller.
     */
    fun encrypt(plain: String): String = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), ALGORITHM))
        Base64.encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: GeneralSecurityException) {
        Log.e("TripleDes", "Password encryption failed", e)
        ""
    }

    private companion object {
        const val ALGORITHM = "DESede"
        const val TRANSFORMATION = "DESede/ECB/PKCS5Padding"
        const val KEY = "CuckooTechLoginKey#2020!"
    }
}
