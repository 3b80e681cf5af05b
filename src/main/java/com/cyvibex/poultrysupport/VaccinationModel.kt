/*
 * Holds one vaccination record as mutable properties, defaulting to zero or empty.
 */
package com.cyvibex.poultrysupport

class VaccinationModel(

) {
    var vaccineId:Int = 0
    var batchName:String = ""
    var day:String = ""
    var vaccine:String = ""
    var done:String = ""
    var comment:String = ""
}
