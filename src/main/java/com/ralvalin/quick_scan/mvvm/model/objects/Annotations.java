/*
 * Serializable holder for one page bitmap and a list of bitmaps held in sign.
 */
package com.ralvalin.quick_scan.mvvm.model.objects;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class Annotations implements Serializable {

    private Bitmap page;

    /**
     * Starts as an empty list. setSign rejects null through a Kotlin parameter check.
     */
    private ArrayList<Bitmap> sign = new ArrayList();

    public final Bitmap getPage() {
        return this.page;
    }

    public final void setPage(Bitmap bitmap) {
        this.page = bitmap;
    }

    public final ArrayList<Bitmap> getSign() {
        return this.sign;
    }

    public final void setSign(ArrayList<Bitmap> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.sign = list;
    }
}
