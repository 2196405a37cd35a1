package com.ralvalin.quick_scan.mvvm.model.objects

import java.io.Serializable

/**
 * Data class representing crop points for an image.
 * @property id Unique identifier for the crop points.
 * @property uri Nullable URI of the cropped image.
 * @property x1, x2, x3, x4, y1, y2, y3, y4 Coordinates defining the crop area.
 * @property docId Optional identifier for the associated document.
 * @property filterIndex Index of the filter applied to the image.
 * @property orientation Orientation of the cropped image.
 */
data class CropPoints (
    var id: Long? = 0,
    var uri: String?=null,
    var x1: Float = 0F,
    var x2: Float = 0F,
    var x3: Float = 0F,
    var x4: Float = 0F,
    var y1: Float = 0F,
    var y2: Float = 0F,
    var y3: Float = 0F,
    var y4: Float = 0F,
    var docId: Long? = 0,
    var filterIndex: Int = 0,
    var orientation: Int = 0
): Serializable
