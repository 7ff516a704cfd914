/*
 * The settings the phone keeps for the active route (the view model takes it; it reads none yet).
 */
package com.talrador.drive.android.data.local

interface LocalSettings
