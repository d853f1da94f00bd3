/*
 * Room entity for menuMaster: a module name plus an integer active flag that
 * MenuDao.updateMenuFlag rewrites by name.
 */
package com.bribevel.CuckooTechApp.data_base.menu_master

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val TABLE_MENU_MASTER="menuMaster"
const val MENU_ID="menuId"
const val MENU_NAME="moduleName"
const val MENU_FLAG="isActiveFlag"

@Entity(tableName = TABLE_MENU_MASTER)
class MenuEntity (

    @ColumnInfo(name = MENU_NAME)
    var menuName:String,

    @ColumnInfo(name = MENU_FLAG)
    var menuFlag:Int

){
    @ColumnInfo(name = MENU_ID)
    @PrimaryKey(autoGenerate = true)
    var menuId:Int=0
}
