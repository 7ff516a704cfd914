package com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts

/**
 * Loads the fonts the inquiry's step styles name by address. The inquiry's component hands it out and
 * the polling worker's factory takes it; no file calls a member of it yet.
 */
interface RemoteFontLoader
