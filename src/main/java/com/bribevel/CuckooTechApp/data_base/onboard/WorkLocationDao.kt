/*
 * Room data-access interface for work locations that declares no queries yet.
 */
package com.bribevel.CuckooTechApp.data_base.onboard

import androidx.room.Dao

@Dao
interface WorkLocationDao {

}
