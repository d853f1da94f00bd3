/*
 * Robolectric tests of the expense claims flow started from the dashboard's expense tab: the
 * claims list with its status tabs and date filter, the claim screen, and the item screen with its
 * receipt attachments. follow builds the activity each started intent names and pauses and stops
 * the one it covers, and back destroys a finished screen and restarts and resumes the one under
 * it, so screens move as on a phone. Every controller is kept in screens so closeScreens can
 * destroy what remains. Claims are seeded with store or made through newClaim and addItem, and
 * results are checked in DatabaseHandler, the test server's received claims, toasts and the rows
 * read with row and rows.
 */
package com.bribevel.CuckooTechApp.expense

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bribevel.CuckooTechApp.AppHost
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.AppDatabase
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.Preferences
import com.google.android.material.tabs.TabLayout
import droidninja.filepicker.FilePickerConst
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Calendar
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ExpenseClaimTest {
    @get:Rule val host = AppHost()
    /**
     * Every controller built by follow, newest last.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val db by lazy { DatabaseHandler(host.app) }

    /** A spinner reports a selection after its layout, with the selected row's view, as on a phone. */
    @Before fun phoneSpinners() { System.setProperty(REAL_SPINNERS, "true") }

    @After fun closeScreens() {
        // Reverse order destroys screens opened later before the ones they covered; screens
        // already destroyed by back are skipped.
        screens.asReversed().forEach { if (!it.get().isDestroyed) it.destroy() }
        // Cleared so the spinner setting does not carry over to other test classes in the same
        // process.
        System.clearProperty(REAL_SPINNERS)
    }

    /** Starts the activity the app asked for, as Android would, covering [from] while it shows. */
    private fun follow(from: ActivityController<*>? = null): ActivityController<out Activity> {
        // The !! fails if the app started nothing.
        val intent = host.nextStarted()!!
        // The covered screen is paused and stopped before the new one is set up, the order a phone
        // uses.
        from?.pause()?.stop()
        // The class is loaded by the name in the intent's component; asSubclass fails if it is not
        // an Activity.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup takes the new activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().also { screens += it; host.run(100) }
    }

    /** [screen] has finished: Android destroys it and brings back [to]. */
    private fun back(screen: ActivityController<*>, to: ActivityController<*>) {
        // Going back is allowed only from a screen that finished itself, so a test cannot leave a
        // screen the app kept open.
        assert(screen.get().isFinishing)
        screen.pause().stop().destroy()
        // restart then resume brings the covered screen back through onRestart, onStart and
        // onResume.
        to.restart().resume()
        host.run(100)
    }

    /**
     * Set at most once per test, so a later claimsScreen call taps the same dashboard again
     * instead of registering anew.
     */
    private lateinit var dashboard: Activity

    /** The dashboard's expense tab tapped: the claims screen. */
    private fun claimsScreen(): ActivityController<out Activity> {
        if (!::dashboard.isInitialized) dashboard = host.register("1006")
        dashboard.findViewById<View>(R.id.expenseLayout).performClick()
        return follow()
    }

    /** A new claim for [claimFor] with one item, started from the claims screen's add button. */
    private fun newClaim(claims: ActivityController<*>, claimFor: String, amount: String,
                         attach: (Activity) -> Unit = {}): ActivityController<out Activity> {
        Thread.sleep(1100) // a claim's token is the second the add button was tapped in
        claims.get().tap(R.id.fabAddExpense)
        val claim = follow(claims)
        claim.get().type(R.id.etClaimFor, claimFor)
        // Every claim made this way gets one Travel item described as "Fare".
        addItem(claim, "Travel", amount, "Fare", attach)
        return claim
    }

    /** Taps [button] on the claim and waits until the claim screen closes. */
    private fun finish(claim: ActivityController<*>, button: Int, claims: ActivityController<*>) {
        claim.get().tap(button)
        // The claim may finish only after work that is not done at once, so the test waits for
        // isFinishing before going back.
        host.waitFor { claim.get().isFinishing }
        back(claim, claims)
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The error set on the field, or null when there is none.
     */
    private fun Activity.error(id: Int) = findViewById<TextView>(id).error?.toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun string(id: Int) = host.app.getString(id)

    /**
     * Opens the view's date dialog, sets it to daysAgo days before today and confirms; daysAgo 1
     * picks yesterday, 0 today.
     */
    private fun pickDate(screen: Activity, id: Int, daysAgo: Int) {
        screen.tap(id)
        host.run(100)
        // Calendar's zero-based month is what DatePickerDialog.updateDate takes.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.run(100)
    }

    /** Row [index] of [list], scrolled to. */
    private fun row(list: RecyclerView, index: Int): View {
        // Only rows that are laid out have a view holder, so the list scrolls first;
        // findViewHolderForAdapterPosition would give null otherwise.
        list.scrollToPosition(index)
        host.run(100)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** The rows a list shows, each as the texts of [ids] joined by "|". */
    private fun rows(list: RecyclerView, vararg ids: Int) = (0 until list.adapter!!.itemCount).map { i ->
        ids.joinToString("|") { row(list, i).findViewById<TextView>(it).text.toString() }
    }

    /** Taps "+" on the claim, fills the item screen, lets [attach] add a file, and saves. */
    private fun addItem(claim: ActivityController<*>, type: String, amount: String, text: String,
                        attach: (Activity) -> Unit = {}) {
        // Opens the item screen from the claim's "+" button.
        claim.get().tap(R.id.fabExpense)
        val item = follow(claim)
        val types = item.get().findViewById<Spinner>(R.id.expenseTypeSpinner)
        // The expense types arrive later; the spinner is used only once it holds more than one
        // entry.
        host.waitFor { types.adapter.count > 1 }
        // Selects the first entry equal to type; first throws if that type is not offered.
        types.setSelection((0 until types.adapter.count).first { types.adapter.getItem(it) == type })
        host.run(100)
        // From date yesterday, to date today.
        pickDate(item.get(), R.id.popUpFromDate, 1)
        pickDate(item.get(), R.id.popUpToDate, 0)
        item.get().type(R.id.etExpenseDesc, text)
        item.get().type(R.id.etExpenseAmount, amount)
        attach(item.get())
        item.get().tap(R.id.expenseDetailSave)
        // Saving finishes the item screen; back checks that and returns to the claim.
        back(item, claim)
    }

    /** The upload sheet's [option] tapped; the app's request is answered with [result] as the phone would. */
    private fun attach(item: Activity, option: Int, result: (Intent) -> Intent?) {
        // The upload sheet is opened and the chosen option starts a request that the test answers.
        item.tap(R.id.uploadReceipt)
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        val request = host.nextStarted()!!
        // A null result stands for a camera that writes its photo to EXTRA_OUTPUT and returns no
        // data.
        shadowOf(item).receiveResult(request, Activity.RESULT_OK, result(request))
        host.run(100)
    }

    /**
     * Each helper returns a lambda for addItem's attach argument: the gallery answers with a file
     * URI, the document picker with the path in the selected-docs list.
     */
    private fun gallery(file: File) = { item: Activity -> attach(item, R.id.linearGallery) { Intent().setData(Uri.fromFile(file)) } }
    private fun picker(file: File) = { item: Activity ->
        attach(item, R.id.linearDocument) { Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS, arrayListOf(file.path)) }
    }

    /** The camera writes its photo where the app asked (EXTRA_OUTPUT) and answers OK. */
    private val camera = { item: Activity ->
        attach(item, R.id.linearCamera) { request ->
            host.app.contentResolver.openOutputStream(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!
                .use { ImageIO.write(BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "jpg", it) }
            // The 6 by 4 JPEG is in the file the app named, so the result carries no intent.
            null
        }
    }

    /**
     * A 6 by 4 PNG under DCIM in external storage, its directory made first.
     */
    private fun image(name: String) = File(Environment.getExternalStorageDirectory(), "DCIM/$name").also {
        it.parentFile!!.mkdirs()
        ImageIO.write(BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    /**
     * A file of `bytes` copies of 'x' under Download, so its length is exactly `bytes`; 2000 gives
     * the 2000-byte file checked later.
     */
    private fun document(name: String, bytes: Int) = File(Environment.getExternalStorageDirectory(), "Download/$name").also {
        it.parentFile!!.mkdirs()
        it.writeBytes(ByteArray(bytes) { 'x'.code.toByte() })
    }

    /** A claim stored earlier, [daysAgo] days back. */
    private fun store(token: String, claimFor: String, daysAgo: Int, amount: Double, status: Int) {
        // Written straight to the database, bypassing the screens; the date is the day daysAgo
        // back, formatted by DateHelper.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        db.insertParentDetails(ParentExpenseDetails(token, claimFor, DateHelper.getDateTimeNew(day.timeInMillis), 100, amount, string(status)))
    }

    /**
     * Selects the tab at index and returns its list; the tests use 0 all, 1 pending, 2 offline, 3
     * submitted and 4 invalid.
     */
    private fun tab(claims: Activity, index: Int, list: Int): RecyclerView {
        claims.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        host.run(100)
        return claims.findViewById(list)
    }

    /**
     * Both bounds are days back from today, the from date first; 10 and 10 keep only claims dated
     * ten days ago.
     */
    private fun filter(claims: Activity, fromDaysAgo: Int, toDaysAgo: Int) {
        pickDate(claims, R.id.expenseFromDate, fromDaysAgo)
        pickDate(claims, R.id.expenseToDate, toDaysAgo)
        claims.tap(R.id.expenseFilter)
        host.run(100)
    }

    /** Taps row [index] of [list] and gives the claim screen it opens. */
    private fun open(claims: ActivityController<*>, list: RecyclerView, index: Int): ActivityController<out Activity> {
        row(list, index).performClick()
        return follow(claims)
    }

    /** What RecyclerView does with a row scrolled away: its holder is bound again to another row. */
    @Suppress("UNCHECKED_CAST")
    private fun reboundIcon(list: RecyclerView, from: Int, to: Int, icon: Int): Int {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // One holder bound first to `from` and then to `to`, so a visibility left by the first
        // binding would still show after the second.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, from)
        adapter.bindViewHolder(holder, to)
        return holder.itemView.findViewById<View>(icon).visibility
    }

    /**
     * Claim rows are read as claim-for, amount and status; item rows as type, converted amount and
     * description.
     */
    private val claimRow = intArrayOf(R.id.mainClaimFor, R.id.claimAmount, R.id.expenseStatus)
    private val itemRow = intArrayOf(R.id.listExpenseType, R.id.listConvertedAmt, R.id.listExpenseDesc)

    @Test
    fun theTabsListTheStoredClaimsAndAFilteredRowOpensItsOwnClaim() {
        // Claims 0, 10, 5 and 2 days back; the all tab lists them newest first, as the next check
        // shows.
        store("t1", "Team lunch", 0, 800.0, R.string.pending)
        store("t2", "Conference Pune", 10, 5400.0, R.string.submitted)
        store("t3", "Hotel stay", 5, 3000.0, R.string.invalid)
        store("t4", "Cab to airport", 2, 650.0, R.string.submitted)
        val claims = claimsScreen()
        claims.recreate() // the phone turned: the pages shown get new views
        val all = claims.get().findViewById<RecyclerView>(R.id.allList)
        assertEquals(listOf("Team lunch|800.0|Pending to Submit", "Cab to airport|650.0|Submitted",
            "Hotel stay|3000.0|Invalid", "Conference Pune|5400.0|Submitted"), rows(all, *claimRow))
        // The oldest claim comes last, and its date is split over three views as day, short
        // English month and year.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -10) }
        assertEquals(listOf(SimpleDateFormat("dd|MMM|yyyy", Locale.ENGLISH).format(day.time)),
            rows(all, R.id.expenseDate, R.id.expenseMonth, R.id.expenseYear).takeLast(1))
        // only pending claims can be deleted, also in a row whose holder showed a pending claim before
        assertEquals(View.VISIBLE, reboundIcon(all, 1, 0, R.id.deleteExpense))
        assertEquals(View.GONE, reboundIcon(all, 0, 1, R.id.deleteExpense))

        val pending = tab(claims.get(), 1, R.id.pendingSubmitList)
        assertEquals(listOf("Team lunch"), rows(pending, R.id.mainClaimFor))
        // Deleting asks first; allow removes the claim from the list and the database, leaving
        // three.
        row(pending, 0).findViewById<View>(R.id.deleteExpense).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnAlertAllow).performClick()
        host.run(100)
        assertEquals(listOf<String>(), rows(pending, R.id.mainClaimFor))
        assertEquals(3, db.getAllProjectList().size)
        // The offline tab is empty and the invalid tab holds its one claim.
        assertEquals(listOf<String>(), rows(tab(claims.get(), 2, R.id.offlineSubmittedList), R.id.mainClaimFor))
        assertEquals(listOf("Hotel stay"), rows(tab(claims.get(), 4, R.id.invalidList), R.id.mainClaimFor))
        tab(claims.get(), 3, R.id.submittedList)
        // Recreated while the submitted tab is selected, so each rebuilt page must list its claims
        // again.
        claims.recreate()
        assertEquals(listOf("Hotel stay"), rows(claims.get().findViewById(R.id.invalidList), R.id.mainClaimFor))
        assertEquals(listOf<String>(), rows(claims.get().findViewById(R.id.offlineSubmittedList), R.id.mainClaimFor))
        val submitted = claims.get().findViewById<RecyclerView>(R.id.submittedList)
        assertEquals(listOf("Cab to airport", "Conference Pune"), rows(submitted, R.id.mainClaimFor))

        // Ten days back on both bounds leaves only the claim stored ten days ago, with a toast
        // that the list was updated.
        filter(claims.get(), 10, 10)
        assertEquals(listOf("Conference Pune"), rows(submitted, R.id.mainClaimFor))
        assertEquals(string(R.string.claim_list_updated), toast())
        val opened = open(claims, submitted, 0)
        assertEquals("Conference Pune", opened.get().text(R.id.etClaimFor))
        assertEquals(View.GONE, opened.get().findViewById<View>(R.id.fabExpense).visibility) // submitted: read only
        opened.get().onBackPressed()
        back(opened, claims)

        val allAgain = tab(claims.get(), 0, R.id.allList)
        // Nine to six days back matches none of the claims at 0, 2, 5 and 10 days, so the list
        // empties and the no-data toast shows; five to three keeps only the one five days back.
        filter(claims.get(), 9, 6)
        assertEquals(listOf<String>(), rows(allAgain, R.id.mainClaimFor))
        assertEquals(string(R.string.data_not_available_for_dates), toast())
        filter(claims.get(), 5, 3)
        assertEquals(listOf("Hotel stay"), rows(allAgain, R.id.mainClaimFor))
        // The filtered first row opens its own claim, not the one that held that position before
        // filtering.
        assertEquals("Hotel stay", open(claims, allAgain, 0).get().text(R.id.etClaimFor))
    }

    @Test
    fun aFilteredRowOpensItsOwnClaimOnThePendingOfflineAndInvalidTabs() {
        // Status, tab index and list id for three tabs; each gets one claim one day back and one
        // six days back.
        val tabs = listOf(Triple(R.string.pending, 1, R.id.pendingSubmitList),
            Triple(R.string.submitted_offline, 2, R.id.offlineSubmittedList), Triple(R.string.invalid, 4, R.id.invalidList))
        dashboard = host.register("1006")
        for ((status, index, _) in tabs) {
            store("r$index", "recent $index", 1, 100.0, status)
            store("o$index", "older $index", 6, 200.0, status)
        }
        host.device(online = false) // the claims submitted offline stay so
        val claims = claimsScreen()
        for ((_, index, list) in tabs) {
            val rows = tab(claims.get(), index, list)
            // Filtering to six days back leaves the older claim alone at position 0, so the opened
            // screen must show the older claim's name, not the recent one's.
            filter(claims.get(), 6, 6)
            val opened = open(claims, rows, 0)
            assertEquals("older $index", opened.get().text(R.id.etClaimFor))
            // The screen is finished directly, and back returns to the claims list for the next
            // tab.
            opened.get().finish()
            back(opened, claims)
        }
    }

    @Test
    fun aNewClaimTakesItemsWithAttachmentsAndIsSavedAsPending() {
        val claims = claimsScreen()
        claims.get().tap(R.id.fabAddExpense)
        val claim = follow(claims)
        claim.get().type(R.id.etClaimFor, "Client visit Mumbai")
        // Amounts 1200 and 250.5 make the 1450.5 shown as the claim amount.
        addItem(claim, "Travel", "1200", "Train fare", gallery(image("ticket.png")))
        addItem(claim, "Food", "250.5", "Lunch", picker(document("bill.pdf", 2000)))
        val items = claim.get().findViewById<RecyclerView>(R.id.addExpenseRecycler)
        assertEquals(listOf("Travel|1200.0|Train fare", "Food|250.5|Lunch"), rows(items, *itemRow))
        assertEquals("1450.5", claim.get().text(R.id.claimAmount))
        // Items are stored under the claim token kept in Preferences; the gallery image is stored
        // as a jpg, and the picked document keeps its 2000 bytes.
        val stored = db.getChildDetailsSameProj(Preferences.getClaimToken(host.app))
        assertEquals(listOf("jpg", 2000L), listOf(stored[0].uploadFiles.substringAfterLast('.'), File(stored[1].uploadFiles).length()))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), (0..1).map { row(items, it).findViewById<View>(R.id.attachment).visibility })

        // edit the second item when the expense types are no longer kept: they are fetched, then the form is filled
        AppDatabase.DatabaseProvider.getInstance(host.app)!!.openHelper.writableDatabase.execSQL("DELETE FROM expenseLog")
        row(items, 1).findViewById<View>(R.id.editExpense).performClick()
        val item = follow(claim)
        // The form is filled only after the types arrive, so the test waits for the description.
        host.waitFor { item.get().text(R.id.etExpenseDesc).isNotEmpty() }
        host.run(100)
        val form = listOf(R.id.popUpFromDate, R.id.popUpToDate, R.id.etExpenseAmount, R.id.etConversionRate, R.id.etConvertedAmount, R.id.document_name)
        // A conversion rate of 1.0 keeps the converted amount equal to the amount: 250.5 here, 300
        // after the amount is retyped.
        assertEquals(listOf("Food", "Lunch") + stored[1].run { listOf(fromDate, toDate) } + listOf("250.5", "1.0", "250.5", "bill.pdf"),
            listOf(item.get().findViewById<Spinner>(R.id.expenseTypeSpinner).selectedItem, item.get().text(R.id.etExpenseDesc)) + form.map { item.get().text(it) })
        item.get().tap(R.id.popUpToDate)
        host.run(100)
        val toDialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The to-date dialog's earliest day is the item's from date, one day back, so the to date
        // cannot come before it.
        assertEquals(DateHelper.getDate(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis),
            DateHelper.getDate(toDialog.datePicker.minDate))
        toDialog.dismiss()
        item.get().type(R.id.etExpenseAmount, "300")
        assertEquals("300", item.get().text(R.id.etConvertedAmount))
        // Removing the document leaves the second item without an attachment, so a holder bound
        // first to the first item must hide the icon when bound to the second.
        item.get().tap(R.id.delete_document)
        item.get().tap(R.id.expenseDetailSave)
        back(item, claim)
        assertEquals(listOf("Travel|1200.0|Train fare", "Food|300.0|Lunch"), rows(items, *itemRow))
        // 1200 + 300 = 1500.0.
        assertEquals("1500.0", claim.get().text(R.id.claimAmount))
        assertEquals(View.GONE, reboundIcon(items, 0, 1, R.id.attachment))

        // Saving stores the claim as pending with total 1500.0 and currency id 100, and the claims
        // screen comes back on its pending tab, index 1.
        claim.get().tap(R.id.expenseSave)
        back(claim, claims)
        val saved = db.getAllProjectList().single()
        assertEquals(listOf("Client visit Mumbai", 1500.0, 100, string(R.string.pending)),
            listOf(saved.claimFor, saved.totalClaimAmt, saved.claimCurrencyId, saved.claimStatus))
        assertEquals(1, claims.get().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
        assertEquals(listOf("Client visit Mumbai|1500.0|Pending to Submit"), rows(claims.get().findViewById(R.id.pendingSubmitList), *claimRow))
    }

    @Test
    fun submittedClaimsAreSentWithTheirFilesAndTakeTheServersStatus() {
        val claims = claimsScreen()
        // The claim is saved as pending, reopened from the pending tab, renamed and submitted; the
        // server must get the new name, the amount and the attachment bytes keyed by the item's
        // childExpenseId.
        var claim = newClaim(claims, "Client visit", "1200", gallery(image("taxi.png")))
        finish(claim, R.id.expenseSave, claims)
        claim = open(claims, claims.get().findViewById(R.id.pendingSubmitList), 0)
        claim.get().type(R.id.etClaimFor, "Client visit Pune") // edited before it is sent
        finish(claim, R.id.expenseSubmit, claims)
        val sent = host.server.claims().single()
        val item = db.getChildDetailsSameProj(sent.expAppId).single()
        assertEquals(listOf(true, "Client visit Pune", 1200.0, File(item.uploadFiles).readBytes().toList()),
            listOf(sent.valid, sent.claimFor, sent.amount, sent.files[item.childExpenseId.toString()]!!.toList()))
        assertEquals("Claim submitted successfully (claim no. 1)", toast())

        // The server refuses an amount of 0 and the toast relays its reason; the claim later lists
        // as Invalid.
        finish(newClaim(claims, "Cab", "0"), R.id.expenseSubmit, claims)
        assertEquals("Claim rejected: Claim amount must be positive", toast())

        host.device(online = false)
        // Offline, the submit reaches no server: it still holds two claims and this one is listed
        // as Submitted Offline.
        finish(newClaim(claims, "Hotel", "3000"), R.id.expenseSubmit, claims)
        assertEquals(2, host.server.claims().size)
        assertEquals(listOf("Hotel|3000.0|Submitted Offline"), rows(claims.get().findViewById(R.id.offlineSubmittedList), *claimRow))

        // with a network again, the claims screen opened anew sends the claim submitted offline
        host.device(online = true)
        // The old claims screen is destroyed and the toasts reset, so only toasts from the new
        // screen are counted.
        claims.pause().stop().destroy()
        ShadowToast.reset()
        val reopened = synchronized(host.server) { // the server holds the claim while the phone is turned
            // The recreate happens while the test holds the server's lock, so the single toast
            // shows that the turned screen does not send the claim a second time.
            claimsScreen().also { it.recreate() }
        }
        assertEquals(1, ShadowToast.shownToastCount()) // sent by the opened screen, not again by the turned one
        host.waitFor { db.getStatusWiseList(string(R.string.submitted_offline)).isEmpty() }
        // The third claim received is the offline one, now accepted.
        assertEquals(listOf(3, true, "Hotel"), host.server.claims().run { listOf(size, this[2].valid, this[2].claimFor) })
        assertEquals(listOf("Cab|0.0|Invalid", "Client visit Pune|1200.0|Submitted", "Hotel|3000.0|Submitted"),
            rows(reopened.get().findViewById(R.id.allList), *claimRow).sorted())
    }

    @Test
    fun missingFieldsAttachmentLimitsAndUnsavedChangesAreCaught() {
        val claims = claimsScreen()
        // Filtering with no dates only toasts enter_from_to.
        claims.get().tap(R.id.expenseFilter)
        assertEquals(string(R.string.enter_from_to), toast())
        claims.get().tap(R.id.fabAddExpense)
        val claim = follow(claims)
        // Saving an empty claim marks the claim-for field and toasts that items are needed.
        claim.get().tap(R.id.expenseSave)
        assertEquals(string(R.string.enter_claim_for), claim.get().error(R.id.etClaimFor))
        assertEquals(string(R.string.enter_expense_details), toast())

        claim.get().tap(R.id.fabExpense)
        val item = follow(claim)
        host.waitFor { item.get().findViewById<Spinner>(R.id.expenseTypeSpinner).adapter.count > 1 }
        // Saving an empty item toasts the type/currency error and sets an error on both dates, the
        // description and the amount.
        item.get().tap(R.id.expenseDetailSave)
        assertEquals(string(R.string.exp_type_currency_error), toast())
        assertEquals(listOf(R.string.enter_from_date, R.string.enter_to_date, R.string.desc_error, R.string.amount_error).map(::string),
            listOf(R.id.popUpFromDate, R.id.popUpToDate, R.id.etExpenseDesc, R.id.etExpenseAmount).map { item.get().error(it) })
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as a phone: a file that is no image decodes to null
        // A content URI to a text file and a file URI to a text file both toast select_image_only;
        // the document picker refuses a file of 1001 KiB and shows max_file_size.
        attach(item.get(), R.id.linearGallery) { Intent().setData(FileProvider.getUriForFile(host.app, "com.bribevel.CuckooTechApp.fileprovider", document("memo.txt", 10))) }
        assertEquals(string(R.string.select_image_only), toast())
        gallery(document("notes.txt", 10))(item.get())
        assertEquals(string(R.string.select_image_only), toast())
        picker(document("scan.pdf", 1001 * 1024))(item.get())
        assert(host.screen(item.get()).contains(string(R.string.max_file_size)))
        // The camera photo is accepted and named starting with IMG_; one more upload tap is
        // refused because one file is allowed.
        camera(item.get())
        assert(item.get().text(R.id.document_name).startsWith("IMG_"))
        item.get().tap(R.id.uploadReceipt)
        assertEquals(string(R.string.one_file_selection), toast())
        // Cancel leaves no item stored under the claim token.
        item.get().tap(R.id.expenseDetailCancel)
        back(item, claim)
        assertEquals(listOf<Any>(), db.getChildDetailsSameProj(Preferences.getClaimToken(host.app)))

        // with an item added, back asks before leaving: "no" stays, "ok" leaves
        addItem(claim, "Food", "90", "Tea")
        claim.get().onBackPressed()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assert(host.screen(claim.get()).contains(string(R.string.save_changes_alert)))
        ask.findViewById<View>(R.id.btnAlertCancel).performClick()
        assertEquals(false, claim.get().isFinishing)
        // The token is read before leaving so the check after "ok" can look up this claim's items.
        val token = Preferences.getClaimToken(host.app)
        claim.get().onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnAlertAllow).performClick()
        assertEquals(true, claim.get().isFinishing)
        assertEquals(listOf<Any>(), db.getChildDetailsSameProj(token))

        // a stored claim touched and left with "ok" keeps its items
        back(claim, claims)
        finish(newClaim(claims, "Tea", "90"), R.id.expenseSave, claims)
        val stored = open(claims, claims.get().findViewById(R.id.pendingSubmitList), 0)
        // Focusing a field is enough to set the change flag, so back asks even though nothing was
        // typed.
        stored.get().findViewById<View>(R.id.etClaimFor).requestFocus()
        assertEquals(true, Preferences.getChangeFlag(host.app))
        stored.get().onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnAlertAllow).performClick()
        // Unlike the new claim above, the stored claim keeps its one item.
        assertEquals(1, db.getChildDetailsSameProj(db.getAllProjectList().single().claimToken).size)
    }

    /**
     * The system property Robolectric reads for spinner selection; set before each test and
     * cleared after.
     */
    private companion object { const val REAL_SPINNERS = "robolectric.useRealSpinnerSelection" }
}
