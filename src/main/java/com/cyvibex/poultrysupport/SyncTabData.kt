/*
 * Carries a table name, sync ID and column-values text, all nullable.
 */
package com.cyvibex.poultrysupport

data class SyncTabData(
    val tableName       :String?=null,
    val syncID          :String?=null,
    val colsVals        :String?=null ){
}
