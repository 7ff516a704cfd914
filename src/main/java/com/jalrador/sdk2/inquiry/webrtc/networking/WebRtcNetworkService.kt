package com.jalrador.sdk2.inquiry.webrtc.networking

/**
 * The Retrofit service of the WebRTC (video capture) server that `NetworkServiceModule` builds on
 * its own endpoint. No file calls one of its requests, so it declares none.
 */
internal interface WebRtcNetworkService
