/*
 * Abstract binding for the home screen layout. The constructor takes twenty-seven views and stores
 * each in a final field, then stores the same objects again under a second set of names. Several
 * of those second names share one view, so a change made through ivSettings also lands on
 * ivDrawerMenu. The activity and view model sit in mutable fields that the constructor leaves
 * null. bindActivity and bindViewModel are left to a subclass, and setViewModel forwards to the
 * latter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import y1.m_2;

public abstract class HomeFragmentBinding extends m_2 {
  public final FloatingActionButton fabCamera;
  public final FloatingActionButton fabGallery;
  public final ConstraintLayout contentContainer;
  public final ConstraintLayout emptyContainer;
  public final ConstraintLayout bottomContainer;
  public final MaterialCardView searchCard;
  public final AppCompatEditText searchInput;
  public final Group emptyGroup;
  public final ProgressBar progressBar;
  public final ShapeableImageView iconOne;
  public final ShapeableImageView iconTwo;
  public final ShapeableImageView iconThree;
  public final ShapeableImageView iconFour;
  public final ShapeableImageView iconFive;
  public final ShapeableImageView iconSix;
  public final ShapeableImageView iconSeven;
  public final LinearLayout filterRow;
  public final LinearLayout toolRow;
  public final LinearLayout footerRow;
  public final ConstraintLayout listContainer;
  public final RecyclerView recentList;
  public final RecyclerView folderList;
  public final SwipeRefreshLayout refreshLayout;
  public final MaterialToolbar toolbar;
  public final MaterialTextView titleText;
  public final MaterialTextView subtitleText;
  public final MaterialTextView emptyText;
  /**
   * Null after construction, since nothing in this class assigns it, so a read before it is set
   * yields null.
   */
  public HomeActivity activity;
  public HomeViewModel viewModel;
  /**
   * The same views under the names the activity, its listeners and HomeBinding read; each is one
   * of the fields above. setFabsVisible shows the list content (layoutSelectedActions) once a load
   * finds files, and the no-document placeholder (layoutFabButtons) while there are none.
   */
  public final FloatingActionButton btnCamera;
  /**
   * Shares its view with btnCamera: both hold fabCamera.
   */
  public final FloatingActionButton animatedView;
  public final FloatingActionButton secondAnimatedView;
  public final View layoutSelectedActions;
  public final View layoutFabButtons;
  public final AppCompatEditText etSearch;
  public final Group layoutFoldersHeader;
  public final ProgressBar progressLayout;
  /**
   * ivDrawerMenu and ivSettings both hold iconFour, so a listener or visibility change set through
   * either acts on the same image.
   */
  public final ShapeableImageView ivDrawerMenu;
  public final ShapeableImageView ivSettings;
  /**
   * ivBack and ivBackArrow both hold iconTwo.
   */
  public final ShapeableImageView ivBack;
  public final ShapeableImageView ivBackArrow;
  public final ShapeableImageView ivMoreOption;
  public final ShapeableImageView ivPdfSearch;
  public final ShapeableImageView ivSortFile;
  public final ShapeableImageView ivSortFolder;
  /**
   * ivLayoutType and ivListDetailedType both hold iconSeven.
   */
  public final ShapeableImageView ivLayoutType;
  public final ShapeableImageView ivListDetailedType;
  /**
   * Each container name holds a row of another name: deleteContainer is footerRow, moveContainer
   * is filterRow and shareContainer is toolRow.
   */
  public final LinearLayout deleteContainer;
  public final LinearLayout moveContainer;
  public final LinearLayout shareContainer;
  /**
   * mainLayout and rootLayout both hold listContainer, not the view passed in as _root.
   */
  public final ConstraintLayout mainLayout;
  public final ConstraintLayout rootLayout;
  public final RecyclerView rvFiles;
  public final RecyclerView rvFolders;
  public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * tvTitle holds emptyText, tvBindingText holds titleText and tvSelect holds subtitleText, so
   * match text views by these pairs when changing them.
   */
  public final MaterialTextView tvTitle;
  public final MaterialTextView tvBindingText;
  public final MaterialTextView tvSelect;
  /**
   * Each argument is stored as given, a null included. The second-name fields are read from the
   * parameters, so the two sets agree from the start.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root
      , FloatingActionButton fabCamera, FloatingActionButton fabGallery,
      ConstraintLayout contentContainer, ConstraintLayout emptyContainer,
      ConstraintLayout bottomContainer, MaterialCardView searchCard, AppCompatEditText searchInput,
      Group emptyGroup, ProgressBar progressBar, ShapeableImageView iconOne,
      ShapeableImageView iconTwo, ShapeableImageView iconThree, ShapeableImageView iconFour,
      ShapeableImageView iconFive, ShapeableImageView iconSix, ShapeableImageView iconSeven,
      LinearLayout filterRow, LinearLayout toolRow, LinearLayout footerRow,
      ConstraintLayout listContainer, RecyclerView recentList, RecyclerView folderList,
      SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView emptyText) {
    // Passes 1 as the first argument to m_2, where the other binding bases in this package pass 0.
    super(1, _root, _bindingComponent);
    this.fabCamera = fabCamera;
    this.fabGallery = fabGallery;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.bottomContainer = bottomContainer;
    this.searchCard = searchCard;
    this.searchInput = searchInput;
    this.emptyGroup = emptyGroup;
    this.progressBar = progressBar;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.filterRow = filterRow;
    this.toolRow = toolRow;
    this.footerRow = footerRow;
    this.listContainer = listContainer;
    this.recentList = recentList;
    this.folderList = folderList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    // The second names are filled from the parameters, not from the fields above, so moving these
    // lines relative to those changes nothing.
    this.btnCamera = fabCamera;
    this.animatedView = fabCamera;
    this.secondAnimatedView = fabGallery;
    this.layoutSelectedActions = contentContainer;
    this.layoutFabButtons = emptyContainer;
    this.etSearch = searchInput;
    this.layoutFoldersHeader = emptyGroup;
    this.progressLayout = progressBar;
    this.ivDrawerMenu = iconFour;
    this.ivSettings = iconFour;
    this.ivBack = iconTwo;
    this.ivBackArrow = iconTwo;
    this.ivMoreOption = iconThree;
    this.ivPdfSearch = iconOne;
    this.ivSortFile = iconFive;
    this.ivSortFolder = iconSix;
    this.ivLayoutType = iconSeven;
    this.ivListDetailedType = iconSeven;
    this.deleteContainer = footerRow;
    this.moveContainer = filterRow;
    this.shareContainer = toolRow;
    this.mainLayout = listContainer;
    this.rootLayout = listContainer;
    this.rvFiles = recentList;
    this.rvFolders = folderList;
    this.swipeRefreshLayout = refreshLayout;
    this.tvTitle = emptyText;
    this.tvBindingText = titleText;
    this.tvSelect = subtitleText;
  }

  /**
   * Hands the view model on to bindViewModel, under the name the activity calls.
   */
  public void setViewModel(HomeViewModel viewModel) {
    // The viewModel field is not written here. Whether it ever gets set depends on the subclass's
    // bindViewModel.
    bindViewModel(viewModel);
  }

  public abstract void bindActivity(HomeActivity activity);

  public abstract void bindViewModel(HomeViewModel viewModel);

}
