/*
 * Display strings for one batch: name, ordered chicks, feed bags.
 */
package com.cyvibex.poultrysupport

class FeedConsumptionModel {
    var batchName=""
    var orderQty=""
    var feedConsumption=""

}
