/*
 * Holds the text fields of one expense entry as strings and makes them Parcelable, so they can
 * travel in a Bundle or Intent. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so adding or reordering a field must change both.
 */
package com.bribevel.CuckooTechApp.expense.addexpense

import android.os.Parcel
import android.os.Parcelable

class AddExpensePojo(

    var expenseType: String,
    var claimAmount: String,
    var expenseFrom: String,
    var expenseTo: String,
    var description: String,
    var expesneCurrency: String,
    var conversionRate: String,
    var convertedAmount: String,
    var uploadedReceipts: String?

): Parcelable{

    /**
     * A null string read back becomes empty for the first eight fields; only uploadedReceipts
     * keeps null.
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
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(expenseType)
        dest.writeString(claimAmount)
        dest.writeString(expenseFrom)
        dest.writeString(expenseTo)
        dest.writeString(description)
        dest.writeString(expesneCurrency)
        dest.writeString(conversionRate)
        dest.writeString(convertedAmount)
        dest.writeString(uploadedReceipts)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<AddExpensePojo> {
        override fun createFromParcel(parcel: Parcel): AddExpensePojo {
            return AddExpensePojo(parcel)
        }

        override fun newArray(size: Int): Array<AddExpensePojo?> {
            return arrayOfNulls(size)
        }
    }
}
