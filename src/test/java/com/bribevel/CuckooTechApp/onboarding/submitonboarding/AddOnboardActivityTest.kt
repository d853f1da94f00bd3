/*
 * Exercises the onboarding form opened from the onboarding list. It covers filling the form,
 * attaching photos from the camera and the gallery, saving locally as pending, submitting to the
 * test server and submitting offline. Helpers drive the real widgets: the date pickers, the
 * location sync spinner and the photo chooser dialog. Results are read back from the local
 * database and from the requests the server recorded. A second test walks the validation order one
 * field at a time, and a third checks the fetched location list and failures of its fetch.
 */
package com.bribevel.CuckooTechApp.onboarding.submitonboarding

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.attendance.GetOnBoardActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.utility.FileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.io.OutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class AddOnboardActivityTest {
    @get:Rule val host = AppHost()
    /**
     * A getter, so each use opens a new handler on the app's database rather than holding one
     * across the test.
     */
    private val db get() = DatabaseHandler(host.app)

    /** The onboarding list, opened as the dashboard's onboarding tab opens it. */
    private val list by lazy { host.register("1006"); host.start(Intent(host.app, GetOnBoardActivity::class.java)) }

    private fun form(): AddOnboardActivity {
        list.findViewById<View>(R.id.fabAddNewOnBoard).performClick()
        return host.follow() as AddOnboardActivity
    }

    private fun toast(text: String) = host.waitFor { ShadowToast.getTextOfLatestToast() == text }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.date(id: Int, year: Int, month: Int, day: Int) {
        findViewById<View>(id).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's month is zero-based, so (1995, 4, 17) is stored as 17-05-1995 and (2024, 0,
        // 8) as 08-01-2024.
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.run()
    }

    /** Fetches the work locations with the sync button and picks the one at [position]. */
    private fun Activity.workLocation(position: Int) {
        findViewById<View>(R.id.syc_worklocation).performClick()
        val spinner = findViewById<Spinner>(R.id.idCenterLocationSpinner)
        // Waits for more than the placeholder item. In the list the server returns, position 1 is
        // Pune Head Office and position 2 is Mumbai Branch.
        host.waitFor { spinner.count > 1 }
        spinner.setSelection(position)
        host.run()
    }

    private fun Activity.fill(first: String, aadhaar: String) {
        type(R.id.etFirstName, first); type(R.id.etMiddleName, "Ravi"); type(R.id.etLastName, "Deshmukh")
        findViewById<View>(R.id.radioFemale).performClick()
        date(R.id.popUpDateOfBirth, 1995, 4, 17); date(R.id.popUpdateOfJoining, 2024, 0, 8)
        type(R.id.etContactNumber, "9822012345"); type(R.id.etAadharNumber, aadhaar); type(R.id.etPANNumber, "ABCDE1234F")
        workLocation(2)
    }

    /**
     * Writes an 8 by 8 RGB JPEG, which is enough for the stored copy to be non-empty.
     */
    private fun image(out: OutputStream) = ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out)

    /** Taps the image [slot]; the camera writes a photo into the file it was given, or the gallery returns one. */
    private fun Activity.photo(slot: Int, camera: Boolean) {
        findViewById<View>(slot).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(if (camera) R.id.linearCamera else R.id.linearGallery).performClick()
        val asked = shadowOf(this).nextStartedActivityForResult.intent
        val result = if (camera) {
            // The camera is given its output through EXTRA_OUTPUT. The photo is written under
            // external Pictures with the same last segment, and the result carries no data, so the
            // screen has to use the file it handed out.
            val shot = asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
            File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).resolve(shot).outputStream().use { image(it) }
            null
        } else {
            val picked = File(host.app.cacheDir, "picked.jpg").also { f -> f.outputStream().use { image(it) } }
            // The gallery path instead returns the picked file's URI as the result data.
            Intent().setData(Uri.fromFile(picked))
        }
        shadowOf(this).receiveResult(asked, Activity.RESULT_OK, result)
    }

    /**
     * single() fails if there is no entry with that first name or more than one.
     */
    private fun status(first: String) = db.getAllOnBoardDetails().single { it.firstName == first }.syncStatus

    @Test
    fun anEntryIsSavedAsPendingThenSubmittedOrSubmittedOffline() {
        val form = form()
        form.fill("Priya", "123412341234")
        form.type(R.id.etRemark, "Sales")
        form.photo(R.id.imageViewOnboardPicture, camera = true)
        form.photo(R.id.ivUploadAadharPhoto, camera = false)
        form.findViewById<View>(R.id.saveOnboard).performClick()
        assertTrue(form.isFinishing)
        val saved = db.getAllOnBoardDetails().single()
        // Gender is stored as F from the female radio button, and the location is the name at
        // spinner position 2. A saved entry is marked pending.
        assertEquals(listOf("Priya", "Ravi", "Deshmukh", "F", "17-05-1995", "08-01-2024", "9822012345", "123412341234", "ABCDE1234F", "Mumbai Branch", "Sales", host.app.getString(R.string.pending)),
            with(saved) { listOf(firstName, middleName, lastName, gender, dateOfBirth, dateOfJoining, contactNumber, adharNumber, panNumber, workLocation, remark, syncStatus) })
        assertTrue(File(saved.onBoardImage).length() > 0 && File(saved.adharImage).length() > 0)
        // Saving alone sends nothing to the server.
        assertTrue(host.server.onboardings().isEmpty())

        // opened again as the list opens it: edit, pick the location again, submit online
        val again = host.start(Intent(host.app, AddOnboardActivity::class.java).putExtra("onBoardEntity", saved))
        again.findViewById<View>(R.id.ivEdit).performClick()
        again.workLocation(2)
        again.findViewById<View>(R.id.submitOnboard).performClick()
        host.waitFor { again.isFinishing }
        val sent = host.server.onboardings().single()
        assertTrue(sent.accepted)
        // InsertedBy carries the registered employee's code, not anything typed into the form.
        assertEquals(listOf("Priya", "F", "17-05-1995", "08-01-2024", "Mumbai Branch", "1006"),
            listOf("EmployeeName", "Sex", "BirthDate", "JoiningDate", "WorkLocation", "InsertedBy").map { sent.request[it].asString })
        assertEquals(host.app.getString(R.string.submitted), status("Priya"))

        // the same Aadhaar number again: the server refuses it
        form().apply { fill("Neha", "123412341234"); findViewById<View>(R.id.submitOnboard).performClick() }
        // Both counts are awaited so the refused request is recorded and the local entry exists
        // before its status is read.
        host.waitFor { host.server.onboardings().size == 2 && db.getAllOnBoardDetails().size == 2 }
        assertEquals(host.app.getString(R.string.invalid), status("Neha"))

        val offline = form().apply { fill("Kavya", "567856785678") }
        host.device(online = false)
        offline.findViewById<View>(R.id.submitOnboard).performClick()
        assertEquals(host.app.getString(R.string.submitted_offline), status("Kavya"))
        // Still two, because an offline submit is stored locally without a request.
        assertEquals(2, host.server.onboardings().size)

        // a new picture under the name of a stored one replaces it rather than being lost
        val picture = File(Environment.getExternalStorageDirectory(), "Pictures/" + File(saved.adharImage).name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // storeImage returns the stored path and overwrites that file with the new bytes.
        assertEquals(saved.adharImage, FileManager.storeImage(host.app, picture.path))
        assertEquals(listOf<Byte>(1, 2, 3), File(saved.adharImage).readBytes().toList())
    }

    @Test
    fun eachMissingOrShortFieldShowsItsToastAndNothingIsStored() {
        val form = form()
        // Each step fills only the field the previous toast asked for, so this list must follow
        // the order in which the form validates.
        val steps = listOf<Pair<() -> Unit, String>>(
            {} to "Please Enter First Name",
            { form.type(R.id.etFirstName, "Priya") } to "Please Enter Last Name",
            { form.type(R.id.etLastName, "Deshmukh") } to "Please Select Gender",
            { form.findViewById<View>(R.id.radioMale).performClick(); Unit } to "Please Select Date of Birth",
            { form.date(R.id.popUpDateOfBirth, 1995, 4, 17) } to "Please Select Date of Joining",
            { form.date(R.id.popUpdateOfJoining, 2024, 0, 8) } to "Please Enter Contact Number",
            { form.type(R.id.etContactNumber, "982201234") } to "Please Enter 10 Digit Contact Number",
            { form.type(R.id.etContactNumber, "9822012345") } to "Please Enter Aadhar Number",
            { form.type(R.id.etAadharNumber, "12341234123") } to "Please Enter 12 Digit Aadhar Number",
            { form.type(R.id.etAadharNumber, "123412341234") } to "Please Select Work Location")
        for ((step, message) in steps) {
            step()
            form.findViewById<View>(R.id.saveOnboard).performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // The form stays open after every refused save.
        assertFalse(form.isFinishing)
        assertTrue(db.getAllOnBoardDetails().isEmpty())
    }

    @Test
    fun theWorkLocationsComeFromTheServerAndFailuresShowTheirMessages() {
        val form = form()
        form.workLocation(1)
        val spinner = form.findViewById<Spinner>(R.id.idCenterLocationSpinner)
        assertEquals(listOf("Select Work Location", "Pune Head Office", "Mumbai Branch"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })

        host.failEachWay { form.findViewById<View>(R.id.syc_worklocation).performClick() }
    }
}
