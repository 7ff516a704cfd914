package com.talrador.drive.android.app

/**
 * The library loads once, when the companion is first touched, so its native implementation is in
 * place before getTalradorHmacSecretKey runs.
 */
abstract class Native {
    companion object {
        init {
            System.loadLibrary("native-lib")
        }
        external fun getTalradorHmacSecretKey():String
    }
}
