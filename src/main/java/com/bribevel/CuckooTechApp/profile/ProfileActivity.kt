/*
 * Shows a profile picture handed over by the launching screen. The "EncodedImage" intent extra is
 * read as Base64 text, decoded into bytes, turned into a Bitmap and placed in the profileImage
 * view. The toolbar serves as the action bar, and its navigation arrow closes the screen.
 */
package com.bribevel.CuckooTechApp.profile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bribevel.CuckooTechApp.R

class ProfileActivity : AppCompatActivity()
{
    private lateinit var profileToolbar: Toolbar

    override fun onCreate( savedInstanceState: Bundle? )
    {
        super.onCreate( savedInstanceState )
        setContentView( R.layout.activity_profile )
        profileToolbar = findViewById( R.id.profileToolbar )
        // setSupportActionBar must run before supportActionBar is read; otherwise it is null and
        // the !! calls below throw.
        setSupportActionBar( profileToolbar )
        supportActionBar!!.setDisplayHomeAsUpEnabled( true )
        supportActionBar!!.setDisplayShowHomeEnabled( true )
        profileToolbar.setNavigationOnClickListener {
            finish()
        }
        val encodedImage = intent.getStringExtra( "EncodedImage" )
        val decodedString = Base64.decode( encodedImage,Base64.DEFAULT )
        val decodedByte: Bitmap = BitmapFactory.decodeByteArray( decodedString,0,decodedString.size )
        findViewById<ImageView>( R.id.profileImage ).setImageBitmap( decodedByte )
    }
}
