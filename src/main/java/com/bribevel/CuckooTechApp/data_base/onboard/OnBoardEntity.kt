/*
 * Room entity for onBoardTable that can also be passed between Android components as a Parcelable.
 * The constructor holds every stored column, and onBoardId is kept outside it so Room can generate
 * it. writeToParcel and the Parcel constructor must write and read the same fields in the same
 * order, ending with onBoardId, or values land in the wrong properties.
 */
package com.bribevel.CuckooTechApp.data_base.onboard

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "onBoardTable")
class OnBoardEntity(
    @ColumnInfo(name = "onBoardImage")
    var onBoardImage: String,

    @ColumnInfo(name = "firstName")
    var firstName: String,

    @ColumnInfo(name = "middleName")
    var middleName: String,

    @ColumnInfo(name = "lastName")
    var lastName: String,

    @ColumnInfo(name = "Gender")
    var gender: String,

    @ColumnInfo(name = "dateOfBirth")
    var dateOfBirth: String,

    @ColumnInfo(name = "dateOfJoining")
    var dateOfJoining: String,

    @ColumnInfo(name = "contactNumber")
    var contactNumber: String,

    @ColumnInfo(name = "adharNumber")
    var adharNumber: String,

    @ColumnInfo(name = "panNumber")
    var panNumber: String,

    @ColumnInfo(name = "workLocation")
    var workLocation: String,

    @ColumnInfo(name = "remark")
    var remark: String,

    @ColumnInfo(name = "dateOfInsert")
    var dateOfInsert: String,

    @ColumnInfo(name = "syncStatus")
    var syncStatus: String,

    @ColumnInfo(name = "isValid")
    var isValid:Int,

    @ColumnInfo(name = "adharImage")
    var adharImage:String,

    @ColumnInfo(name = "panImage")
    var panImage:String,

    @ColumnInfo(name = "chequeImage")
    var chequeImage:String

): Parcelable {

    @ColumnInfo(name = "onboardId")
    @PrimaryKey(autoGenerate = true)
    var onBoardId = 0

    /**
     * Reads values in the exact order writeToParcel wrote them; a null string becomes an empty
     * string because every property is non-null. The Int read in fifteenth position is isValid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() ,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
        // Read last because writeToParcel writes the id after all the constructor fields.
        onBoardId = parcel.readInt()

    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(onBoardImage)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(dateOfBirth)
        parcel.writeString(dateOfJoining)
        parcel.writeString(contactNumber)
        parcel.writeString(adharNumber)
        parcel.writeString(panNumber)
        parcel.writeString(workLocation)
        parcel.writeString(remark)
        parcel.writeString(dateOfInsert)
        parcel.writeString(syncStatus)
        parcel.writeInt(isValid)
        parcel.writeString(adharImage)
        parcel.writeString(panImage)
        parcel.writeString(chequeImage)
        parcel.writeInt(onBoardId)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<OnBoardEntity> {
        override fun createFromParcel(parcel: Parcel): OnBoardEntity {
            return OnBoardEntity(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardEntity?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Column names for onBoardTable; the annotations above repeat them as literals instead of using
 * these constants, so changing a constant does not rename its column.
 */
const val ONBOARD_TABLE = "onBoardTable"
const val ONBOARD_ID = "onboardId"
const val DATE_OF_INSERT = "dateOfInsert"
const val SYNC_STATUS = "syncStatus"
const val IS_VALID = "isValid"
const val REMARK = "remark"
const val FIRST_NAME = "firstName"
const val MIDDLE_NAME = "middleName"
const val LAST_NAME = "lastName"
const val ADHAR_NUMBER = "adharNumber"
const val PAN_NUMBER = "panNumber"
const val CONTACT_NUMBER = "contactNumber"
const val DATE_OF_BIRTH = "dateOfBirth"
const val DATE_OF_JOINING = "dateOfJoining"
const val WORK_LOCATION = "workLocation"
const val GENDER = "Gender"

const val ON_BOARD_PROFILE_PHOTO = "onBoardImage"
const val ON_BOARD_ADHAR_PHOTO = "adharImage"
const val ON_BOARD_PAN_PHOTO = "panImage"
const val ON_BOARD_CHEQUE_PHOTO = "chequeImage"
