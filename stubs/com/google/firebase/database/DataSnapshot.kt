// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of one node as it was when read.
package com.google.firebase.database

class DataSnapshot internal constructor(
    /** The leaf value, a Map of the children for an inner node, or null when nothing is there. */
    val value: Any?,
) {
    fun exists(): Boolean = value != null

    fun child(path: String): DataSnapshot = DataSnapshot(find(value, splitPath(path)))
}
