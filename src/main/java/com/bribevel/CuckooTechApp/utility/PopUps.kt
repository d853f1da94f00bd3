package com.bribevel.CuckooTechApp.utility

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import com.bribevel.CuckooTechApp.R

/**
 * Prompts that send the user to the settings page fixing what the app needs, on the
 * auto_date_time_popup layout. One prompt at a time: a request while one is showing is ignored,
 * so the calls repeated in onStart and onResume don't stack dialogs. The screens construct it
 * with themselves; each prompt is shown on the activity it is given.
 */
class PopUps(@Suppress("UNUSED_PARAMETER") context: Context) {

    private var dialog: AlertDialog? = null

    fun autoTimePopUp(activity: Activity) =
        show(activity, R.string.auto_time_title, R.string.auto_time_message, Intent(Settings.ACTION_DATE_SETTINGS))

    fun displayLocationSettingsRequest(activity: Activity) =
        show(activity, R.string.location_off_title, R.string.location_off_message,
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    fun createGpsCameraAlert(activity: Activity) =
        show(activity, R.string.permission_needed_title, R.string.permission_needed_message,
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))

    fun enableSimCard(activity: Activity) =
        show(activity, R.string.sim_needed_title, R.string.sim_needed_message, Intent(Settings.ACTION_WIRELESS_SETTINGS))

    private fun show(activity: Activity, @StringRes title: Int, @StringRes message: Int, settings: Intent) {
        if (dialog?.isShowing == true || activity.isFinishing) return
        val view = LayoutInflater.from(activity).inflate(R.layout.auto_date_time_popup, null)
        val prompt = AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
        view.findViewById<TextView>(R.id.alertTitle).setText(title)
        view.findViewById<TextView>(R.id.alertMsg).setText(message)
        view.findViewById<Button>(R.id.btnAlertAllow).apply {
            setText(R.string.open_settings)
            setOnClickListener {
                prompt.dismiss()
                activity.startActivity(settings)
            }
        }
        view.findViewById<Button>(R.id.btnAlertCancel).apply {
            setText(R.string.cancel)
            setOnClickListener { prompt.dismiss() }
        }
        prompt.show()
        dialog = prompt
    }
}
