package com.bribevel.CuckooTechApp.registration

import com.bribevel.CuckooTechApp.network.BaseView

/**
 * View of the registration screen; it needs nothing beyond [BaseView].
 */
interface RegistrationView<T> : BaseView<T>
