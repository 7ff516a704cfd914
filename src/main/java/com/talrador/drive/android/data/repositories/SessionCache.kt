package com.talrador.drive.android.data.repositories

/** What the signed-in session has cached in memory (AuthenticationRepository empties it at logout). */
class SessionCache {

    var entries: ArrayList<String> = ArrayList()
}
