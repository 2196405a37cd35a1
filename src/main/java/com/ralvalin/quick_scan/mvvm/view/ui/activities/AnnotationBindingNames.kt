package com.ralvalin.quick_scan.mvvm.view.ui.activities

import android.view.View
import android.widget.ImageButton
import app.adapter.ImagePreviewAdapter
import app.adapter.OnFirstItemLoadedListener
import app.ui.binding.AbstractAnnotationBinding
import app.ui.binding.AnnotationBottomBarBinding
import app.ui.binding.AnnotationContentBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.ralvalin.quick_scan.mvvm.model.helper.CustomViewPager

/*
 * The names AnnotationActivity gives the views of its binding (activity_annotation and its two
 * includes): the pager, the tool bar, the colour and brush-size popup and the signature strip;
 * and those it gives the signature preview adapter's list and first-item listener.
 */

val AbstractAnnotationBinding.viewPager: CustomViewPager get() = annotationDocPager
val AbstractAnnotationBinding.bottomAnnotation: AnnotationBottomBarBinding get() = bottomNavigationAnnotation
val AbstractAnnotationBinding.layoutBrush: AnnotationContentBinding get() = quickActionColorPopup
val AbstractAnnotationBinding.llBottomBar: View get() = quickActionColorPopup.root
val AbstractAnnotationBinding.cvColor: MaterialCardView get() = cvColorPicker
val AbstractAnnotationBinding.saveTv: MaterialTextView get() = tvSave
val AbstractAnnotationBinding.tvToolName: MaterialTextView get() = tvCurrentlySelectedAnnotation
val AbstractAnnotationBinding.llSignatures: View get() = clSignatureListView
val AbstractAnnotationBinding.cvAddSignature: ShapeableImageView get() = btnAddSignature

val AnnotationBottomBarBinding.llBottomNavigationAnnotationPen: ImageButton get() = penButton
val AnnotationBottomBarBinding.llBottomNavigationAnnotationMarker: ImageButton get() = markerButton
val AnnotationBottomBarBinding.llBottomNavigationAnnotationEraser: ImageButton get() = eraserButton
val AnnotationBottomBarBinding.llBottomNavigationAnnotationNote: ImageButton get() = noteButton
val AnnotationBottomBarBinding.llBottomNavigationAnnotationSign: ImageButton get() = signButton
val AnnotationBottomBarBinding.llBottomNavigationAnnotationStamp: ImageButton get() = stampButton

val AnnotationContentBinding.sliderBrushSize: Slider get() = strengthSlider

/** The Base64 signature list shown; a null list leaves it as it is. */
var ImagePreviewAdapter.items: ArrayList<String>?
    get() = images
    set(value) {
        if (value != null) images = value
    }
var ImagePreviewAdapter.firstItemLoadListener: OnFirstItemLoadedListener?
    get() = firstLoadListener
    set(value) {
        firstLoadListener = value
    }
