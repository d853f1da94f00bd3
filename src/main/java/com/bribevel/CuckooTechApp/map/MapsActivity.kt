package com.bribevel.CuckooTechApp.map

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bribevel.CuckooTechApp.R
import com.bribevel.CuckooTechApp.dashboard.FetchAddressIntentService
import com.bribevel.CuckooTechApp.utility.Constants
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MapsActivity : AppCompatActivity(), OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    private lateinit var mMap: GoogleMap
    private lateinit var mapToolbar: Toolbar
    private lateinit var resultReceiver : AddressResultReceiver
    private var latitude = 0.0
    private var longitude = 0.0
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)

        mapToolbar = findViewById(R.id.mapToolbar)
        setSupportActionBar(mapToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        mapToolbar.setNavigationOnClickListener{
            finish()
        }
        // The receiver has to exist before the lookup below starts, because it is put into the
        // service intent.
        resultReceiver = AddressResultReceiver(handler)
        // Missing extras default to 0.0, which the address lookup treats as no location.
        latitude = intent.getDoubleExtra("Latitude",0.0)
        longitude = intent.getDoubleExtra("Longitude",0.0)
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // The address lookup starts at once and does not wait for the map. Its result comes back
        // through handler on the thread that ran onCreate.
        fetchAddressButtonHander(latitude,longitude)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        val currentLocation = LatLng(latitude, longitude)
        mMap.addMarker(MarkerOptions().position(currentLocation)).showInfoWindow()

        // The camera opens at zoom 16 on the marker. After that, the user can zoom only between 6
        // and 21.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation,16.0f))
        mMap.setMinZoomPreference(6.0f)
        mMap.setMaxZoomPreference(21.0f)
    }

    @SuppressLint("MissingPermission")
    private fun fetchAddressButtonHander(latitude: Double, longitude: Double) {
        // With no geocoder on the device, no address can be resolved, so the service is never
        // started and a toast tells the user.
        if (!Geocoder.isPresent()) {
            Log.e("GeoCoder==>", "Not present")
            Toast.makeText(this,R.string.no_geocoder_available,Toast.LENGTH_LONG).show()
            return
        }
        // A coordinate of exactly 0.0 counts as absent, so the service is skipped if either
        // latitude or longitude is zero.
        if (latitude != 0.0 && longitude != 0.0) {
            // Start a service to fetch the address of this location
            startIntentService()
        }
    }

    /**
     * Creates an intent, adds location data to it as an extra, and starts the intent service for
     * fetching an address.
     */

    private fun startIntentService() {
        Log.e("StartIntentService", "Started")
        // Create an intent for passing to the intent service responsible for fetching the address.
        val intent = Intent(this, FetchAddressIntentService::class.java)
        // Pass the result receiver as an extra to the service.
        intent.putExtra(Constants.RECEIVER, resultReceiver)
        // Pass the location data as an extra to the service.
        intent.putExtra(Constants.LOCATION_LATTITUDE, latitude)
        intent.putExtra(Constants.LOCATION_LONGITUDE,longitude)
        startService(intent)
    }
    /**
     * Receiver for data sent from FetchAddressIntentService.
     */
    inner class AddressResultReceiver(handler: Handler) : ResultReceiver(handler) {
        /**
         * Receives data sent from FetchAddressIntentService and updates the UI.
         */
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // Display the address string or an error message sent from the intent service.
            val addressOutput = resultData?.getString(Constants.RESULT_DATA_KEY) ?: ""
            Log.e("Received Output====>",addressOutput)
            val mapLocationName = findViewById<TextView>(R.id.mapLocationName)
            // A missing bundle or key gives an empty string, which clears the label.
            mapLocationName.text = addressOutput
        }
    }


    override fun onConnected(p0: Bundle?) {

    }

    override fun onConnectionSuspended(p0: Int) {

    }

    override fun onConnectionFailed(p0: ConnectionResult) {

    }
}
