package xc;

/**
 * Run once an action has finished.
 */
public interface Callback {

    void run();
}
