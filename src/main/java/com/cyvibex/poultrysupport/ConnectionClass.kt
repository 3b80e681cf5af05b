/*
 * Keeps one File reference for the whole process, null until something assigns it.
 */
package com.cyvibex.poultrysupport

import java.io.File

class ConnectionClass {

    companion object {
        var myFile: File? = null
    }

}
