// Minified name for androidx.databinding.ViewDataBinding, the base of the app's generated bindings
// (y1.m_2 is the same class under its other name). Subclass of the real class: each minified member
// hands on to the real one. A binding overrides either the real name or the minified one of each
// binding step, so each pair hands on to the other.
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.bridge.ScheduledCallable;

public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {

    /* mContainingBinding: the binding whose layout includes this one (set by the mapper) */
    public androidx.databinding.ViewDataBinding E;

    /* mRoot: the root view, under the field name the app's code reads (getRoot() elsewhere) */
    public final View root;

    public ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.root = root;
    }

    /* mapBindings, with no binding component; includes carries the included layouts if any */
    public static Object[] j(View root, int numBindings, ScheduledCallable includes, SparseIntArray viewsWithIds) {
        IncludedLayouts includedLayouts = null;
        if (includes != null) {
            includedLayouts = new IncludedLayouts(includes.layouts.length);
            for (int i = 0; i < includes.layouts.length; i++) {
                if (includes.layouts[i] != null) {
                    includedLayouts.setIncludes(i, includes.layouts[i], includes.indexes[i], includes.layoutIds[i]);
                }
            }
        }
        return mapBindings(null, root, numBindings, includedLayouts, viewsWithIds);
    }

    /* mapBindings, with no binding component */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    /* requestRebind; an included binding asks the binding that includes it */
    public void l() {
        requestRebind();
    }

    @Override
    public void requestRebind() {
        if (E instanceof ViewDataBinding) {
            ((ViewDataBinding) E).requestRebind();
        } else {
            super.requestRebind();
        }
    }

    /* invalidateAll */
    public void h() {
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        h();
    }

    /* hasPendingBindings */
    public boolean f() {
        return hasPendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return f();
    }

    /* executeBindings */
    public void c() {
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        c();
    }

    /* onFieldChange, with the field id before the observed object */
    public boolean k(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return k(localFieldId, fieldId, object);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return k(localFieldId, fieldId, object);
    }

    /* The app's bindings take their variables through their own setters, none by id. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /* updateRegistration(0, observable): the binding watches the observable in its first slot */
    public boolean m(androidx.databinding.Observable observable) {
        return updateRegistration(0, observable);
    }
}
