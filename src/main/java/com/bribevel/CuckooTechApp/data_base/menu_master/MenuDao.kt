/*
 * Room data access for menuMaster, which stores an integer active flag per module name and reads
 * names or rows back.
 */
package com.bribevel.CuckooTechApp.data_base.menu_master

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface MenuDao {

    @Insert
    fun insertMenuDetails(menuEntity: MenuEntity)


    @Query("SELECT moduleName FROM menuMaster")
    fun getMenuNames():List<String>


    /**
     * GROUP BY collapses rows that share a module name into one row each.
     */
    @Query("SELECT * FROM menuMaster GROUP BY moduleName")
    fun getMenuDetails():List<MenuEntity>

    @Query("UPDATE menuMaster SET isActiveFlag =:menuFlag  WHERE moduleName =:menuName")
    fun updateMenuFlag(menuName:String,menuFlag:Int)
}
