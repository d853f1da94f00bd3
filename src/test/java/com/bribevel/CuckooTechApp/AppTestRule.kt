package com.bribevel.CuckooTechApp

import com.bribevel.CuckooTechApp.data_base.AppDatabase
import org.junit.rules.ExternalResource

/** Closes and forgets the app's database singleton after each test, so every test starts empty. */
class AppTestRule : ExternalResource() {
    override fun after() {
        val field = AppDatabase.DatabaseProvider::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(AppDatabase.DatabaseProvider) as AppDatabase?)?.close()
        field.set(AppDatabase.DatabaseProvider, null)
    }
}
