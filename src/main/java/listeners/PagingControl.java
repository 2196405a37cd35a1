package listeners;

/**
 * A screen whose page pager can be locked, so that drawing on a page does not swipe to the next.
 */
public interface PagingControl {

    void setPagingEnabled(boolean enabled);
}
