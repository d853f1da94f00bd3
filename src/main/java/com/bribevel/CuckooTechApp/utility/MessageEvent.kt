/*
 * Pairs a status string with a claimToken string, and both are mutable var properties.
 */
package com.bribevel.CuckooTechApp.utility

class MessageEvent(var status: String, var claimToken: String) {
}
