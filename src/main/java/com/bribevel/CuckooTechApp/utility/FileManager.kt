/*
 * Copies a file into a folder whose name comes from the string resource cuckoo_folder and returns
 * the copy's path. storeData puts it under the external storage root and leaves an existing copy
 * of the same name untouched. storeImage puts it under the public Pictures directory, always
 * overwrites and then deletes the source, so it acts as a move.
 */
package com.bribevel.CuckooTechApp.utility

import android.content.Context
import android.os.Environment
import com.bribevel.CuckooTechApp.R
import java.io.File
import java.io.IOException

object FileManager {

    fun storeData(context: Context, docPath: String): String {
        val file = File(docPath)
        val path: String =
            Environment.getExternalStorageDirectory().absolutePath + context.getString(R.string.cuckoo_folder)
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdir()
        }
        // Keeps the last slash, which File(dir, name) joins under dir, and a path with no slash
        // makes substring(-1) throw.
        val name = docPath.substring(docPath.lastIndexOf("/"))
        val storeFile = File(dir, name)
        if (!storeFile.exists()) {
            storeFile.createNewFile()
            file.copyTo(storeFile, true)
        }
        return storeFile.path

    }

    @Throws(IOException::class)
    fun storeImage(context: Context, imagePath: String): String {
        val file = File(imagePath)
        val path: File = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            context.getString(R.string.cuckoo_folder)
        )
        val dir = File(path.absolutePath)
        if (!dir.exists()) {
            dir.mkdir()
        }
        val name = imagePath.substring(imagePath.lastIndexOf("/"))
        val storeFile = File(dir, name)
        if (!storeFile.exists()) {
            storeFile.createNewFile()
        }
        // A stored file of the same name is replaced, so the new picture is kept before the
        // source goes.
        file.copyTo(storeFile, true)

        file.delete()
        return storeFile.path
    }
}
