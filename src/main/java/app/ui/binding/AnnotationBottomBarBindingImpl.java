/*
 * Concrete binding for the annotation bottom bar. It maps the inflated views into slots, keeps the
 * six row layouts, and routes their clicks into the AnnotationActivity held in annotationActivity.
 * The constructor ends with invalidateAll, which marks a full rebind; executeBindings then
 * attaches one listener to each row layout. Each listener carries a number from 1 to 6, and
 * onClick switches on that number to set up the pen, highlighter, eraser, note, signature or stamp
 * tool. The signature and stamp paths first check feature access and start a purchase when the
 * check fails.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AddSignatureActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

import java.text.ParseException;

import app.adapter.AnnotationPagerAdapter;
import androidx.core.content.ContextCompat;
import photoeditor.BrushDrawingView;
import photoeditor.AnnotationDrawingState;
import app.listeners.AnnotationInsetsListener;
import app.listeners.AnnotationResultCallback;
import app.listeners.AnnotationTool;
import androidx.fragment.app.Fragment;
import listeners.ClickHandler;
import app.pdfview.AnnotationFragment;
import app.pdfview.AnnotationToolbarFragment;
import kotlin.Pair;
import app.utils.AppUtils;

public final class AnnotationBottomBarBindingImpl extends AnnotationBottomBarBinding implements ClickHandler  {
    /**
     * Maps each tool ImageButton's view id to its slot, 7 to 12. The root in slot 0 and the row
     * layouts in slots 1 to 6 have no entry here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 0x2 means the click listeners must be attached, and hasPendingBindings treats any
     * non-zero value as pending. The starting -1 is replaced by 2 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    /**
     * Row layouts from slots 1 to 6. In this class the click listeners go on these rows, not on
     * the ImageButtons the superclass holds.
     */
    public final     LinearLayout llBottomNavigationAnnotationPen ;
    public final     LinearLayout llBottomNavigationAnnotationMarker ;
    public final  LinearLayout llBottomNavigationAnnotationEraser ;
    public   final   LinearLayout llBottomNavigationAnnotationNote ;
    public  final  LinearLayout llBottomNavigationAnnotationSign ;
    public final LinearLayout llBottomNavigationAnnotationStamp ;

    public final com.google.android.material.datepicker.w_2 stampClickListener ;
    public final com.google.android.material.datepicker.w_2 noteClickListener ;
    public final com.google.android.material.datepicker.w_2 signClickListener ;
    public final com.google.android.material.datepicker.w_2 eraserClickListener ;
    public final com.google.android.material.datepicker.w_2 penClickListener ;
    public final com.google.android.material.datepicker.w_2 markerClickListener ;

    /**
     * Maps the root's views into a 13-slot array through sViewIds and hands the array to the
     * private constructor.
     */
    public AnnotationBottomBarBindingImpl(   @NonNull View _root ) {
        this(_root, mapBindings(_root, 13, null, sViewIds));
    }

    /**
     * Slot order fixes which view becomes which field. The superclass gets slots 9, 8, 10, 7, 11,
     * 12 because its parameters run eraser, marker, note, pen, sign, stamp, while sViewIds puts
     * pen at 7 and stamp at 12.
     */
    private AnnotationBottomBarBindingImpl(View _root, Object[] bindings) {
        super( null,  _root , (  ImageButton) bindings[9] ,    (  ImageButton) bindings[8] ,     (  ImageButton) bindings[10] ,   (  ImageButton) bindings[7] ,     (  ImageButton) bindings[11] ,    (  ImageButton) bindings[12] );
        ((LinearLayout) bindings[0]).setTag( null);
        // Slots 1 to 6 hold the row layouts in the same order as the listener numbers, pen first
        // and stamp last. Each row's tag is set to null as it is kept.
        this.llBottomNavigationAnnotationPen =
                (LinearLayout) bindings[1];
                (this.llBottomNavigationAnnotationPen).setTag(null);
                (this.llBottomNavigationAnnotationMarker =
                        (LinearLayout) bindings[2]).setTag(null);
                (this.llBottomNavigationAnnotationEraser =
                        (LinearLayout) bindings[3]).setTag(null);
                (this.llBottomNavigationAnnotationNote =
                        (LinearLayout) bindings[4]).setTag(null);
                (this.llBottomNavigationAnnotationSign =
                        (LinearLayout) bindings[5]).setTag(null);
                (this.llBottomNavigationAnnotationStamp =
                        (LinearLayout) bindings[6]).setTag(null);
        // Tags the root with this binding under the dataBinding id, so code that holds only the
        // root view can reach the binding.
        _root.setTag(com.ralvalin.quick_scan.R.id.dataBinding,this);
        // The first argument of each listener is the number onClick switches on: pen 1, marker 2,
        // eraser 3, note 4, sign 5, stamp 6. These match the slot numbers of the rows the
        // listeners are attached to.
        stampClickListener =new   com.google.android.material.datepicker.w_2(6,1 ,this) ;
        noteClickListener =new   com.google.android.material.datepicker.w_2(4,1 ,this) ;
        signClickListener =new   com.google.android.material.datepicker.w_2(5,1 ,this) ;
        eraserClickListener =new   com.google.android.material.datepicker.w_2(3,1 ,this) ;
        penClickListener =new   com.google.android.material.datepicker.w_2(1,1 ,this) ;
        markerClickListener =new   com.google.android.material.datepicker.w_2(2,1 ,this) ;
        // Sets the full-rebind flag once the listeners exist, so the next executeBindings attaches
        // them to the rows.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set. The flags are read under the same lock that invalidateAll
     * and executeBindings use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Overwrites the flags with 2, the only bit executeBindings tests, then asks for a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
         sViewIds.put(com.ralvalin.quick_scan.R.id.ll_bottom_navigation_annotation_pen, 7);
         sViewIds.put(com.ralvalin.quick_scan.R.id.ll_bottom_navigation_annotation_marker, 8);
         sViewIds.put(com.ralvalin.quick_scan.R.id.ll_bottom_navigation_annotation_eraser, 9);
         sViewIds.put(com.ralvalin.quick_scan.R.id.ll_bottom_navigation_annotation_note, 10);
         sViewIds.put(com.ralvalin.quick_scan.R.id.ll_bottom_navigation_annotation_sign, 11);
         sViewIds.put(com.ralvalin.quick_scan.R.id.ll_bottom_navigation_annotation_stamp, 12); }

    /**
     * Copies and clears the flags under the lock, then works on the copy outside it. A rebind
     * marked while the listeners are being attached is therefore kept for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the click listeners are attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.llBottomNavigationAnnotationPen.setOnClickListener(penClickListener);
            this.llBottomNavigationAnnotationMarker.setOnClickListener(markerClickListener);
            this.llBottomNavigationAnnotationEraser.setOnClickListener(eraserClickListener);
            this.llBottomNavigationAnnotationNote.setOnClickListener(noteClickListener);
            this.llBottomNavigationAnnotationSign.setOnClickListener(signClickListener);
            this.llBottomNavigationAnnotationStamp.setOnClickListener(stampClickListener);
        }
}

/**
 * No field is observed here: every call falls to the default branch and returns false.
 */
@Override
public final boolean onFieldChange(int _localFieldCount, int _field, Object _object) {
    switch (_localFieldCount) {
        default: return false;
    }
}
/**
 * Dispatches on the listener number. Each case reads annotationActivity into a local and does
 * nothing when it is null; numbers outside 1 to 6 reach the default branch and do nothing.
 */
@Override
public final void onClick(View _view , int _field) {
        switch (_field) {
                case 1:
                {
                    AnnotationActivity activity = annotationActivity;
                    if (activity != null) {
                        activity.onPenClicked();                   }
                    return; }
                    case 2:
                    {
                        AnnotationActivity activity = annotationActivity;
                        if (activity != null) {
                            // A null binding makes the Kotlin intrinsic throw
                            // UninitializedPropertyAccessException naming mBinding. This path has
                            // no catch, so the exception leaves onClick.
                            AbstractAnnotationBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ImageButton markerButton = binding.bottomNavigationAnnotation.markerButton;
                            activity.selectToolButton(markerButton);
                            activity.setBottomBarVisibility(8, 0);
                            // Finds the page on screen by asking the adapter for the item at the
                            // pager's current position. The binding is read and checked again for
                            // this step.
                            AnnotationPagerAdapter pagerAdapter = activity.getPagerAdapter();
                            AbstractAnnotationBinding pagerBinding = activity.binding;
                            if (pagerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ViewPager pager = pagerBinding.annotationDocPager;
                            Fragment page = (Fragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
                            // Only an AnnotationFragment page has its drawing state reset and the
                            // undo and redo buttons refreshed. Any other page still gets the
                            // highlighter tool set below.
                            if (page instanceof AnnotationFragment){
                                AnnotationFragment frag = (AnnotationFragment) page;
                                AnnotationDrawingState photoEditor = frag.photoEditor;
                                if (photoEditor != null) {
                                    BrushDrawingView drawingState = photoEditor.drawingState;
                                    if (drawingState != null) {
                                        drawingState.reset();
                                    }
                                }
                                activity.updateUndoRedoButtons(frag);

                            }
                            activity.setCurrentTool(AnnotationTool.HIGHLIGHTER);
                        }
                        return; }
                        case 3:
                        {
                            AnnotationActivity activity = annotationActivity;
                            if (activity != null) {
                                activity.onEraserClicked();                       }
                            return; }
                            case 4:
                            {
                                AnnotationActivity activity = annotationActivity;

                                if (activity != null) {

                                    // The tool and the bottom bar are changed before the binding
                                    // check below, so both changes have already taken effect if
                                    // that check throws.
                                    activity.setCurrentTool(AnnotationTool.NOTE);
                                    activity.setBottomBarVisibility(8, 8);

                                    AbstractAnnotationBinding binding = activity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    ImageButton noteButton = binding.bottomNavigationAnnotation.noteButton;
                                    activity.selectToolButton(noteButton);

                                    // The note editor opens with empty text and white as its
                                    // colour, both passed in the fragment arguments under the
                                    // extra_input_text and extra_color_code keys.
                                    String extraInputText = "";
                                    int defaultMode = AnnotationToolbarFragment.DEFAULT_MODE;
                                    // ContextCompat resolves the colour resource against the
                                    // activity and returns it as a packed ARGB int.
                                    int colorCode = ContextCompat.getColor(activity, com.ralvalin.quick_scan.R.color.colorWhite);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("extra_input_text", extraInputText);
                                    bundle.putInt("extra_color_code", colorCode);

                                     AnnotationToolbarFragment fragment = new  AnnotationToolbarFragment();
                                    fragment.setArguments(bundle);

                                    // Shown through the fragment controller's support fragment
                                    // manager under the tag "x". The activity then keeps the
                                    // fragment, and its note listener is an
                                    // AnnotationInsetsListener over the activity.
                                    fragment.show(activity.fragmentController.getSupportFragmentManager(), "x");
                                    activity.toolbarFragment = fragment;

                                  fragment.noteListener = new AnnotationInsetsListener(activity);
                                }
                                return; }
                                case 5:
                                {
                                    AnnotationActivity activity = annotationActivity;
                                    if (activity != null) {
                                        // Every exception from this branch is caught and printed,
                                        // including a missing binding and a failed cast or
                                        // unboxing of the access result. The tool state is left as
                                        // far as the branch got before the failure.
                                        try {
                                            // keeps the ParseException handler below valid for the compiler
                                            if (false) {
                                                throw (ParseException) null;
                                            } else {
                                                Dialog dialog = AppUtils.dialog;
                                                // The first value of the returned pair, cast to
                                                // Boolean, picks the branch. When it is false, the
                                                // second value, cast to String, goes to
                                                // startPurchase.
                                                Pair result = AppUtils.checkFeatureAccess(activity, 0);
                                                if ((Boolean) result.getFirst()) {
                                                    activity.setCurrentTool(AnnotationTool.SIGNATURE);
                                                    AnnotationPagerAdapter pagerAdapter = activity.getPagerAdapter();
                                                     AbstractAnnotationBinding binding = activity.binding;
                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }

                                                    ViewPager pager = binding.annotationDocPager;

                                                     Fragment page ;

                                                    // The current page stops editing and is given the
                                                    // activity before the bottom bar changes.
                                                    page = (Fragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
                                                    if (page instanceof AnnotationFragment) {
                                                        ((AnnotationFragment)page).disableEditing();
                                                        ((AnnotationFragment)page).setActivity(activity);
                                                    }
                                                    activity.setBottomBarVisibility(8, 8);

                                                    // With no saved signatures, AddSignatureActivity is
                                                    // launched through the activity's launcher and an
                                                    // AnnotationResultCallback receives the result.
                                                    // Otherwise the saved signatures are shown in the
                                                    // signature panel.
                                                    if (activity.getPreferenceManager().getSignatures().size() == 0) {
                                                        Intent intent = new Intent(activity, AddSignatureActivity.class);
                                                        activity.getActivityLauncher().launch( intent,( new AnnotationResultCallback(activity,0) ) );
                                                    } else activity.showSignaturePanel();

                                                } else {
                                                    activity.startPurchase((String)result.getSecond());
                                                }}
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }}
                                        return; }
                                        case 6:
                                        {
                                            AnnotationActivity activity = annotationActivity;
                                            if (activity != null) {
                                                // Uses the same access check and exception handling
                                                // as the signature case, without the ParseException
                                                // branch. A missing binding is caught and printed
                                                // here too.
                                                try {
                                                    Dialog dialog = AppUtils.dialog;
                                                    Pair result = AppUtils.checkFeatureAccess(activity, 0);
                                                    if ((Boolean) result.getFirst()) {
                                                         Fragment page;
                                                        activity.setCurrentTool(AnnotationTool.STAMP);
                                                        AnnotationPagerAdapter pagerAdapter = activity.getPagerAdapter();
                                                         AbstractAnnotationBinding binding = activity.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                        ViewPager viewPager = binding.annotationDocPager;
                                                        page = (Fragment)pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                                                        // Unlike the signature case, the page only has
                                                        // editing disabled: it is not given the activity,
                                                        // and the bottom bar is left as it is.
                                                        if (page instanceof AnnotationFragment) {
                                                            ((AnnotationFragment)page).disableEditing();
                                                        }

                                                        activity.showAddStampDialog();
                                                    } else {
                                                        activity.startPurchase((String)result.getSecond());
                                                    }
                                                } catch (IllegalStateException e ) {
                                                    e.printStackTrace();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            return; }
                                        default:
                                            break;

        }
}
}
