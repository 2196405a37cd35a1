/*
 * Abstract binding for the annotation screen's bottom bar. It holds the six tool ImageButtons and
 * a reference to the annotation activity, which AnnotationBottomBarBindingImpl reads when a tool
 * row is clicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

import databinding.HomeBinding;

public abstract class AnnotationBottomBarBinding extends HomeBinding {

    /**
     * Each ll... parameter is stored under the matching ...Button name. The subclass passes its
     * mapped slots in this parameter order, eraser first and stamp last.
     */
    public AnnotationBottomBarBinding(Object _bindingComponent , @NonNull View _root , @NonNull ImageButton llBottomNavigationAnnotationEraser , @NonNull ImageButton llBottomNavigationAnnotationMarker , @NonNull ImageButton llBottomNavigationAnnotationNote , @NonNull ImageButton llBottomNavigationAnnotationPen , @NonNull ImageButton llBottomNavigationAnnotationSign , @NonNull ImageButton llBottomNavigationAnnotationStamp ) {
        super(0  , _root, _bindingComponent);
        this.eraserButton = llBottomNavigationAnnotationEraser;
        this.markerButton = llBottomNavigationAnnotationMarker;
        this.noteButton = llBottomNavigationAnnotationNote;
        this.penButton = llBottomNavigationAnnotationPen;
        this.signButton = llBottomNavigationAnnotationSign;
        this.stampButton = llBottomNavigationAnnotationStamp;
    }

    /**
     * Public and mutable, and null until a caller assigns it. While it is null, the subclass's
     * click handling does nothing.
     */
    public AnnotationActivity annotationActivity ;

    @NonNull public final    ImageButton eraserButton ;
    @NonNull public final    ImageButton markerButton ;
    @NonNull public final    ImageButton noteButton ;
    @NonNull public final    ImageButton penButton ;
    @NonNull public final    ImageButton signButton ;
    @NonNull public final    ImageButton stampButton ;
}
