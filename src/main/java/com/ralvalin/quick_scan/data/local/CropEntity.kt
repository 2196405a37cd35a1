package com.ralvalin.quick_scan.data.local

/**
 * A row of tbl_crop: the four crop corners, filter and orientation of one page (file_name
 * "n.jpg") of a document. x1,y1 is the top-left corner, x2,y2 top-right, x3,y3 bottom-right
 * and x4,y4 bottom-left.
 */
class CropEntity {
    @JvmField var id: Long? = null
    @JvmField var fileName: String? = null
    @JvmField var topLeftX: Float = 0f
    @JvmField var topLeftY: Float = 0f
    @JvmField var topRightX: Float = 0f
    @JvmField var topRightY: Float = 0f
    @JvmField var bottomLeftX: Float = 0f
    @JvmField var bottomLeftY: Float = 0f
    @JvmField var bottomRightX: Float = 0f
    @JvmField var bottomRightY: Float = 0f
    /** 0 original, 1 black and white, 2 grey, 4 magic colour. */
    @JvmField var filterIndex: Int = 0
    @JvmField var docId: Long? = null
    @JvmField var orientation: Int = 0

    var documentId: Long?
        get() = docId
        set(value) { docId = value }

    var x1: Float
        get() = topLeftX
        set(value) { topLeftX = value }
    var y1: Float
        get() = topLeftY
        set(value) { topLeftY = value }
    var x2: Float
        get() = topRightX
        set(value) { topRightX = value }
    var y2: Float
        get() = topRightY
        set(value) { topRightY = value }
    var x3: Float
        get() = bottomRightX
        set(value) { bottomRightX = value }
    var y3: Float
        get() = bottomRightY
        set(value) { bottomRightY = value }
    var x4: Float
        get() = bottomLeftX
        set(value) { bottomLeftX = value }
    var y4: Float
        get() = bottomLeftY
        set(value) { bottomLeftY = value }
}
