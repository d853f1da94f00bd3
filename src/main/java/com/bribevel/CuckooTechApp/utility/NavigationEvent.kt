/*
 * Holds one reassignable tabName string and declares no other members.
 */
package com.bribevel.CuckooTechApp.utility

class NavigationEvent(var tabName:String) {
}
