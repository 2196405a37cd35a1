/*
 * Turns an inflated layout's root view into the binding object for that layout. The static
 * layoutIds table turns a layout resource id into a case number from 1 to 36. b(View, int)
 * switches on that number after checking that the view's tag equals the exact "layout/<name>_0"
 * string for that layout. Simple layouts go straight to a binding constructor. The others read a
 * slot array from ViewDataBinding.j, cast the slots, build the binding, store it on the view under
 * R.id.dataBinding and call h last. a() names two library mappers, and c(View[], int) returns null
 * or throws.
 */
package com.ralvalin.quick_scan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.framework.utils.QuickScanViewPager;
import com.ralvalin.quick_scan.mvvm.view.custom_views.CropDetectionOverlay;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SettingsBindingBase;
import app.ui.binding.DocumentItemBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.AddSignatureBinding;
import app.ui.binding.FolderItemBinding;
import app.ui.binding.ImageGuidelineBinding;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.PdfNameBinding;
import app.ui.binding.BackupSettingsBinding;
import app.ui.binding.IntroItemBindingImpl;
import app.ui.binding.AnnotationBottomBarBindingImpl;
import app.ui.binding.CameraBindingImpl;
import app.ui.binding.ItemFolderBindingImpl;
import app.ui.binding.DocumentItemBinding2;
import app.ui.binding.CancelSubscriptionBinding2;
import app.ui.binding.SignatureBinding;
import app.ui.binding.SaveFileDialogBinding;
import app.ui.binding.CreateNewPdfBinding;
import app.ui.binding.PdfOptionsSheetBinding;
import app.ui.binding.CameraGalleryBinding;
import app.ui.binding.StepItemBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.OfferDialogBinding;
import app.ui.binding.FolderListBinding;
import app.ui.binding.FilterOptionsBinding;
import app.ui.binding.MainDrawerBinding;
import app.ui.binding.NotificationDialogBinding;
import app.ui.binding.HomeActivityBinding;
import app.ui.binding.SubscriptionActivityBinding;
import app.ui.binding.SortMenuBinding;
import app.ui.binding.ColorSizeBinding;
import app.ui.binding.IntroBinding;
import app.ui.binding.SupportDialogBinding;
import app.ui.binding.PagesBinding;
import app.ui.binding.PagerToolbarBinding;
import app.ui.binding.DocumentCardBinding;
import app.ui.binding.CropBinding;
import app.ui.binding.AnnotationActivityBinding;

import layouts.ArrangeCropDeleteButtons;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import util.FieldEncoding;

/**
 * Extends DataBinderMapper and overrides a, b and c. All of its state lives in the static
 * layoutIds table, so instances hold no fields of their own and any number of them behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   // Maps each layout resource to the index used by the switch in b(View, int).
   public static final SparseIntArray layoutIds = new SparseIntArray(36);

   static {
      // The static block fills the table once, when the class is initialized, so it is complete
      // before a, b or c first read it. Case numbers run from 1 to 36, with none skipped or
      // repeated and none equal to 0. SparseIntArray.get returns 0 for a key it does not hold, so
      // b and c treat 0 as "layout not handled here". A new layout needs both a put here with the
      // next number, 37, and a matching case in b. The initial capacity of 36 only sizes the
      // storage, and it grows if more entries are added.
      layoutIds.put(R.layout.activity_add_signature, 1);
      layoutIds.put(R.layout.activity_annotation, 2);
      layoutIds.put(R.layout.activity_backup_settings, 3);
      layoutIds.put(R.layout.activity_camera, 4);
      layoutIds.put(R.layout.activity_cancel_subscription, 5);
      layoutIds.put(R.layout.activity_create_new_pdf, 6);
      layoutIds.put(R.layout.activity_edit_pdf_page, 7);
      layoutIds.put(R.layout.activity_home, 8);
      layoutIds.put(R.layout.activity_home_layout_with_drawer_layout, 9);
      layoutIds.put(R.layout.activity_in_app_purchase, 10);
      layoutIds.put(R.layout.activity_introduction, 11);
      layoutIds.put(R.layout.activity_rearrange_page, 12);
      layoutIds.put(R.layout.activity_result, 13);
      layoutIds.put(R.layout.activity_settings, 14);
      layoutIds.put(R.layout.activity_splash, 15);
      layoutIds.put(R.layout.activity_view_pdf, 16);
      layoutIds.put(R.layout.bottom_navigation_annotation_view, 17);
      layoutIds.put(R.layout.bottom_sheet_home_singular_file_options, 18);
      layoutIds.put(R.layout.bottom_sheet_save_pdf, 19);
      layoutIds.put(R.layout.dialog_add_doc, 20);
      layoutIds.put(R.layout.dialog_campaign, 21);
      layoutIds.put(R.layout.dialog_notification, 22);
      layoutIds.put(R.layout.dialog_sort_file, 23);
      layoutIds.put(R.layout.dialog_support, 24);
      layoutIds.put(R.layout.item_file_gridlist_mode, 25);
      layoutIds.put(R.layout.item_file_list_mode, 26);
      layoutIds.put(R.layout.item_files_list, 27);
      layoutIds.put(R.layout.item_in_app, 28);
      layoutIds.put(R.layout.item_introduction_slider, 29);
      layoutIds.put(R.layout.item_list_dialog, 30);
      layoutIds.put(R.layout.item_list_signature, 31);
      layoutIds.put(R.layout.layout_bottom_sheet_opened_file, 32);
      layoutIds.put(R.layout.layout_cancel_subsription_steps_item, 33);
      layoutIds.put(R.layout.layout_file_list_dialog, 34);
      layoutIds.put(R.layout.pdf_pages_fragment, 35);
      layoutIds.put(R.layout.quick_action_color_popup, 36);
   }

   /**
    * Builds a new two-element list on every call: the mapper from the data-binding base adapters
    * library first, then the mapper from the signature pad library. Both mappers are created fresh
    * each time. A caller that keeps the list can change it without affecting this class or later
    * calls.
    */
   @Override
   public final List<androidx.databinding.DataBinderMapper> a() {
      // The capacity of 2 matches the two adds that follow; ArrayList still grows if another
      // mapper is appended.
      ArrayList<androidx.databinding.DataBinderMapper> list = new ArrayList<>(2);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
      return list;
   }

   /**
    * Resolves a binding for one root view. It returns null when layoutId is not in layoutIds.
    * Otherwise it returns a new binding for that layout, or throws when the view has no tag or
    * carries the wrong one. A registered layout whose tag does not match never falls back to null,
    * so a wrong tag always surfaces as an exception.
    */
   @Override
   public final ViewDataBinding b(View view, int layoutId) {
      // Example: for R.layout.activity_camera this yields 4, and the switch runs case 4. For a
      // layout id missing from the table, SparseIntArray.get yields 0, the if below is skipped,
      // and the method returns null without reading the view's tag.
      int localizedLayoutId = layoutIds.get(layoutId);
      if (localizedLayoutId > 0) {
         // getTag() with no key reads the view's plain tag. That tag is separate from the keyed
         // tag written later with setTag(R.id.dataBinding, binding). The cases compare this plain
         // tag with a literal string.
         Object tag = view.getTag();
         // The tag is checked once, before the switch, so every registered layout needs a non-null
         // tag, including those built by a one-argument constructor. A missing tag raises this
         // RuntimeException rather than the layout-specific IllegalArgumentException.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         // Every case follows the same rule: return a binding only when the tag equals that
         // layout's string exactly, otherwise throw IllegalArgumentException naming the layout and
         // the received tag. Each case ends in a return or a throw, so none falls through to the
         // next. Every number from 1 to 36 has a case, so the final return null is reached only
         // through the outer if.
         switch (localizedLayoutId) {
            // Cases like this one pass only the root view to a constructor and read no slot array.
            // For these layouts this method sets no dirtyFlags, clears no tags and stores no keyed
            // tag itself.
            case 1:
               // The literal comes first in equals, so a tag of any type is compared without a
               // cast. A tag that is not a String, or that differs in any character, including the
               // "_0" suffix, fails the test and reaches the throw below.
               if ("layout/activity_add_signature_0".equals(tag)) {
                  return new AddSignatureBinding(view);
               }

               // FieldEncoding.concat builds the message from the fixed prefix and the received
               // tag object, so the exception reports the tag the view actually carried.
               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_add_signature is invalid. Received: ", tag));
            case 2:
               if ("layout/activity_annotation_0".equals(tag)) {
                  return new AnnotationActivityBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_annotation is invalid. Received: ", tag));
            case 3:
               if ("layout/activity_backup_settings_0".equals(tag)) {
                  // Asks ViewDataBinding.j for this layout's slots. It passes the root view, a
                  // count of 14, null, and BackupSettingsBinding.sViewsWithIds; the drawer case
                  // passes its includedLayouts in the place of that null. Every array-based case
                  // passes a count one higher than the highest slot it reads, here 14 for slot 13.
                  Object[] bindings = ViewDataBinding.j(view, 14, null, BackupSettingsBinding.sViewsWithIds);
                  // Each slot is cast to the widget type used at that position. If the layout
                  // changes a widget's type, the cast throws ClassCastException here, while a null
                  // slot casts without error.
                  MaterialButton button13 = (MaterialButton) bindings[13];
                  MaterialButton button12 = (MaterialButton) bindings[12];
                  ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
                  ShapeableImageView image3 = (ShapeableImageView) bindings[3];
                  SwitchMaterial switch11 = (SwitchMaterial) bindings[11];
                  MaterialToolbar toolbar2 = (MaterialToolbar) bindings[2];
                  MaterialTextView text7 = (MaterialTextView) bindings[7];
                  MaterialTextView text6 = (MaterialTextView) bindings[6];
                  MaterialTextView text10 = (MaterialTextView) bindings[10];
                  MaterialTextView text9 = (MaterialTextView) bindings[9];
                  MaterialTextView text1 = (MaterialTextView) bindings[1];
                  MaterialTextView text4 = (MaterialTextView) bindings[4];
                  // The constructor takes null, the root view and a chosen subset of the slot
                  // locals in a fixed order. That order must match BackupSettingsBinding's
                  // parameter list. Several arguments share a type, such as the two MaterialButton
                  // values, so swapping them would still compile and would bind the wrong views.
                  BackupSettingsBinding binding = new BackupSettingsBinding(null, view, button13, button12, layout5, layout0, image3, switch11, toolbar2, text7, text1);
                  // -1L sets all 64 bits of dirtyFlags; this happens after construction and before
                  // h is called at the end of the case.
                  binding.dirtyFlags = -1L;
                  // Only rootLayout and titleText have their plain tags set to null; this case
                  // does not touch the tags of any other view.
                  binding.rootLayout.setTag(null);
                  binding.titleText.setTag(null);
                  // Stores the binding under the R.id.dataBinding key, a keyed tag separate from
                  // the plain tag tested above. This happens after the fields are set and just
                  // before h, so the binding is already attached to the view when h runs.
                  view.setTag(R.id.dataBinding, binding);
                  // h is called last, after the constructor, the dirtyFlags write and the tag
                  // changes, and the same binding object is then returned.
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_backup_settings is invalid. Received: ", tag));
            case 4:
               if ("layout/activity_camera_0".equals(tag)) {
                  // Camera layout: count 16, highest slot read 15. Slot 15 is cast to the app's
                  // CropDetectionOverlay and passed to the constructor along with the PreviewView
                  // from slot 14.
                  Object[] bindings = ViewDataBinding.j(view, 16, null, CameraBindingImpl.sViewsWithIds);
                  ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
                  ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
                  ConstraintLayout layout12 = (ConstraintLayout) bindings[12];
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  MaterialCardView card8 = (MaterialCardView) bindings[8];
                  CropDetectionOverlay overlay15 = (CropDetectionOverlay) bindings[15];
                  ShapeableImageView image3 = (ShapeableImageView) bindings[3];
                  ShapeableImageView image5 = (ShapeableImageView) bindings[5];
                  ShapeableImageView image6 = (ShapeableImageView) bindings[6];
                  ShapeableImageView image2 = (ShapeableImageView) bindings[2];
                  ShapeableImageView image10 = (ShapeableImageView) bindings[10];
                  ShapeableImageView image11 = (ShapeableImageView) bindings[11];
                  PreviewView preview14 = (PreviewView) bindings[14];
                  MaterialToolbar toolbar1 = (MaterialToolbar) bindings[1];
                  MaterialTextView text9 = (MaterialTextView) bindings[9];
                  MaterialTextView text13 = (MaterialTextView) bindings[13];
                  // The ShapeableImageView arguments are passed as image3, image5, image6, image11
                  // and then image2, not in slot order. They all share a type, so this order alone
                  // decides which parameter each one fills, and it must be kept if the call is
                  // edited.
                  CameraBindingImpl binding = new CameraBindingImpl(null, view, layout4, layout7, layout0, overlay15, image3, image5, image6, image11, image2, preview14, toolbar1, text9, text13);
                  binding.dirtyFlags = -1L;
                  // Only rootLayout has its plain tag cleared in this case.
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_camera is invalid. Received: ", tag));
            case 5:
               if ("layout/activity_cancel_subscription_0".equals(tag)) {
                  return new CancelSubscriptionBinding2(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_cancel_subscription is invalid. Received: ", tag));
            case 6:
               if ("layout/activity_create_new_pdf_0".equals(tag)) {
                  // Largest layout here: count 39 for slots 0 through 38. Slots 3 and 2 hold the
                  // included button bar and the included filter options as plain objects, and each
                  // is bound separately below instead of being cast to a widget type.
                  Object[] bindings = ViewDataBinding.j(view, 39, null, CreateNewPdfBinding.viewIdLookup);
                  ShapeableImageView image7 = (ShapeableImageView) bindings[7];
                  ShapeableImageView image38 = (ShapeableImageView) bindings[38];
                  ShapeableImageView image6 = (ShapeableImageView) bindings[6];
                  ShapeableImageView image8 = (ShapeableImageView) bindings[8];
                  ConstraintLayout layout12 = (ConstraintLayout) bindings[12];
                  ConstraintLayout layout33 = (ConstraintLayout) bindings[33];
                  MaterialCardView card14 = (MaterialCardView) bindings[14];
                  MaterialCardView card26 = (MaterialCardView) bindings[26];
                  MaterialCardView card18 = (MaterialCardView) bindings[18];
                  MaterialCardView card22 = (MaterialCardView) bindings[22];
                  MaterialCardView card36 = (MaterialCardView) bindings[36];
                  MaterialCardView card9 = (MaterialCardView) bindings[9];
                  MaterialCardView card30 = (MaterialCardView) bindings[30];
                  QuickScanViewPager pager11 = (QuickScanViewPager) bindings[11];
                  TextInputEditText input1 = (TextInputEditText) bindings[1];
                  Guideline guideline17 = (Guideline) bindings[17];
                  Guideline guideline21 = (Guideline) bindings[21];
                  Guideline guideline25 = (Guideline) bindings[25];
                  Guideline guideline29 = (Guideline) bindings[29];
                  ShapeableImageView image15 = (ShapeableImageView) bindings[15];
                  ShapeableImageView image27 = (ShapeableImageView) bindings[27];
                  ShapeableImageView image19 = (ShapeableImageView) bindings[19];
                  ShapeableImageView image23 = (ShapeableImageView) bindings[23];
                  ShapeableImageView image35 = (ShapeableImageView) bindings[35];
                  ShapeableImageView image31 = (ShapeableImageView) bindings[31];
                  ShapeableImageView image13 = (ShapeableImageView) bindings[13];
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  ProgressBar progress34 = (ProgressBar) bindings[34];
                  MaterialTextView text5 = (MaterialTextView) bindings[5];
                  // Slot 3 is kept as an Object because it may be null. The labeled block below
                  // either turns it into an ArrangeCropDeleteButtons holder or leaves editButtons
                  // null. Java's definite-assignment rule requires every path that leaves the
                  // block normally to assign editButtons.
                  Object buttonsObject = bindings[3];
                  ArrangeCropDeleteButtons editButtons;
                  // Binds the included arrange/crop/delete bar; every child view is required.
                  bindButtons: {
                     // A null slot skips every lookup and leaves editButtons null. A non-null slot
                     // must contain all ten child views, three cards, three images, topDecor and
                     // three texts, or the block throws.
                     if (buttonsObject != null) {
                        View buttonsView = (View) buttonsObject;
                        // When control reaches the throw, missingId holds the id of the first
                        // lookup that came back null. The first five lookups set it before
                        // searching, so a failure simply drops out of the nested ifs. The later
                        // lookups set it in their else branches instead, which gives the same
                        // result.
                        int missingId = R.id.cvArrange;
                        // Example: if cvArrange is present but cvCrop is not, missingId becomes
                        // R.id.cvCrop before the second lookup. The null test then fails, and the
                        // throw reports the resource name of cvCrop. No lookup after the first
                        // missing view is ever made.
                        MaterialCardView cvArrange = (MaterialCardView) ViewBindings.findChildViewById(buttonsView, R.id.cvArrange);
                        if (cvArrange != null) {
                           missingId = R.id.cvCrop;
                           MaterialCardView cvCrop = (MaterialCardView) ViewBindings.findChildViewById(buttonsView, R.id.cvCrop);
                           if (cvCrop != null) {
                              missingId = R.id.cvDelete;
                              MaterialCardView cvDelete = (MaterialCardView) ViewBindings.findChildViewById(buttonsView, R.id.cvDelete);
                              if (cvDelete != null) {
                                 missingId = R.id.ivArrange;
                                 ShapeableImageView ivArrange = (ShapeableImageView) ViewBindings.findChildViewById(buttonsView, R.id.ivArrange);
                                 if (ivArrange != null) {
                                    missingId = R.id.ivCrop;
                                    ShapeableImageView ivCrop = (ShapeableImageView) ViewBindings.findChildViewById(buttonsView, R.id.ivCrop);
                                    if (ivCrop != null) {
                                       // missingId still holds R.id.ivCrop here; it is set to
                                       // R.id.ivDelete only in the else branch taken when this
                                       // lookup returns null.
                                       ShapeableImageView ivDelete = (ShapeableImageView) ViewBindings.findChildViewById(buttonsView, R.id.ivDelete);
                                       if (ivDelete != null) {
                                          // The included root itself is cast to ConstraintLayout,
                                          // so the include's root must be that type. The cast runs
                                          // only after the three card lookups and the three image
                                          // lookups have succeeded.
                                          ConstraintLayout buttonsLayout = (ConstraintLayout) buttonsView;
                                          ShapeableImageView topDecor = (ShapeableImageView) ViewBindings.findChildViewById(buttonsView, R.id.topDecor);
                                          if (topDecor != null) {
                                             MaterialTextView tvArrange = (MaterialTextView) ViewBindings.findChildViewById(buttonsView, R.id.tvArrange);
                                             if (tvArrange != null) {
                                                MaterialTextView tvCrop = (MaterialTextView) ViewBindings.findChildViewById(buttonsView, R.id.tvCrop);
                                                if (tvCrop != null) {
                                                   MaterialTextView tvDelete = (MaterialTextView) ViewBindings.findChildViewById(buttonsView, R.id.tvDelete);
                                                   if (tvDelete != null) {
                                                      // This line is reached only when all ten lookups
                                                      // returned non-null, so none of the holder's view
                                                      // fields is null.
                                                      editButtons = new ArrangeCropDeleteButtons();
                                                      // rootView, root and optionsLayout all receive the
                                                      // same buttonsLayout object, so code that uses any
                                                      // of the three works with the one included
                                                      // ConstraintLayout.
                                                      editButtons.rootView = buttonsLayout;
                                                      editButtons.root = buttonsLayout;
                                                      editButtons.cvArrange = cvArrange;
                                                      editButtons.cvCrop = cvCrop;
                                                      editButtons.cvDelete = cvDelete;
                                                      editButtons.ivArrange = ivArrange;
                                                      editButtons.ivCrop = ivCrop;
                                                      editButtons.ivDelete = ivDelete;
                                                      editButtons.optionsLayout = buttonsLayout;
                                                      editButtons.topDecor = topDecor;
                                                      editButtons.tvArrange = tvArrange;
                                                      editButtons.tvCrop = tvCrop;
                                                      editButtons.tvDelete = tvDelete;
                                                      // The labeled break leaves bindButtons directly,
                                                      // skipping both the throw and the null assignment
                                                      // that follow.
                                                      break bindButtons;
                                                   }
                                                   // Reached when tvDelete came back null. For the last
                                                   // lookups the chain sets missingId only on the
                                                   // failing branch, then falls through to the throw.
                                                   missingId = R.id.tvDelete;
                                                } else {
                                                   missingId = R.id.tvCrop;
                                                }
                                             } else {
                                                missingId = R.id.tvArrange;
                                             }
                                          } else {
                                             missingId = R.id.topDecor;
                                          }
                                       } else {
                                          missingId = R.id.ivDelete;
                                       }
                                    }
                                 }
                              }
                           }
                        }

                        // Converts the numeric id to its resource name through the included view's
                        // Resources and throws a NullPointerException carrying that name. A broken
                        // include therefore fails here, during binding.
                        throw new NullPointerException("Missing required view with ID: ".concat(buttonsView.getResources().getResourceName(missingId)));
                     }

                     // Only a null slot 3 reaches this line, because the non-null path either
                     // breaks out of the block or throws.
                     editButtons = null;
                  }

                  // Slot 2 is handled like slot 3, but the work is delegated.
                  // FilterOptionsBinding.bind runs only for a non-null slot, and a null slot gives
                  // a null filterOptions without throwing.
                  Object filterObject = bindings[2];
                  FilterOptionsBinding filterOptions = filterObject != null ? FilterOptionsBinding.bind((View) filterObject) : null;
                  MaterialToolbar toolbar4 = (MaterialToolbar) bindings[4];
                  MaterialTextView text16 = (MaterialTextView) bindings[16];
                  MaterialTextView text28 = (MaterialTextView) bindings[28];
                  MaterialTextView text20 = (MaterialTextView) bindings[20];
                  MaterialTextView text24 = (MaterialTextView) bindings[24];
                  MaterialTextView text37 = (MaterialTextView) bindings[37];
                  MaterialTextView text10 = (MaterialTextView) bindings[10];
                  MaterialTextView text32 = (MaterialTextView) bindings[32];
                  // 25 arguments in all, including editButtons and filterOptions, either of which
                  // may be null. The card arguments go in as 18, 26, 22, 30, 14, 9, not in slot
                  // order, so each one's position matters.
                  CreateNewPdfBinding binding = new CreateNewPdfBinding(null, view, image7, image38, image6, image8, layout12, layout0, card18, card26, card22, card30, card14, card9, pager11, input1, image13, layout33, progress34, text5, editButtons, filterOptions, toolbar4, text37, text10);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  // Besides rootLayout, nameInput has its tag cleared; no other view's tag is
                  // changed in this case.
                  binding.nameInput.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_create_new_pdf is invalid. Received: ", tag));
            case 7:
               if ("layout/activity_edit_pdf_page_0".equals(tag)) {
                  return new PagerToolbarBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_edit_pdf_page is invalid. Received: ", tag));
            case 8:
               if ("layout/activity_home_0".equals(tag)) {
                  return new HomeBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_home is invalid. Received: ", tag));
            case 9:
               if ("layout/activity_home_layout_with_drawer_layout_0".equals(tag)) {
                  // Unlike the other array cases, this one passes
                  // MainDrawerBinding.includedLayouts and null as the last argument. The returned
                  // array holds nested binding objects in slots 2 and 3 as well as views in slots
                  // 0 and 1, and the count of 4 covers slots 0 to 3.
                  Object[] bindings = ViewDataBinding.j(view, 4, MainDrawerBinding.includedLayouts, null);
                  // Slot 2 is cast to HomeFragmentBinding and slot 3 to SettingsBindingBase. A
                  // null slot passes the cast, so the nested bindings are tested for null below
                  // before use.
                  HomeFragmentBinding content2 = (HomeFragmentBinding) bindings[2];
                  DrawerLayout drawer0 = (DrawerLayout) bindings[0];
                  NavigationView navigation1 = (NavigationView) bindings[1];
                  SettingsBindingBase header3 = (SettingsBindingBase) bindings[3];
                  MainDrawerBinding binding = new MainDrawerBinding(null, view, content2, drawer0, navigation1, header3);
                  binding.dirtyFlags = -1L;
                  // Points field E of the nested content binding at this drawer binding. The null
                  // test skips the assignment when contentBinding is null.
                  ViewDataBinding contentBinding = binding.contentBinding;
                  if (contentBinding != null) {
                     contentBinding.E = binding;
                  }

                  // This layout clears the tags of drawerLayout and navigationView instead of a
                  // rootLayout tag.
                  binding.drawerLayout.setTag(null);
                  binding.navigationView.setTag(null);
                  // The header binding gets the same guarded E assignment as the content binding.
                  // Both links are in place before the binding is stored on the view and h is
                  // called.
                  ViewDataBinding headerBinding = binding.headerBinding;
                  if (headerBinding != null) {
                     headerBinding.E = binding;
                  }

                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_home_layout_with_drawer_layout is invalid. Received: ", tag));
            case 10:
               if ("layout/activity_in_app_purchase_0".equals(tag)) {
                  // Purchase layout: count 30 for slots 0 to 29. Slot 24 is cast only to View, so
                  // any view class works there, while the other slots need the exact widget class
                  // named.
                  Object[] bindings = ViewDataBinding.j(view, 30, null, SubscriptionActivityBinding.viewIdMap);
                  MaterialButton button27 = (MaterialButton) bindings[27];
                  MaterialButton button29 = (MaterialButton) bindings[29];
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                  ConstraintLayout layout18 = (ConstraintLayout) bindings[18];
                  Guideline guideline5 = (Guideline) bindings[5];
                  Guideline guideline4 = (Guideline) bindings[4];
                  MaterialTextView text15 = (MaterialTextView) bindings[15];
                  ShapeableImageView image14 = (ShapeableImageView) bindings[14];
                  ShapeableImageView image8 = (ShapeableImageView) bindings[8];
                  ShapeableImageView image12 = (ShapeableImageView) bindings[12];
                  ShapeableImageView image10 = (ShapeableImageView) bindings[10];
                  ShapeableImageView image17 = (ShapeableImageView) bindings[17];
                  RecyclerView recycler16 = (RecyclerView) bindings[16];
                  ScrollView scroll3 = (ScrollView) bindings[3];
                  View view24 = (View) bindings[24];
                  MaterialTextView text28 = (MaterialTextView) bindings[28];
                  MaterialTextView text2 = (MaterialTextView) bindings[2];
                  MaterialTextView text13 = (MaterialTextView) bindings[13];
                  MaterialTextView text6 = (MaterialTextView) bindings[6];
                  MaterialTextView text7 = (MaterialTextView) bindings[7];
                  MaterialTextView text11 = (MaterialTextView) bindings[11];
                  MaterialTextView text9 = (MaterialTextView) bindings[9];
                  MaterialTextView text25 = (MaterialTextView) bindings[25];
                  MaterialTextView text26 = (MaterialTextView) bindings[26];
                  MaterialTextView text22 = (MaterialTextView) bindings[22];
                  MaterialTextView text21 = (MaterialTextView) bindings[21];
                  MaterialTextView text19 = (MaterialTextView) bindings[19];
                  MaterialTextView text20 = (MaterialTextView) bindings[20];
                  MaterialTextView text23 = (MaterialTextView) bindings[23];
                  // 18 arguments in all. The eight MaterialTextView arguments at the end run 2,
                  // 25, 26, 22, 21, 19, 20, 23, and this order must match
                  // SubscriptionActivityBinding's constructor rather than follow slot numbers.
                  SubscriptionActivityBinding binding = new SubscriptionActivityBinding(null, view, button27, button29, layout0, layout1, layout18, image17, recycler16, scroll3, text2, text25, text26, text22, text21, text19, text20, text23);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_in_app_purchase is invalid. Received: ", tag));
            case 11:
               if ("layout/activity_introduction_0".equals(tag)) {
                  // Introduction layout: count 9 for slots 0 to 8. The casts are written inline in
                  // the constructor call, so a type mismatch in any slot throws ClassCastException
                  // before the binding exists.
                  Object[] bindings = ViewDataBinding.j(view, 9, null, IntroBinding.sViewsWithIds);
                  // Slot 3 must hold a Barrier or null, or this cast throws ClassCastException.
                  Barrier barrier3 = (Barrier) bindings[3];
                  // Arguments run from slots 5, 0, 4, 1, 8, 7, 2, 6. The two FloatingActionButton
                  // arguments come from slot 8 and then slot 7.
                  IntroBinding binding = new IntroBinding(null, view, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[0], (ViewPager) bindings[4], (ShapeableImageView) bindings[1], (FloatingActionButton) bindings[8], (FloatingActionButton) bindings[7], (MaterialTextView) bindings[2], (LinearLayout) bindings[6]);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_introduction is invalid. Received: ", tag));
            case 12:
               if ("layout/activity_rearrange_page_0".equals(tag)) {
                  // Rearrange layout: count 7 for slots 0 to 6, looked up through
                  // PagesBinding.sViewsWithIds.
                  Object[] bindings = ViewDataBinding.j(view, 7, null, PagesBinding.sViewsWithIds);
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  ShapeableImageView image2 = (ShapeableImageView) bindings[2];
                  ShapeableImageView image4 = (ShapeableImageView) bindings[4];
                  RecyclerView recycler6 = (RecyclerView) bindings[6];
                  MaterialToolbar toolbar1 = (MaterialToolbar) bindings[1];
                  MaterialTextView text5 = (MaterialTextView) bindings[5];
                  MaterialTextView text3 = (MaterialTextView) bindings[3];
                  // Five slots reach the constructor: the root ConstraintLayout, two images, the
                  // RecyclerView and the toolbar.
                  PagesBinding binding = new PagesBinding(null, view, layout0, image2, image4, recycler6, toolbar1);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_rearrange_page is invalid. Received: ", tag));
            case 13:
               if ("layout/activity_result_0".equals(tag)) {
                  return new CropBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_result is invalid. Received: ", tag));
            case 14:
               if ("layout/activity_settings_0".equals(tag)) {
                  return new SettingsBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_settings is invalid. Received: ", tag));
            case 15:
               if ("layout/activity_splash_0".equals(tag)) {
                  return new ImageGuidelineBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_splash is invalid. Received: ", tag));
            case 16:
               if ("layout/activity_view_pdf_0".equals(tag)) {
                  // View-PDF layout: count 10 for slots 0 to 9, with a FrameLayout in slot 9 and a
                  // TextInputEditText in slot 3.
                  Object[] bindings = ViewDataBinding.j(view, 10, null, PdfNameBinding.sViewsWithIds);
                  ShapeableImageView image6 = (ShapeableImageView) bindings[6];
                  ShapeableImageView image5 = (ShapeableImageView) bindings[5];
                  ShapeableImageView image4 = (ShapeableImageView) bindings[4];
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  MaterialCardView card7 = (MaterialCardView) bindings[7];
                  TextInputEditText input3 = (TextInputEditText) bindings[3];
                  FrameLayout frame9 = (FrameLayout) bindings[9];
                  MaterialToolbar toolbar1 = (MaterialToolbar) bindings[1];
                  MaterialTextView text8 = (MaterialTextView) bindings[8];
                  MaterialTextView text2 = (MaterialTextView) bindings[2];
                  // The images go in as slots 6, 5, 4, in descending order, followed by the root
                  // layout, the card, the input field, the toolbar and two text views.
                  PdfNameBinding binding = new PdfNameBinding(null, view, image6, image5, image4, layout0, card7, input3, toolbar1, text8, text2);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for activity_view_pdf is invalid. Received: ", tag));
            case 17:
               if ("layout/bottom_navigation_annotation_view_0".equals(tag)) {
                  return new AnnotationBottomBarBindingImpl(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for bottom_navigation_annotation_view is invalid. Received: ", tag));
            case 18:
               if ("layout/bottom_sheet_home_singular_file_options_0".equals(tag)) {
                  // Single-file options sheet: count 10 for slots 0 to 9, with slot 8 cast only to
                  // View.
                  Object[] bindings = ViewDataBinding.j(view, 10, null, DocumentItemBinding2.viewIdLookup);
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  MaterialCardView card2 = (MaterialCardView) bindings[2];
                  ShapeableImageView image1 = (ShapeableImageView) bindings[1];
                  ShapeableImageView image3 = (ShapeableImageView) bindings[3];
                  MaterialTextView text9 = (MaterialTextView) bindings[9];
                  MaterialTextView text4 = (MaterialTextView) bindings[4];
                  MaterialTextView text5 = (MaterialTextView) bindings[5];
                  MaterialTextView text6 = (MaterialTextView) bindings[6];
                  MaterialTextView text7 = (MaterialTextView) bindings[7];
                  View view8 = (View) bindings[8];
                  // The five text views are passed as 9, 4, 5, 6, 7, so slot 9 comes ahead of the
                  // rest.
                  DocumentItemBinding2 binding = new DocumentItemBinding2(null, view, layout0, image3, text9, text4, text5, text6, text7);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for bottom_sheet_home_singular_file_options is invalid. Received: ", tag));
            case 19:
               if ("layout/bottom_sheet_save_pdf_0".equals(tag)) {
                  return new SaveFileDialogBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for bottom_sheet_save_pdf is invalid. Received: ", tag));
            case 20:
               if ("layout/dialog_add_doc_0".equals(tag)) {
                  // Add-document dialog: count 8 for slots 0 to 7, looked up through
                  // CameraGalleryBinding.ID_TO_INDEX.
                  Object[] bindings = ViewDataBinding.j(view, 8, null, CameraGalleryBinding.ID_TO_INDEX);
                  ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                  ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
                  MaterialDivider divider4 = (MaterialDivider) bindings[4];
                  ShapeableImageView image2 = (ShapeableImageView) bindings[2];
                  ShapeableImageView image6 = (ShapeableImageView) bindings[6];
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  MaterialTextView text3 = (MaterialTextView) bindings[3];
                  MaterialTextView text7 = (MaterialTextView) bindings[7];
                  // The two inner ConstraintLayouts from slots 1 and 5 come before the images, and
                  // the root layout from slot 0 comes after them.
                  CameraGalleryBinding binding = new CameraGalleryBinding(null, view, layout1, layout5, image2, image6, layout0, text3, text7);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for dialog_add_doc is invalid. Received: ", tag));
            case 21:
               if ("layout/dialog_campaign_0".equals(tag)) {
                  return new OfferDialogBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for dialog_campaign is invalid. Received: ", tag));
            case 22:
               if ("layout/dialog_notification_0".equals(tag)) {
                  return new NotificationDialogBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for dialog_notification is invalid. Received: ", tag));
            case 23:
               if ("layout/dialog_sort_file_0".equals(tag)) {
                  return new SortMenuBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for dialog_sort_file is invalid. Received: ", tag));
            case 24:
               if ("layout/dialog_support_0".equals(tag)) {
                  return new SupportDialogBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for dialog_support is invalid. Received: ", tag));
            case 25:
               if ("layout/item_file_gridlist_mode_0".equals(tag)) {
                  // Grid item: count 10 for slots 0 to 9, and slot 5 must hold a
                  // CircularProgressIndicator or null.
                  Object[] bindings = ViewDataBinding.j(view, 10, null, DocumentCardBinding.viewsWithIds);
                  MaterialCardView card1 = (MaterialCardView) bindings[1];
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  MaterialCardView card3 = (MaterialCardView) bindings[3];
                  ShapeableImageView image8 = (ShapeableImageView) bindings[8];
                  ShapeableImageView image9 = (ShapeableImageView) bindings[9];
                  ShapeableImageView image4 = (ShapeableImageView) bindings[4];
                  ShapeableImageView image2 = (ShapeableImageView) bindings[2];
                  CircularProgressIndicator progress5 = (CircularProgressIndicator) bindings[5];
                  MaterialTextView text6 = (MaterialTextView) bindings[6];
                  MaterialTextView text7 = (MaterialTextView) bindings[7];
                  // The card from slot 1 is passed before the root layout from slot 0, and the
                  // images follow as 8, 9, 4, 2.
                  DocumentCardBinding binding = new DocumentCardBinding(null, view, card1, layout0, image8, image9, image4, image2, text6, text7);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for item_file_gridlist_mode is invalid. Received: ", tag));
            case 26:
               if ("layout/item_file_list_mode_0".equals(tag)) {
                  // List item: count 11 for slots 0 to 10, read through
                  // DocumentItemBinding.viewIdMap.
                  Object[] bindings = ViewDataBinding.j(view, 11, null, DocumentItemBinding.viewIdMap);
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  MaterialCardView card3 = (MaterialCardView) bindings[3];
                  MaterialDivider divider10 = (MaterialDivider) bindings[10];
                  Guideline guideline1 = (Guideline) bindings[1];
                  ShapeableImageView image9 = (ShapeableImageView) bindings[9];
                  ShapeableImageView image7 = (ShapeableImageView) bindings[7];
                  ShapeableImageView image4 = (ShapeableImageView) bindings[4];
                  ShapeableImageView image2 = (ShapeableImageView) bindings[2];
                  CircularProgressIndicator progress5 = (CircularProgressIndicator) bindings[5];
                  MaterialTextView text6 = (MaterialTextView) bindings[6];
                  MaterialTextView text8 = (MaterialTextView) bindings[8];
                  // The images go in as 9, 7, 4, 2, in descending order, with texts 6 and 8 last.
                  DocumentItemBinding binding = new DocumentItemBinding(null, view, layout0, image9, image7, image4, image2, text6, text8);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for item_file_list_mode is invalid. Received: ", tag));
            case 27:
               if ("layout/item_files_list_0".equals(tag)) {
                  // Files-list item: count 11. This layout uses plain CardView, ImageView,
                  // LinearLayout and RelativeLayout classes rather than the Material ones, and
                  // each cast must match.
                  Object[] bindings = ViewDataBinding.j(view, 11, null, FolderItemBinding.viewsWithIds);
                  CardView card1 = (CardView) bindings[1];
                  ImageView image5 = (ImageView) bindings[5];
                  ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
                  ImageView image4 = (ImageView) bindings[4];
                  ImageView image2 = (ImageView) bindings[2];
                  ImageView image9 = (ImageView) bindings[9];
                  ImageView image10 = (ImageView) bindings[10];
                  LinearLayout linear6 = (LinearLayout) bindings[6];
                  RelativeLayout relative0 = (RelativeLayout) bindings[0];
                  MaterialTextView text7 = (MaterialTextView) bindings[7];
                  MaterialTextView text8 = (MaterialTextView) bindings[8];
                  // The RelativeLayout from slot 0 is passed after four ImageView slots and the
                  // ConstraintLayout from slot 3.
                  FolderItemBinding binding = new FolderItemBinding(null, view, image5, layout3, image2, image9, image10, relative0, text7, text8);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for item_files_list is invalid. Received: ", tag));
            case 28:
               if ("layout/item_in_app_0".equals(tag)) {
                  return new ProductItemBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for item_in_app is invalid. Received: ", tag));
            case 29:
               if ("layout/item_introduction_slider_0".equals(tag)) {
                  return new IntroItemBindingImpl(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for item_introduction_slider is invalid. Received: ", tag));
            case 30:
               if ("layout/item_list_dialog_0".equals(tag)) {
                  return new ItemFolderBindingImpl(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for item_list_dialog is invalid. Received: ", tag));
            case 31:
               if ("layout/item_list_signature_0".equals(tag)) {
                  return new SignatureBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for item_list_signature is invalid. Received: ", tag));
            case 32:
               if ("layout/layout_bottom_sheet_opened_file_0".equals(tag)) {
                  // Opened-file sheet: count 9 for slots 0 to 8, with slot 7 cast only to View.
                  Object[] bindings = ViewDataBinding.j(view, 9, null, PdfOptionsSheetBinding.ID_TO_INDEX);
                  MaterialCardView card1 = (MaterialCardView) bindings[1];
                  View view7 = (View) bindings[7];
                  ShapeableImageView image3 = (ShapeableImageView) bindings[3];
                  ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  MaterialTextView text5 = (MaterialTextView) bindings[5];
                  MaterialTextView text8 = (MaterialTextView) bindings[8];
                  MaterialTextView text4 = (MaterialTextView) bindings[4];
                  MaterialTextView text6 = (MaterialTextView) bindings[6];
                  // layout2 is passed before the root layout0, and the text views follow as 5, 8,
                  // 4, 6.
                  PdfOptionsSheetBinding binding = new PdfOptionsSheetBinding(null, view, layout2, layout0, text5, text8, text4, text6);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for layout_bottom_sheet_opened_file is invalid. Received: ", tag));
            case 33:
               if ("layout/layout_cancel_subsription_steps_item_0".equals(tag)) {
                  return new StepItemBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for layout_cancel_subsription_steps_item is invalid. Received: ", tag));
            case 34:
               if ("layout/layout_file_list_dialog_0".equals(tag)) {
                  return new FolderListBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for layout_file_list_dialog is invalid. Received: ", tag));
            case 35:
               if ("layout/pdf_pages_fragment_0".equals(tag)) {
                  // Pages fragment: count 29 for slots 0 to 28. Slot 1 holds the app's
                  // QuickScanViewPager, and slot 25 a plain ImageView rather than a
                  // ShapeableImageView.
                  Object[] bindings = ViewDataBinding.j(view, 29, null, HomeActivityBinding.viewIdMap);
                  ImageView image25 = (ImageView) bindings[25];
                  ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
                  ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                  ConstraintLayout layout23 = (ConstraintLayout) bindings[23];
                  MaterialCardView card4 = (MaterialCardView) bindings[4];
                  MaterialCardView card8 = (MaterialCardView) bindings[8];
                  MaterialCardView card16 = (MaterialCardView) bindings[16];
                  MaterialCardView card12 = (MaterialCardView) bindings[12];
                  MaterialCardView card27 = (MaterialCardView) bindings[27];
                  MaterialCardView card20 = (MaterialCardView) bindings[20];
                  Guideline guideline7 = (Guideline) bindings[7];
                  Guideline guideline11 = (Guideline) bindings[11];
                  Guideline guideline15 = (Guideline) bindings[15];
                  Guideline guideline19 = (Guideline) bindings[19];
                  ShapeableImageView image5 = (ShapeableImageView) bindings[5];
                  ShapeableImageView image9 = (ShapeableImageView) bindings[9];
                  ShapeableImageView image17 = (ShapeableImageView) bindings[17];
                  ShapeableImageView image3 = (ShapeableImageView) bindings[3];
                  ShapeableImageView image13 = (ShapeableImageView) bindings[13];
                  ShapeableImageView image26 = (ShapeableImageView) bindings[26];
                  ShapeableImageView image21 = (ShapeableImageView) bindings[21];
                  ProgressBar progress24 = (ProgressBar) bindings[24];
                  MaterialTextView text6 = (MaterialTextView) bindings[6];
                  MaterialTextView text10 = (MaterialTextView) bindings[10];
                  MaterialTextView text18 = (MaterialTextView) bindings[18];
                  MaterialTextView text14 = (MaterialTextView) bindings[14];
                  MaterialTextView text28 = (MaterialTextView) bindings[28];
                  MaterialTextView text22 = (MaterialTextView) bindings[22];
                  QuickScanViewPager pager1 = (QuickScanViewPager) bindings[1];
                  // 16 arguments in all. layout23 is passed before the root layout0, and the cards
                  // run 4, 8, 16, 12, 20 rather than in slot order.
                  HomeActivityBinding binding = new HomeActivityBinding(null, view, image25, layout2, layout23, layout0, card4, card8, card16, card12, card20, image3, image26, progress24, text28, pager1);
                  binding.dirtyFlags = -1L;
                  binding.rootLayout.setTag(null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.h();
                  return binding;
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for pdf_pages_fragment is invalid. Received: ", tag));
            case 36:
               if ("layout/quick_action_color_popup_0".equals(tag)) {
                  return new ColorSizeBinding(view);
               }

               throw new IllegalArgumentException(FieldEncoding.concat("The tag for quick_action_color_popup is invalid. Received: ", tag));
         }
      }

      // Reached only when layoutIds.get returned 0, that is, for a layout id this mapper does not
      // register. No tag is read on this path.
      return null;
   }

   /**
    * Multi-view variant. It returns null for an empty array or an unregistered layout id, and
    * throws RuntimeException when the first view has no tag. In every remaining case it also
    * returns null, so no call yields a binding. views must be non-null, because views.length is
    * read first.
    */
   @Override
   public final ViewDataBinding c(View[] views, int layoutId) {
      // The length check comes first, so an empty array returns null before views[0] is read and
      // no ArrayIndexOutOfBoundsException can occur.
      if (views.length == 0) {
         return null;
      } else if (layoutIds.get(layoutId) <= 0) {
         // The same 0-means-absent rule as in b applies here: unknown layout ids return null
         // without touching the views.
         return null;
      } else if (views[0].getTag() == null) {
         // Only the tag of views[0] is examined; the tags of later elements are not checked.
         throw new RuntimeException("view must have a tag");
      } else {
         // A registered layout whose first view has a tag also ends here, with null.
         return null;
      }
   }
}
