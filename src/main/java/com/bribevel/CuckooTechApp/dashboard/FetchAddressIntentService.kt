/*
 * Turns a latitude and longitude received in an intent into a readable address line and sends it
 * back through a ResultReceiver. The work runs on the IntentService worker thread, one intent at a
 * time, because Geocoder lookups block. A handled intent ends with either a failure code and a
 * message or a success code and the first line of the first address.
 */
package com.bribevel.CuckooTechApp.dashboard

import android.app.IntentService
import android.content.ContentValues
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.utility.Constants
import java.io.IOException
import java.util.Locale

class FetchAddressIntentService  : IntentService("GeoLocation") {
    private var lattitude : Double? = null
    private var longitude: Double? = null

    /**
     * The receiver where results are forwarded from this service.
     */
    private var receiver: ResultReceiver? = null

    override fun onHandleIntent(intent: Intent?) {
        var errorMessage: String = ""
        if(intent != null) {
            val geocoder = Geocoder(this, Locale.getDefault())
            // Get the location passed to this service through an extra.
            receiver = intent.getParcelableExtra(Constants.RECEIVER)
            // A missing extra reads as 0.0, so absent coordinates are looked up as 0,0 rather than
            // rejected.
            lattitude = intent.getDoubleExtra(Constants.LOCATION_LATTITUDE,0.0)
            longitude = intent.getDoubleExtra(Constants.LOCATION_LONGITUDE,0.0)

            var addresses: List<Address> = listOf()
            try{
                if (longitude != null && lattitude != null) {
                    // Asks for at most one match, and the lookup may use the network and blocks
                    // this thread.
                    addresses = geocoder.getFromLocation(lattitude!!,longitude!!,1)
                }
            }catch (ioException: IOException){
                errorMessage  = getString(R.string.location_name_update)
                Log.e(ContentValues.TAG, errorMessage, ioException)
            }catch (illegalArgumentException: IllegalArgumentException){
                // Geocoder throws this for a latitude outside -90..90 or a longitude outside
                // -180..180.
                errorMessage  = getString(R.string.invalid_lat_long_used)
                Log.e(ContentValues.TAG, "$errorMessage. Latitude =lattitude , Longitude =  longitude", illegalArgumentException)
            }
           if(addresses.isEmpty()){
               // Only when neither catch set a message does an empty list mean no address exists,
               // so a more specific earlier message is not overwritten.
               if(errorMessage.isEmpty()){
                   errorMessage = getString(R.string.no_address_found)
                   Log.e(ContentValues.TAG,errorMessage)
               }
               // A failure carries a message; a success carries the first line of the first
               // address found.
               deliverResultToReceiver(Constants.FAILURE_RESULT, errorMessage)
           }else{
               val address = addresses[0]
               val addressLine = address.getAddressLine(0)
               Log.i(ContentValues.TAG, getString(R.string.address_found))
               deliverResultToReceiver(Constants.SUCCESS_RESULT, addressLine)
           }
        }
    }

    /**
     * Sends a resultCode and message to the receiver.
     */
    private fun deliverResultToReceiver( resultCode: Int, message: String) {
        val bundle: Bundle = Bundle()
        bundle.putString(Constants.RESULT_DATA_KEY, message)
        // When the intent carried no receiver, the result is dropped without an error.
        receiver?.send(resultCode, bundle)
    }
}
