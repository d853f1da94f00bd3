package com.bribevel.CuckooTechApp.data_base.tokenTable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val TOKEN_TABLE = "tokenDetails"
const val TOKEN_ID = "tokenId"
const val ACTIVITY_NAME = "activityName"
const val TOKEN_NUMBER = "tokenNumber"
const val TIME_STAMP = "timeStamp"


@Entity(tableName = TOKEN_TABLE)
class TokenEntity(
    @ColumnInfo(name = ACTIVITY_NAME)
    var activityName: String,
    @ColumnInfo(name = TOKEN_NUMBER)
    var tokenNumber: String,
    @ColumnInfo(name = TIME_STAMP)
    var timeStamp: String
) {
    /**
     * Room treats 0 as unset on insert and assigns the next id, so new entities can keep this
     * default.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = TOKEN_ID)
    var tokenId: Int = 0
}
