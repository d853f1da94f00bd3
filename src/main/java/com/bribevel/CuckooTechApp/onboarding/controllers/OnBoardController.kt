/*
 * Hosts five onboarding list pages in a ViewPager paired with a TabLayout, each page being its own
 * child controller inside a pager router. onAttach builds the pager adapter once per view and
 * makes tab and pager follow each other. It then reads the selected tab, queries DatabaseHandler
 * for that tab's records and posts them on the default EventBus as a tab-specific event for the
 * page to show. A NavigationEvent subscription moves the pager to the page whose status string
 * matches the event's tab name. The controller registers with EventBus when its view is created
 * and unregisters only in onDestroy, so it stays subscribed while detached.
 */
package com.bribevel.CuckooTechApp.onboarding.controllers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity
import com.bribevel.CuckooTechApp.utility.NavigationEvent
import com.bribevel.CuckooTechApp.utility.OnBoardAllEvent
import com.bribevel.CuckooTechApp.utility.OnBoardInvalidEvent
import com.bribevel.CuckooTechApp.utility.OnBoardOfflineEvent
import com.bribevel.CuckooTechApp.utility.OnBoardPendingEvent
import com.bribevel.CuckooTechApp.utility.OnBoardSubmittedEvent
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnBoardController : Controller(), ViewPager.OnPageChangeListener {

    private var routerPagerAdapter: RouterPagerAdapter? = null
    /**
     * Maps page index to page controller, with keys 0 to 4 filled by setUpControllers. The adapter
     * reads it for both the page count and each page's root, so it must be filled before the
     * adapter is set on the pager.
     */
    private var controllerMap: MutableMap<Int, Controller>? = null

    /**
     * Index of the tab whose records onAttach loads. It is -1 when the TabLayout has no selected
     * tab, and then no event is posted.
     */
    private var tabPosition: Int = 0
    private lateinit var databaseHandler: DatabaseHandler
    private var sortedOnBoardList: List<OnBoardEntity> = ArrayList<OnBoardEntity>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.controller_onboard, container, false)
        // onCreateView runs again for each new view while this instance lives, and EventBus throws
        // if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // A new handler is made on every attach, and applicationContext is non-null only while the
        // controller is attached to an activity.
        databaseHandler = DatabaseHandler(applicationContext!!)

        // Built on the first attach and for each new view, whose pager has no adapter yet. Other
        // attaches skip this block and keep the existing map and adapter.
        if (view.findViewById<ViewPager>(R.id.onboardViewpager).adapter == null) {
            controllerMap = HashMap()
            setUpControllers()
            routerPagerAdapter = object : RouterPagerAdapter(this) {
                override fun configureRouter(router: Router, position: Int) {
                    // A page's router keeps its root when the page view is rebuilt, so each page
                    // controller is pushed only once, into an empty router.
                    if (!router.hasRootController()) {
                        // Positions come from getCount, so they stay within the map's keys 0 to 4.
                        val page = controllerMap!![position]!!
                        router.pushController(
                            RouterTransaction
                                .with(page)
                                .pushChangeHandler(FadeChangeHandler())
                                .popChangeHandler(FadeChangeHandler())
                        )
                    }
                }

                override fun getCount(): Int {
                    return controllerMap!!.size
                }
            }
            // Pager swipes move the selected tab here, and tab taps move the pager through the
            // listener added below, so the two stay in step both ways.
            view.findViewById<ViewPager>(R.id.onboardViewpager)
                .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(view.findViewById<TabLayout>(R.id.onBoardtabLayout)))
            view.findViewById<ViewPager>(R.id.onboardViewpager).adapter = routerPagerAdapter
            view.findViewById<TabLayout>(R.id.onBoardtabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        }
        // Read after a rebuilt view's pager has shown its page again.
        tabPosition = view.findViewById<TabLayout>(R.id.onBoardtabLayout).selectedTabPosition

        // One tab listener a view, however often it is attached.
        view.findViewById<TabLayout>(R.id.onBoardtabLayout).clearOnTabSelectedListeners()
        view.findViewById<TabLayout>(R.id.onBoardtabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Only a reselect records tabPosition here. Otherwise the value comes from the
                // TabLayout read in onAttach.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    view.findViewById<ViewPager>(R.id.onboardViewpager).currentItem =
                        tab.position
                    tabPosition = tab.position
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    view.findViewById<ViewPager>(R.id.onboardViewpager).currentItem = tab!!.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

            })

        // Load the records for the selected tab and post them to its page
        when (tabPosition) {

            0 -> {
                sortedOnBoardList = databaseHandler.getAllOnBoardDetails()
                // Only the All and Pending events carry R.string.controller as their source, and
                // the pending page uses it to decide whether to show its toast.
                EventBus.getDefault()
                    .post(
                        OnBoardAllEvent(sortedOnBoardList, applicationContext!!.getString(R.string.controller))
                    )
            }
            1 -> {
                sortedOnBoardList =
                    databaseHandler.getStatusWiseOnBoardList(applicationContext!!.getString(R.string.pending))
                EventBus.getDefault()
                    .post(
                        OnBoardPendingEvent(
                            sortedOnBoardList,
                            applicationContext!!.getString(R.string.controller)
                        )
                    )
            }
            2 -> {
                sortedOnBoardList =
                    databaseHandler.getStatusWiseOnBoardList(applicationContext!!.getString(R.string.submitted_offline))
                EventBus.getDefault()
                    .post(
                        OnBoardOfflineEvent(sortedOnBoardList)
                    )
            }
            3 -> {
                sortedOnBoardList =
                    databaseHandler.getStatusWiseOnBoardList(applicationContext!!.getString(R.string.submitted))
                EventBus.getDefault()
                    .post(
                        OnBoardSubmittedEvent(sortedOnBoardList)
                    )
            }
            4 -> {
                sortedOnBoardList =
                    databaseHandler.getStatusWiseOnBoardList(applicationContext!!.getString(R.string.invalid))
                EventBus.getDefault()
                    .post(
                        OnBoardInvalidEvent(sortedOnBoardList)
                    )
            }
        }

    }


    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it. Tab
     * names are matched against the same status strings the onAttach queries use, and page indices
     * follow setUpControllers; any unmatched name selects page 0. The view?. calls make this do
     * nothing while the controller has no view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun setNavigation(navigationEvent: NavigationEvent) {
        if (navigationEvent.tabName == applicationContext?.getString(R.string.pending)) {
            view?.findViewById<ViewPager>(R.id.onboardViewpager)?.setCurrentItem(1, true)

        } else if (navigationEvent.tabName == applicationContext?.getString(R.string.submitted_offline)) {
            view?.findViewById<ViewPager>(R.id.onboardViewpager)?.setCurrentItem(2, true)

        } else if (navigationEvent.tabName == applicationContext?.getString(R.string.submitted)) {
            view?.findViewById<ViewPager>(R.id.onboardViewpager)?.setCurrentItem(3, true)

        } else if (navigationEvent.tabName == applicationContext?.getString(R.string.invalid)) {
            view?.findViewById<ViewPager>(R.id.onboardViewpager)?.setCurrentItem(4, true)
        } else {
            view?.findViewById<ViewPager>(R.id.onboardViewpager)?.setCurrentItem(0, true)

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateView, and onDestroy runs once per controller, so
        // one registration can span several views.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The order here fixes the page indices used by the when in onAttach and by setNavigation, so
     * changing it means updating both.
     */
    private fun setUpControllers() {
        controllerMap!![0] = AllOnBoardController()
        controllerMap!![1] = PendingOnBoardController()
        controllerMap!![2] = OfflineOnBoardController()
        controllerMap!![3] = SubmittedOnBoardController()
        controllerMap!![4] = InvalidOnBoardController()

    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

}
