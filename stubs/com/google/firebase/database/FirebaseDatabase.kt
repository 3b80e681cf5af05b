// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-process database, empty at
// start, that lives as long as the process.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    /** An inner node is a MutableMap of child name to node; a leaf is a String, Number or Boolean. */
    internal var root: Any? = null

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, splitPath(path))

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

internal fun splitPath(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }
