package com.bribevel.CuckooTechApp.registration

import com.bribevel.CuckooTechApp.network.responsepojo.registrationpojo.RegistrationResponse

/**
 * Event to hold registration response
 */
class RegistrationSuccessEvent(var registrationResponse: RegistrationResponse)
