package com.bribevel.CuckooTechApp.data_base.onboard

/**
 * The stored name is the string value, not the constant name, so IS_SAVE_MODE is stored as
 * isValid.
 */
const val ONBOARD_TABLE = "onBoardTable"
const val ONBOARD_ID = "onboardId"
const val DATE_OF_INSERT = "dateOfInsert"
const val SYNC_STATUS = "syncStatus"
const val IS_SAVE_MODE = "isValid"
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

/**
 * Keys for the four onboarding photos: profile, Aadhaar, PAN and cheque.
 */
const val ON_BOARD_PROFILE_PHOTO = "onBoardImage"
const val ON_BOARD_ADHAR_PHOTO = "adharImage"
const val ON_BOARD_PAN_PHOTO = "panImage"
const val ON_BOARD_CHEQUE_PHOTO = "chequeImage"
