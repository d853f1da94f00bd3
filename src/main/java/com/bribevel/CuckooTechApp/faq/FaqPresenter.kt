/*
 * Presenter contract for the FAQ screen; it declares no operations.
 */
package com.bribevel.CuckooTechApp.faq

interface FaqPresenter {}
