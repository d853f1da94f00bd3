/*
 * Shows expenses on a tabbed pager of five pages (all, pending, offline submitted, submitted,
 * invalid) under a from/to date filter. Each attach fills empty date fields from the stored
 * expense range, builds the pager adapter once per view, and wires the date pickers, filter button
 * and tab listener. The filter queries the database by range and, on tabs 1 to 4, by status, then
 * posts the rows on EventBus as an event whose type depends on the tab. tabPosition is shared by
 * the tab listener and the filter button. A NavigationEvent switches pages by tab name; bus
 * registration runs from the first onCreateView to onDestroy.
 */
package com.bribevel.CuckooTechApp.expense.controllers

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.about_us.AboutUSActivity
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.expense_database.parent_expense.ParentExpenseDetails
import com.bribevel.CuckooTechApp.faq.FaqActivity
import com.bribevel.CuckooTechApp.utility.DateDialogFragment
import com.bribevel.CuckooTechApp.utility.DateHelper
import com.bribevel.CuckooTechApp.utility.EventDateFilter
import com.bribevel.CuckooTechApp.utility.InterfaceOnDateClick
import com.bribevel.CuckooTechApp.utility.InvalidEvent
import com.bribevel.CuckooTechApp.utility.NavigationEvent
import com.bribevel.CuckooTechApp.utility.OfflineEvent
import com.bribevel.CuckooTechApp.utility.PendingEvent
import com.bribevel.CuckooTechApp.utility.SubmittedEvent
import com.google.android.material.tabs.TabLayout

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The pager change callbacks at the end of the class are empty, and this controller is not added
 * to the pager as a listener; the pager is synced to the tabs by a TabLayout listener instead.
 */
class ExpenseController : Controller(), ViewPager.OnPageChangeListener {
    /**
     * Lower bound handed to the "to" date picker, recomputed on each click; null when the from
     * field is empty.
     */
    var mindate: Calendar?=null
    /**
     * Holds the rows from the last filter run; every branch replaces it before it is posted.
     */
    private var sortedExpenseList = listOf<ParentExpenseDetails>()
    private var routerPagerAdapter: RouterPagerAdapter? = null
    /**
     * Page index to page controller; keys 0 to 4 must line up with the tab order and with the
     * cases of the filter's when.
     */
    private var controllerMap: MutableMap<Int, Controller>? = null
    private lateinit var databaseHandler: DatabaseHandler
    /**
     * Tab whose data the filter queries; set from the TabLayout on attach and on each tab
     * selection.
     */
    private var tabPosition: Int = 0
    /**
     * Both dates are kept in database format, apart from the text shown in the fields; the filter
     * appends time bounds to them.
     */
    var fromStr: String = ""
    var toDate: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.controller_expense, container, false)
        // The guard matters because a new view can be created while the controller is still
        // registered, and EventBus refuses a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return view
    }

    @SuppressLint("SetTextI18n")
    override fun onAttach(view: View) {
        super.onAttach(view)
        // Rebuilt on each attach from the application context; the !! throws if the controller has
        // no context.
        databaseHandler = DatabaseHandler(applicationContext!!)
        val day = DateHelper.getTodayCalender().timeInMillis
        // One is subtracted, so a month of 3 reaches the pickers as 2, matching Calendar's
        // zero-based months; the !! calls throw if the helper returns null.
        val month = (DateHelper.getMonth(day)!!.toInt() - 1)
        val year = DateHelper.getYear(day)!!.toInt()
        val dayOfMonth = DateHelper.getDay(day)!!.toInt()
        // Default the filter range to the stored expense date range when nothing is entered yet
        if (databaseHandler.fetchMaxDate() != null) {
            if (databaseHandler.fetchMinDate() != null) {
                // Both fields must be empty, so a range the user already picked survives a
                // reattach instead of being reset to the stored range.
                if (view.findViewById<TextView>(R.id.expenseFromDate).text.isEmpty()) {
                    if (view.findViewById<TextView>(R.id.expenseToDate).text.isEmpty()) {
                        fromStr = DateHelper.getDatabaseFormat(databaseHandler.fetchMinDate()!!)
                        toDate = DateHelper.getDatabaseFormat(databaseHandler.fetchMaxDate()!!)
                        view.findViewById<TextView>(R.id.expenseFromDate).text = DateHelper.dateFilterFormat(databaseHandler.fetchMinDate()!!)
                        view.findViewById<TextView>(R.id.expenseToDate).text = DateHelper.dateFilterFormat(databaseHandler.fetchMaxDate()!!)

                    }
                }
            }
        }

        // The adapter and page controllers are built for each new view, whose pager has no adapter
        // yet; the pages' routers keep their controllers when the view is recreated.
        if (view.findViewById<ViewPager>(R.id.expenseViewPager).adapter == null) {
            controllerMap = mutableMapOf()
            setUpControllers()

            // The adapter is tied to this controller, so each page gets a child router of it.
            routerPagerAdapter = object : RouterPagerAdapter(this) {
                override fun configureRouter(router: Router, position: Int) {
                    // A router that already has a root controller was restored, so pushing again
                    // would stack a second copy of the page.
                    if (!router.hasRootController()) {
                        val page = controllerMap!![position]!!
                        router.pushController(RouterTransaction.with(page).pushChangeHandler(FadeChangeHandler()).popChangeHandler(FadeChangeHandler()))
                    }
                }

                // Five, once setUpControllers has filled the map.
                override fun getCount(): Int = controllerMap!!.size

            }
            // Keeps the selected tab in step when the user swipes between pages.
            view.findViewById<ViewPager>(R.id.expenseViewPager).addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(view.findViewById(R.id.tabLayout))
            )
            view.findViewById<ViewPager>(R.id.expenseViewPager).adapter = routerPagerAdapter
            view.findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        }
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        // Re-read on every attach, after a rebuilt view's pager has shown its page again, so the
        // filter queries the tab actually showing.
        tabPosition = tabLayout.selectedTabPosition
        val appCompatActivity = activity as AppCompatActivity

        view.findViewById<TextView>(R.id.expenseFromDate).setOnClickListener {
            // The picker opens on today's date and gets no lower bound; the callback's month is
            // passed on to DateHelper as given.
            val newFragment = DateDialogFragment(activity!!.getString(R.string.select_date), year, month, dayOfMonth, DateHelper.getTodayCalender(), null, object : InterfaceOnDateClick {
                @SuppressLint("SetTextI18n")
                override fun onDateClick(date: Int, month: Int, year: Int) {
                    // Stored in database format for the query, while the field shows the filter
                    // display format.
                    fromStr = DateHelper.getYearMonthDateFormat(month, year, date)
                    view.findViewById<TextView>(R.id.expenseFromDate).text = DateHelper.getDateFilterFormat(month, year, date)
                }

            })
            newFragment.show(appCompatActivity.supportFragmentManager, "DatePicker")

        }

        view.findViewById<TextView>(R.id.expenseToDate).setOnClickListener {

            // The "to" date may not precede the chosen "from" date
            mindate = if (view.findViewById<TextView>(R.id.expenseFromDate).text.isNotEmpty()) {
                // The stored from date is parsed back to a Calendar, so the to picker cannot go
                // before it.
                DateHelper.getDateCalender(fromStr)
            } else {
                null
            }
            val newFragment = DateDialogFragment(activity!!.getString(R.string.select_date), year, month, dayOfMonth, DateHelper.getTodayCalender(), mindate, object : InterfaceOnDateClick {
                @SuppressLint("SetTextI18n")
                override fun onDateClick(date: Int, month: Int, year: Int) {
                    toDate = DateHelper.getYearMonthDateFormat(month, year, date)
                    view.findViewById<TextView>(R.id.expenseToDate).text = DateHelper.getDateFilterFormat(month, year, date)
                }

            })
            newFragment.show(appCompatActivity.supportFragmentManager, "DatePicker")
        }

        // Both date fields must hold text; otherwise the same toast asks for both dates.
        view.findViewById<Button>(R.id.expenseFilter).setOnClickListener {
            if (view.findViewById<TextView>(R.id.expenseToDate).text.isNotEmpty()) {
                if (view.findViewById<TextView>(R.id.expenseFromDate).text.isNotEmpty()) {
                    // The range is widened to whole days: from midnight of the from day to
                    // 23:59:59 of the to day, so expenses made late on the to day still match.
                    val fromDate = "$fromStr 00:00:00"
                    // This local shadows the toDate property; the property itself is not changed
                    // here.
                    val toDate = "$toDate 23:59:59"
                    // Tab 0 filters by date only; tabs 1 to 4 also filter by a status string
                    // resource, and each posts its own event type.
                    when (tabPosition) {
                        0 -> {
                            sortedExpenseList = databaseHandler.getSortedExpense(fromDate, toDate)
                            // This event and PendingEvent also carry the controller string
                            // resource, which the other three event types do not.
                            EventBus.getDefault().post(EventDateFilter(sortedExpenseList, applicationContext!!.getString(R.string.controller)))
                        }
                        1 -> {
                            sortedExpenseList = databaseHandler.getSortedExpStatus(fromDate, toDate, applicationContext!!.getString(R.string.pending))
                            EventBus.getDefault().post(PendingEvent(sortedExpenseList, applicationContext!!.getString(R.string.controller)))
                        }
                        2 -> {
                            sortedExpenseList = databaseHandler.getSortedExpStatus(fromDate, toDate, applicationContext!!.getString(R.string.submitted_offline))
                            EventBus.getDefault().post(OfflineEvent(sortedExpenseList))
                        }
                        3 -> {
                            sortedExpenseList = databaseHandler.getSortedExpStatus(fromDate, toDate, applicationContext!!.getString(R.string.submitted))
                            EventBus.getDefault().post(SubmittedEvent(sortedExpenseList))

                        }
                        4 -> {
                            sortedExpenseList = databaseHandler.getSortedExpStatus(fromDate, toDate, applicationContext!!.getString(R.string.invalid))
                            EventBus.getDefault().post(InvalidEvent(sortedExpenseList))
                        }
                        else -> {
                        }
                    }
                } else {
                    Toast.makeText(applicationContext, applicationContext!!.getString(R.string.enter_from_to), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(applicationContext, applicationContext!!.getString(R.string.enter_from_to), Toast.LENGTH_SHORT).show()
            }

        }

        view.findViewById<Button>(R.id.aboutUsClaim).setOnClickListener {
            val intent = Intent(activity, AboutUSActivity::class.java)
            startActivity(intent)
        }

        view.findViewById<Button>(R.id.faqClaim).setOnClickListener {
            val intent = Intent(activity, FaqActivity::class.java)
            startActivity(intent)
        }

        // One tab listener a view, however often it is attached.
        view.findViewById<TabLayout>(R.id.tabLayout).clearOnTabSelectedListeners()
        view.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Moves the pager to the chosen tab and records it, so the next filter queries that
            // tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                view.findViewById<ViewPager>(R.id.expenseViewPager).currentItem = tab.position
                tabPosition = tab.position
            }
        })
    }

    /**
     * Delivered on the main thread and queued after events already waiting, so the pager is
     * touched only on the UI thread. The tab name is matched against the status strings; any other
     * name moves to page 0. With no view the calls do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun setNavigation(navigationEvent: NavigationEvent) {
        when (navigationEvent.tabName) {
            applicationContext?.getString(R.string.pending) -> view?.findViewById<ViewPager>(R.id.expenseViewPager)?.setCurrentItem(1, true)
            applicationContext?.getString(R.string.submitted_offline) -> view?.findViewById<ViewPager>(R.id.expenseViewPager)?.setCurrentItem(2, true)
            applicationContext?.getString(R.string.submitted) -> view?.findViewById<ViewPager>(R.id.expenseViewPager)?.setCurrentItem(3, true)
            applicationContext?.getString(R.string.invalid) -> view?.findViewById<ViewPager>(R.id.expenseViewPager)?.setCurrentItem(4, true)
            else -> view?.findViewById<ViewPager>(R.id.expenseViewPager)?.setCurrentItem(0, true)
        }
    }

    /**
     * Registration outlives individual views, so the subscription is dropped only when the
     * controller itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The order here fixes which page each tab shows and which page receives each filter result's
     * tab position.
     */
    private fun setUpControllers() {
        controllerMap!![0] = AllController()
        controllerMap!![1] = PendingSubmitController()
        controllerMap!![2] = OfflineSubmitController()
        controllerMap!![3] = SubmittedController()
        controllerMap!![4] = InvalidController()
    }

    /**
     * Required by ViewPager.OnPageChangeListener; these three callbacks do nothing.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }
}
