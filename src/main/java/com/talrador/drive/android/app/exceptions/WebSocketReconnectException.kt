/*
 * Exception with a fixed message saying the WebSocket must be reopened.
 */
package com.talrador.drive.android.app.exceptions

class WebSocketReconnectException :
        Exception("The WebSocket needs to be reopened")
