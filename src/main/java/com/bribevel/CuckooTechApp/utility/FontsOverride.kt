/*
 * Loads a font from the app's assets and uses reflection to write it into the static Typeface
 * field named by the caller, so code reading that field afterwards gets the new font. A missing
 * field or blocked access prints a stack trace and leaves the field as it was.
 */
package com.bribevel.CuckooTechApp.utility

import android.content.Context
import android.graphics.Typeface

object FontsOverride {
    fun setDefaultFont(
        context: Context,
        staticTypefaceFieldName: String, fontAssetName: String
    ) {
        val regular = Typeface.createFromAsset(context.assets, fontAssetName)
        replaceFont(staticTypefaceFieldName, regular)
    }

    internal fun replaceFont(staticTypefaceFieldName: String, newTypeface: Typeface) {
        try {
            val staticField =
                Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
            staticField.isAccessible = true
            staticField[null] = newTypeface
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
