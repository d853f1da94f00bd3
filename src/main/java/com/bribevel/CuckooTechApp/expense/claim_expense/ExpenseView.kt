/*
 * Marks a view contract for expense screens, adding no members to BaseView.
 */
package com.bribevel.CuckooTechApp.expense.claim_expense

import com.bribevel.CuckooTechApp.network.BaseView

interface ExpenseView<T> : BaseView<T> {
}
