/*
 * Persists a few app settings in private SharedPreferences through static setter and getter pairs
 * on the companion object. Each pair opens its own preferences file, named by one constant, and
 * reads or writes one key named by another, so a getter sees only what its matching setter wrote
 * to that same file and key. Setters use apply, which updates the in-memory copy at once and
 * writes to disk in the background. When a key is absent, getters return a fixed default: false
 * for flags, an empty string for text and a drawable id for the emoji.
 */
package com.bribevel.CuckooTechApp.utility

import android.content.Context

import com.bribevel.CuckooTechApp.R

class Preferences {
    companion object {
        private const val IS_REGISTERED = "is_Registered"
        private const val AUTO_LOGIN = "authentication"
        /**
         * Public constants serve as both file and key names; for example, APP_UPDATE_SESSION names
         * the file and APP_VERSION names the key inside it.
         */
        const val APP_VERSION = "app_version"
        const val EMOJI_NAME = "emojiName"
        private const val EMOJI_VALUE = "emojiValue"
        const val EMPLOYEE_CODE = "employee_code"
        const val APP_UPDATE_SESSION = "app_update"
        private const val AUTO_EMPCODE = "share_empcode"
        private const val FIREBASE_TOKEN = "fireBase_token"
        private const val USER_TOKEN = "user_token"
        private const val REGISTER_USER_TOKEN = "register_user_token"
        private const val REGISTER_TOKEN = "register_token"
        private const val CHANGE_FLAG_SESSION = "change_flag_session"
        private const val CHANGE_FLAG = "change_flag"
        private const val FIREBASE_SESSION = "fireBase_session"
        private const val CLAIM_TOKEN = "claim_token"
        private const val CLAIM_SESSION = "claim_session"

        /**
         * Stores the id under EMOJI_VALUE in the file named by EMOJI_NAME, so that name constant
         * is a file name, not a key.
         */
        fun setEmojiName(context: Context, emojiId:Int){
            val sharedPreferences = context.getSharedPreferences(EMOJI_NAME, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putInt(EMOJI_VALUE, emojiId)
            editor.apply()
        }

        fun getEmojiName(context: Context): Int {
            val sharedPreferences = context.getSharedPreferences(EMOJI_NAME, Context.MODE_PRIVATE)
            // With nothing stored, the R.drawable.ic_very_happy resource id is returned.
            return sharedPreferences.getInt(EMOJI_VALUE, R.drawable.ic_very_happy)
        }

        fun setClaimToken(context: Context, claimToken:String){
            val sharedPreferences = context.getSharedPreferences(CLAIM_SESSION, Context.MODE_PRIVATE)
            val providerEditor = sharedPreferences.edit()
            providerEditor.putString(CLAIM_TOKEN, claimToken)
            providerEditor.apply()
        }

        fun getClaimToken(context: Context):String{
            val sharedPreferences = context.getSharedPreferences(CLAIM_SESSION, Context.MODE_PRIVATE)
            // The safe calls and elvis turn a missing token into an empty string, so callers never
            // receive null.
            return sharedPreferences?.getString(CLAIM_TOKEN,"")?:""
        }

        fun setChangeFlag(context: Context, changeFlag:Boolean){
            val sharedPreferences = context.getSharedPreferences(CHANGE_FLAG_SESSION, Context.MODE_PRIVATE)
            val providerEditor = sharedPreferences.edit()
            providerEditor.putBoolean(CHANGE_FLAG, changeFlag)
            providerEditor.apply()
        }

        fun getChangeFlag(context: Context):Boolean{
            val sharedPreferences = context.getSharedPreferences(CHANGE_FLAG_SESSION, Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean(CHANGE_FLAG, false)
        }

        /**
         * The flag lives under IS_REGISTERED in the AUTO_LOGIN file and reads false until
         * setAutoLogin stores true.
         */
        fun getAutoLogin(context: Context): Boolean {
            return context.getSharedPreferences(AUTO_LOGIN, Context.MODE_PRIVATE)
                    .getBoolean(IS_REGISTERED, false)
        }

        fun setAutoLogin(context: Context, loginFlag: Boolean) {
            val editor = context.getSharedPreferences(AUTO_LOGIN, Context.MODE_PRIVATE).edit()
            editor.putBoolean(IS_REGISTERED, loginFlag)
            editor.apply()
        }

        /**
         * A null code clears the key, because SharedPreferences treats putString with null as a
         * removal.
         */
        fun setEmployeeCode(context: Context, employeeCode: String?){
            val sharedPreferences = context.getSharedPreferences(AUTO_EMPCODE, Context.MODE_PRIVATE)
            val providerEditor = sharedPreferences.edit()
            providerEditor.putString(EMPLOYEE_CODE, employeeCode)
            providerEditor.apply()
        }

        fun getEmployeeCode(context: Context):String?{
            val sharedPreferences = context.getSharedPreferences(AUTO_EMPCODE, Context.MODE_PRIVATE)
            // Declared nullable, but a missing key yields the empty-string default rather than
            // null.
            return sharedPreferences.getString(EMPLOYEE_CODE,"")
        }

        fun setAppVersion(context: Context, appVersion: String){
            val sharedPreferences = context.getSharedPreferences(APP_UPDATE_SESSION, Context.MODE_PRIVATE)
            val providerEditor = sharedPreferences.edit()
            providerEditor.putString(APP_VERSION, appVersion)
            providerEditor.apply()
        }

        fun getAppVersion(context: Context): String {
            val sharedPreferences = context.getSharedPreferences(APP_UPDATE_SESSION, Context.MODE_PRIVATE)
            return sharedPreferences?.getString(APP_VERSION, "")?:""
        }
    }
}
