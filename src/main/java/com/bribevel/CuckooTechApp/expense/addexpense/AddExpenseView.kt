/*
 * View contract for adding an expense; it adds nothing to BaseView.
 */
package com.bribevel.CuckooTechApp.expense.addexpense

import com.bribevel.CuckooTechApp.network.BaseView

interface AddExpenseView <T: Any>: BaseView<T> {
}
