// Stand-in for Google Play services' OnSuccessListener, taken by Task.addOnSuccessListener.
package com.google.android.gms.tasks

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}
