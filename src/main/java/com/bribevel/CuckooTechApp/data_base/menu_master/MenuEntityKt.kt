package com.bribevel.CuckooTechApp.data_base.menu_master

/**
 * MenuDao queries spell these names literally; keep both in step.
 */
const val TABLE_MENU_MASTER="menuMaster"
const val MENU_ID="menuId"
const val MENU_NAME="moduleName"
const val MENU_FLAG="isActiveFlag"
