package com.bribevel.CuckooTechApp.utility

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Date

/**
 * Device, file and text helpers shared by the screens.
 */
class CuckooUtil {

    object Util {
        /** What Android reports when the Wi-Fi MAC address is not readable. */
        private const val UNKNOWN_MAC = "02:00:00:00:00:00"
        /** An amount: up to 7 digits (so Double.toString stays plain) and up to 2 decimals. */
        private val AMOUNT = Regex("(\\d{1,7}(\\.\\d{0,2})?)?")

        /** Now, in the stored time stamp form of [DateHelper.getDateTime]. */
        val currentTimeString: String
            get() = DateHelper.getDateTime(System.currentTimeMillis())

        @Suppress("DEPRECATION")
        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }

        /** The Wi-Fi (wlan0) MAC address as "aa:bb:..", or Android's placeholder if it is not readable. */
        fun getMacAddress(): String {
            val mac = try {
                NetworkInterface.getByName("wlan0")?.hardwareAddress?.joinToString(":") { "%02x".format(it) }
            } catch (e: SocketException) {
                null
            }
            return if (mac.isNullOrEmpty()) UNKNOWN_MAC else mac
        }

        fun getVersionName(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        /** [bitmap] turned upright by the EXIF orientation of the image file at [path]. */
        fun getRotation(bitmap: Bitmap, path: String): Bitmap {
            val degrees = try {
                when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
            } catch (e: IOException) {
                0f
            }
            if (degrees == 0f) return bitmap
            val matrix = Matrix().apply { postRotate(degrees) }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        /**
         * A new empty, uniquely named JPEG file in Pictures under the external storage root, the
         * FileProvider's `external-path`. (Built from the root rather than taken from
         * getExternalStoragePublicDirectory, which Robolectric places outside that root.)
         */
        fun getFile(): File {
            val dir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
            dir.mkdirs()
            return File.createTempFile("IMG_" + DateHelper.SAVE_FILE_FORMAT_FULL_DATE.format(Date()) + "_", ".jpg", dir)
        }

        /** The file path behind [uri] (file, media or storage document, media content), or null. */
        fun getPathFromUri(context: Context, uri: Uri): String? = try {
            when {
                ContentResolver.SCHEME_FILE == uri.scheme -> uri.path
                DocumentsContract.isDocumentUri(context, uri) -> {
                    val parts = DocumentsContract.getDocumentId(uri).split(":", limit = 2)
                    val type = parts[0]
                    val id = parts.getOrElse(1) { "" }
                    when {
                        uri.authority == "com.android.externalstorage.documents" && type.equals("primary", true) ->
                            File(Environment.getExternalStorageDirectory(), id).path
                        uri.authority == "com.android.providers.media.documents" && type == "image" ->
                            dataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", arrayOf(id))
                        else -> null
                    }
                }
                ContentResolver.SCHEME_CONTENT == uri.scheme -> dataColumn(context, uri, null, null)
                else -> null
            }
        } catch (e: RuntimeException) {
            null
        }

        @Suppress("DEPRECATION")
        private fun dataColumn(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? =
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null)?.use {
                val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && it.moveToFirst()) it.getString(column) else null
            }

        /** [label] followed by a red "*", the mark of a mandatory field. */
        fun spannableTextView(label: String): CharSequence = SpannableStringBuilder(label).append(" *").apply {
            setSpan(ForegroundColorSpan(Color.RED), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /** Keeps the text a plain amount; an edit that would break it is refused. */
        fun decimalInputFilter(): InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
            if (AMOUNT.matches(result)) null else dest.subSequence(dstart, dend)
        }

        /** The extension of [path] ("jpg", "pdf", ...), not a MIME type. */
        fun getMimeType(path: String): String =
            MimeTypeMap.getFileExtensionFromUrl(path).ifEmpty { path.substringAfterLast('.') }
    }
}
