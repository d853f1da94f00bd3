/*
 * Marks the login screen view; it adds nothing to BaseView.
 */
package com.bribevel.CuckooTechApp.login

import com.bribevel.CuckooTechApp.network.BaseView

interface LoginView<T> : BaseView<T>
