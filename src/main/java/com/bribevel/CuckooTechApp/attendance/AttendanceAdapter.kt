/*
 * Binds a list of AttendanceEntity punches to adapter_attendance rows. Each row shows the punch
 * date split into day, month, year and time, the coordinates to six decimals, the sync status
 * colored by isValid, and the place name. The profile icon opens ProfileActivity with the stored
 * image, and the map icon opens MapsActivity with the coordinates when a network is available. A
 * row with no place name shows a get-address prompt: tapping it geocodes the coordinates on a
 * background thread, saves the result through DatabaseHandler and rebinds the row. Long names
 * collapse to two lines, with a show more/show less toggle.
 */
package com.bribevel.CuckooTechApp.attendance

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.location.Address
import android.location.Geocoder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.attendanceDatabse.AttendanceEntity
import com.bribevel.CuckooTechApp.data_base.loginDatabase.LoginDetails
import com.bribevel.CuckooTechApp.map.MapsActivity
import com.bribevel.CuckooTechApp.profile.ProfileActivity
import com.bribevel.CuckooTechApp.utility.CuckooUtil
import com.bribevel.CuckooTechApp.utility.DateHelper
import java.util.Locale

/**
 * Every bind and click handler indexes attendanceList directly by position, so the list must not
 * change size without a matching notify call.
 */
class AttendanceAdapter(
    private var attendanceList: List<AttendanceEntity>,
    var context: Context,
    var appType: String
) :
    RecyclerView.Adapter<AttendanceAdapter.MyViewHolder>() {
    /**
     * Both fields are assigned only inside the address-lookup thread, with a new DatabaseHandler
     * for each lookup, and stay uninitialized until the first lookup.
     */
    private lateinit var loginDetails: LoginDetails
    private lateinit var databaseHandler: DatabaseHandler
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_attendance, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Holders are recycled and may still carry the previous row's text style, line limit and
     * listeners, so everything is set again here, including fresh click listeners.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The same punchDateTime feeds four DateHelper calls, which give the day, month, year and
        // time as separate labels.
        holder.date.setText(DateHelper.getFormattedDay(attendanceList[position].punchDateTime))
        holder.month.setText(DateHelper.getFormattedMonth(attendanceList[position].punchDateTime))
        holder.year.setText(DateHelper.getFormattedYear(attendanceList[position].punchDateTime))
        holder.location.setText(attendanceList[position].locationName)
        holder.time.setText(DateHelper.getFormattedTime(attendanceList[position].punchDateTime))
        // %.6f uses the default format locale and rounds to six decimals, e.g. 12.3456789 becomes
        // 12.345679; some locales write a comma as the decimal mark.
        var locationFomat = String.format("%.6f", attendanceList[position].latitude)
        holder.latitude.setText(locationFomat)
        locationFomat = String.format("%.6f", attendanceList[position].longitude)
        holder.longitude.setText(locationFomat)
        holder.status.setText(attendanceList[position].syncStatus)


        // isValid is an Int. Only 1 colors the status green; any other value gives red.
        if (attendanceList[position].isValid == 1) {
            holder.status.setTextColor(context.getResources().getColor(R.color.green))
        } else {
            holder.status.setTextColor(context.getResources().getColor(R.color.red))
        }
        // An empty empImage hides the profile icon; any other value shows it and is later passed
        // unchanged as the EncodedImage extra.
        if (attendanceList[position].empImage != "") {
            holder.profileIcon.setVisibility(View.VISIBLE)
        } else holder.profileIcon.setVisibility(View.GONE)
        // The listeners capture the position from bind time, so on click they read whatever entry
        // is at that index.
        holder.profileIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val mIntent = Intent(context, ProfileActivity::class.java)
                mIntent.putExtra("EncodedImage", attendanceList[position].empImage)
                context.startActivity(mIntent)
            }
        })
        holder.locationIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Without a network the map is not opened; only a toast appears.
                if (!CuckooUtil.Util.isNetworkAvailable(context)) {
                    Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(context, MapsActivity::class.java)
                    intent.putExtra("Latitude", attendanceList[position].latitude)
                    intent.putExtra("Longitude", attendanceList[position].longitude)
                    context.startActivity(intent)
                }
            }
        })

        // Expanded state is held per bind and starts as false each time the row is bound, with the
        // text collapsed to match.
        var toggleText =  false
        holder.location.setMaxLines(2)
        holder.showDetailAddress.text = "show more"
        // locationName is asserted non-null, so a null name throws here; an empty name switches
        // the row to the blue, underlined get-address prompt and hides the toggle.
        if (attendanceList[position].locationName!!.isEmpty()) {
            holder.location.setText(context.getString(R.string.get_address))
            holder.location.paintFlags = holder.location.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            holder.location.setTextColor(Color.parseColor("#0000FF"))
            holder.showDetailAddress.visibility =  View.GONE;
        } else {
            // A holder that showed the prompt before gets the plain style back.
            holder.location.paintFlags = holder.location.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            holder.location.setTextColor(Color.parseColor("#000000"))
            // Show the "show more" toggle only when the address spans three or more lines
            holder.location.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // This runs after the next layout pass, when getLineCount reflects the real
                    // width; removing the listener first makes it fire only once per bind.
                    override fun onGlobalLayout() {
                        holder.location.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this)
                        val lineCount: Int =
                            holder.location.getLineCount()
                        Log.i("TAG", "Using holder line count ==> $lineCount")
                        Log.i(
                            "TAG",
                            "Using position line count ==>" + attendanceList[position].locationName
                        )
                        // Example: a count of 2 hides the toggle, and a count of 3 or more shows
                        // it.
                        if (lineCount < 3) {
                            holder.showDetailAddress.visibility =  View.GONE;
                        } else {
                            holder.showDetailAddress.visibility =  View.VISIBLE;
                        }
                    }
                })
        }
        holder.location.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only an empty name makes a tap do anything; a row that already has a name
                // ignores the tap.
                if (attendanceList[position].locationName!!.isEmpty()) {
                    Log.i("TAG", "Location onClick listener")
                    if (CuckooUtil.Util.isNetworkAvailable(context)) {
                        // The lookup may need the network and is stored, so both run off the main
                        // thread; the row is updated on it.
                        Thread {
                            // The name stays empty if the lookup throws, and an empty result list
                            // also lands in the catch through the index 0 access. The empty string
                            // is still saved and shown, so the row falls back to the get-address
                            // prompt.
                            var addressNameNewWay = ""
                            val coder = Geocoder(
                                context,
                                Locale.getDefault()
                            )
                            Log.i(ContentValues.TAG, "Address online")
                            try {
                                //Address new way
                                val fromLocation: List<Address> = coder.getFromLocation(
                                    attendanceList[position].latitude,
                                    attendanceList[position].longitude,
                                    1
                                )!!
                                // Only the first address line of the single requested result is
                                // kept.
                                addressNameNewWay = fromLocation[0].getAddressLine(0)
                                Log.i(
                                    ContentValues.TAG,
                                    "Success:Address new way ==>$addressNameNewWay"
                                )
                            } catch (e: Exception) {
                                Log.i(
                                    ContentValues.TAG,
                                    "Fail:Address new way ==>$addressNameNewWay"
                                )
                            }
                            databaseHandler = DatabaseHandler(context)
                            loginDetails = databaseHandler.fetchFromDatabase()!!
                            // The address is written back by attendanceId, so the stored row keeps
                            // it beyond this adapter's list.
                            databaseHandler.updateAddress(addressNameNewWay, attendanceList[position].attendanceId)
                            // Changing the list entry and notifying the adapter must happen on the
                            // main thread, so post queues them on the row view.
                            holder.itemView.post {
                                holder.location.setPaintFlags(holder.location.getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG.inv())
                                holder.location.setTextColor(Color.parseColor("#000000"))
                                // Updating the in-memory entry lets the rebind from
                                // notifyItemChanged show the new address with the plain style and
                                // the line-count check.
                                attendanceList[position].locationName = addressNameNewWay
                                notifyItemChanged(position)
                            }
                        }.start()
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.toast_address_offline),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })


        // toggleText is captured per bind, so each click flips between 2 and 10 max lines; an
        // address longer than ten lines stays cut even when expanded.
        holder.showDetailAddress.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (toggleText) {
                    holder.location.setMaxLines(2);
                    toggleText = false;
                    holder.showDetailAddress.text = "show more"

                } else {
                    holder.location.setMaxLines(10);
                    toggleText = true;
                    holder.showDetailAddress.text = "show less"
                }
            }
        })

    }

    /**
     * The row count follows the list size directly.
     */
    override fun getItemCount(): Int {
        return attendanceList.size
    }

    /**
     * Looks up each row's views once, when the holder is created, so binds do not repeat the
     * findViewById calls.
     */
    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var date: TextView
        var month: TextView
        var year: TextView
        var location: TextView
        var status: TextView
        var time: TextView
        var locationIcon: ImageView
        var latitude: TextView
        var longitude: TextView
        var profileIcon: ImageView
        var showDetailAddress: TextView

        init {
            date = itemView.findViewById(R.id.tvDate)
            month = itemView.findViewById(R.id.tvMonth)
            year = itemView.findViewById(R.id.tvYear)
            time = itemView.findViewById(R.id.time)
            location = itemView.findViewById(R.id.locationName)
            status = itemView.findViewById(R.id.status)
            locationIcon = itemView.findViewById(R.id.mapIcon)
            latitude = itemView.findViewById(R.id.latitude)
            longitude = itemView.findViewById(R.id.longitude)
            profileIcon = itemView.findViewById(R.id.profileView)
            showDetailAddress =  itemView.findViewById(R.id.showDetailAddress)
        }
    }
}
