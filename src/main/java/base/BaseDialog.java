package base;

/**
 * A dialog that holds the activity it was shown from and the binding of its content. Only
 * InsetsListener's fallback branch reads it, and no caller builds that branch.
 */
public class BaseDialog {
    public Object activity;
    public Object mBinding;
}
