/*
 * Shows a list of onboarding records as rows in a RecyclerView, inflating adapter_onboard for each
 * one and filling it from the OnBoardEntity at that position. Binding fills in the names, contact
 * number, insert date and sync status. It loads the record's image as a circle through Glide, or
 * shows a grey placeholder when there is no image. The status text is coloured by the record's
 * isValid flag. Tapping the details area opens AddOnboardActivity and passes the whole entity as
 * an intent extra.
 */
package com.bribevel.CuckooTechApp.attendance

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.data_base.DatabaseHandler
import com.bribevel.CuckooTechApp.data_base.onboard.OnBoardEntity
import com.bribevel.CuckooTechApp.expense.addexpense.OnItemClickListener
import com.bribevel.CuckooTechApp.onboarding.submitonboarding.AddOnboardActivity

class GetOnBoardAdapter(var onBoardList: List<OnBoardEntity>,
                        var onItemClickListener: OnItemClickListener,
var databaseHandler: DatabaseHandler,
var context: Context)
    : RecyclerView.Adapter<GetOnBoardAdapter.MyViewHolder>() {
    //region onCreateViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Passing parent with attachToRoot false lets the row root use its layout params while
        // RecyclerView adds the row itself.
        var v: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_onboard, parent, false)
        return MyViewHolder(v)
    }
    //endregion

    //region onBindViewHolder
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.firstName.text = onBoardList[position].firstName
        holder.lastName.text = onBoardList[position].lastName
        holder.contactNumber.text = onBoardList[position].contactNumber
        holder.dateOfInsert.text = onBoardList[position].dateOfInsert
        holder.onBoardSubmitStatus.text = onBoardList[position].syncStatus

        // An empty image path shows the grey profile drawable and skips Glide entirely; setting it
        // explicitly also replaces any picture a recycled row still holds.
        if (onBoardList[position].onBoardImage.length == 0) {
            holder.onBoardImage.setImageResource(R.drawable.ic_action_profile_grey)
        } else {
            Glide.with(context)
                    .load(onBoardList[position].onBoardImage)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.onBoardImage)
        }

        // Only an isValid of exactly 1 gives green; 0 or any other value gives red; both branches
        // set a colour, so a recycled row never keeps the previous record's colour.
        if(onBoardList[position].isValid == 1){
            holder.onBoardSubmitStatus.setTextColor(context.getResources().getColor(R.color.green))
        }
        else {
            holder.onBoardSubmitStatus.setTextColor(context.getResources().getColor(R.color.red))
        }


        // Image clicks are consumed without any action
        holder.onBoardImage.setOnClickListener {

        }

        // The listener captures the position from this bind and reads that entity when clicked;
        // putExtra with an object only compiles if OnBoardEntity is Serializable or Parcelable.
        holder.layoutOnboardDetails.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var intent = Intent(context, AddOnboardActivity::class.java)
                intent.putExtra("onBoardEntity", onBoardList[position])
                context.startActivity(intent)
            }

        })
    }
    //endregion

    //region getItemCount
    override fun getItemCount(): Int {
        return onBoardList.size
    }
    //endregion

    //region MyViewHolder
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once when the holder is created, so binding a recycled row
         * repeats no findViewById calls.
         */
        var onBoardImage = itemView.findViewById<ImageView>(R.id.onBoardImage)
        var firstName = itemView.findViewById<TextView>(R.id.tvValueFirstName)
        var lastName = itemView.findViewById<TextView>(R.id.tvValueLastName)
        var contactNumber = itemView.findViewById<TextView>(R.id.tvValueContactNumber)
        var dateOfInsert = itemView.findViewById<TextView>(R.id.tvValueDateOfInsert)
        var onBoardSubmitStatus = itemView.findViewById<TextView>(R.id.onBoardSubmitStatus)
        var layoutOnboardDetails = itemView.findViewById<LinearLayout>(R.id.layoutOnboardDetails)

    }
    //endregion

}
