/*
 * One FAQ entry: a question and the answers shown under it.
 */
package com.bribevel.CuckooTechApp.faq

class FaqPojo(val question: String, val answerList: ArrayList<String>)
