/*
 * View contract for the FAQ screen that adds nothing to DefaultView.
 */
package com.bribevel.CuckooTechApp.faq

import com.bribevel.CuckooTechApp.utility.DefaultView

interface FaqView: DefaultView {
}
