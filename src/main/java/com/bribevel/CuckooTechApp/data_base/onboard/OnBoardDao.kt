/*
 * Room data access for onBoardTable. It inserts records, lists them newest joining date first or
 * filtered by sync status, updates fields and sync state by onboardId, and counts records by their
 * isValid value of 1, 0 or -1.
 */
package com.bribevel.CuckooTechApp.data_base.onboard

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface OnBoardDao {

    @Insert
    fun insertAllOnBoard(onBoardEntity: OnBoardEntity)

    @Query("SELECT * FROM onBoardTable ORDER BY dateOfJoining DESC")
    fun getAllOnboards():MutableList<OnBoardEntity>

    /**
     * Returns the number of rows deleted, which is 0 when the table is already empty.
     */
    @Query("DELETE  FROM onBoardTable")
    fun deleteOnboards():Int

    /**
     * Sets sync status and isValid together for one record.
     */
    @Query("UPDATE onBoardTable SET syncStatus=:syncStatus,isValid= :isValid WHERE onboardId=:id")
    fun updateOnboardStatusOnSync(syncStatus:String,isValid:Int,id:Int)

    /**
     * Rewrites the editable fields and syncStatus of one record; dateOfInsert, isValid and the key
     * keep their values.
     */
    @Query("UPDATE onBoardTable SET firstName=:firstName, middleName=:middleName,lastName=:lastName,dateOfBirth=:dateOfJoining,dateOfJoining=:dateOfBirth,contactNumber=:contactNumber,adharNumber=:adharNumber,panNumber=:panNumber,workLocation=:workLocation,remark=:remark,Gender=:Gender,onBoardImage=:onBoardImage,adharImage=:adharImage,panImage=:panImage,chequeImage=:chequeImage,syncStatus=:syncStatus WHERE onboardId=:onboardId ")
    fun updateOnBoardDetails(onboardId:Int,
                             firstName:String,middleName:String,lastName:String,dateOfJoining:String,dateOfBirth:String,contactNumber:String,
                             adharNumber:String,panNumber:String,workLocation:String,remark:String,
                             Gender:String,onBoardImage:String,adharImage:String,panImage:String,chequeImage:String,
                             syncStatus: String,
    )

    /**
     * COUNT(syncStatus) skips nulls; the entity declares syncStatus non-null, so this counts the
     * matching rows.
     */
    @Query("SELECT COUNT(syncStatus) FROM onBoardTable WHERE isValid=1")
    fun getValidOnboardRecordCount():Int

    @Query("SELECT COUNT(syncStatus) FROM onBoardTable WHERE isValid=-1")
    fun getOfflineOnboardRecordCount():Int

    @Query("SELECT COUNT(syncStatus) FROM onBoardTable WHERE isValid=0")
    fun getInvalidOnboardRecordCount():Int

    /**
     * Returns the row with the lowest onboardId, whatever its dates.
     */
    @Query("SELECT * FROM onBoardTable ORDER BY onboardId ASC LIMIT 1 ")
    fun fetchOnboardMinDate(): OnBoardEntity

    @Query("SELECT * FROM onBoardTable ORDER BY onboardId DESC LIMIT 1 ")
    fun fetchOnboardMaxDate(): OnBoardEntity

    @Query("SELECT * FROM onBoardTable WHERE syncStatus =:syncStatus ORDER BY dateOfJoining DESC")
    fun getStatusWiseOnBoardList(syncStatus:String):MutableList<OnBoardEntity>

    @Query("SELECT * FROM onBoardTable WHERE onboardId =:onboardId ")
    fun featchSingleOnBoardDetail(onboardId: Int):OnBoardEntity

    /**
     * Returns the same rows that getOfflineOnboardRecordCount counts.
     */
    @Query("SELECT * FROM onBoardTable WHERE isValid= -1")
    fun getBulkOnboardList():MutableList<OnBoardEntity>

}
