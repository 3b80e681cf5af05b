/*
 * Holds one user's account and registration record as nullable strings. Because every field
 * defaults to null, a no-argument constructor is also generated.
 */
package com.cyvibex.poultrysupport

data class UsersData(
    val userID: String? = null,
    val password: String? = null,
    val isRegistered: String? = null,
    val regDate: String? = null,
    val lastLoginDate: String? = null,
    val email: String? = null,
    val dataRestored: String? = null,
    val dataRestoreDate: String? = null,
)
