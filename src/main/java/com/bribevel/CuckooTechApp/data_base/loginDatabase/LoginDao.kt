/*
 * Room data access for the loginDetails table. It inserts a row, reads one back, deletes it, and
 * rewrites the app type, or the token and timestamp, of rows that match an employee code.
 */
package com.bribevel.CuckooTechApp.data_base.loginDatabase

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LoginDao {
    @Insert
    fun insertAll(loginDetailsEntity: LoginDetails)

    /**
     * Selects every row but returns one entity, so only the first row is mapped.
     */
    @Query("SELECT * FROM loginDetails")
    fun getAll():LoginDetails

    @Delete
    fun delete(loginDetails: LoginDetails)

    @Query("UPDATE loginDetails SET appType =:appType WHERE employeeCode=:empCode")
    fun updateAppType(appType:String?,empCode:String?)

    @Query("UPDATE loginDetails SET tokenNumber=:token , timeStamp=:time WHERE employeeCode=:empCode")
    fun updateTokenTime(token:String?,time:String?,empCode:String?)
}
