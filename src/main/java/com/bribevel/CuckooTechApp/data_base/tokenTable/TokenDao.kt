/*
 * Room access to the token table: insert a row, read it back as one entity, or delete a given
 * entity.
 */
package com.bribevel.CuckooTechApp.data_base.tokenTable

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TokenDao {

    @Insert
    fun insertTokenDetails(tokenEntity: TokenEntity)

    @Query("SELECT * FROM tokenDetails")
    fun getTokenDetails(): TokenEntity

    @Delete
    fun deleteTokenDetails(tokenEntity: TokenEntity)

}
