// Stand-in for Google Play services' OnFailureListener, taken by Task.addOnFailureListener.
package com.google.android.gms.tasks

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
