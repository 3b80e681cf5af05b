/*
 * Mutable holder for one day's program entry, numbered and labelled.
 */
package com.cyvibex.poultrysupport

class VaccinationTempModel (

) {
    var dayInt:Int = 0
    var day:String = ""
    var program:String = ""
    var dayActivity:String = ""
    var done:String = ""
}
