/*
 * Abstract binding holding a RecyclerView and a title text view as final fields. The constructor
 * forwards the root and binding component to m_2 with 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import y1.m_2;

public abstract class RecyclerHeaderBinding extends m_2 {
  /**
   * Both constants here are the compile-time value 0, so readers get it inlined.
   */
  public static final int DEFAULT_FLAGS = 0;
  /**
   * The same value under the name the home handlers read before inflating.
   */
  public static final int $r8$clinit = DEFAULT_FLAGS;

  public final RecyclerView list;

  public final MaterialTextView titleText;

  public RecyclerHeaderBinding(Object _bindingComponent, View _root,
                                  RecyclerView list, MaterialTextView titleText) {
    super(0, _root, _bindingComponent);
    this.list = list;
    this.titleText = titleText;
  }
}
