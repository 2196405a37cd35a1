/*
 * Holds two strings and an Int named drawable, all read-only.
 */
package com.ralvalin.quick_scan.mvvm.model.objects

data class Introducation(
    val content:String,
    val subContent:String,
    val drawable:Int
)
