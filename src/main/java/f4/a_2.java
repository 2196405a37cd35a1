package f4;

/**
 * Settings of the PIN lock-screen fragment (yc.b_2), filled in by PasscodeActivity.
 */
public final class a_2 {
    /* text of the left button; empty hides it */
    public String n = "";
    /* text of the next button; empty hides it */
    public String p = "";
    /* offer the fingerprint button when the device can check a fingerprint */
    public boolean q;
    /* title above the code boxes */
    public String x = "";
    /* 0 creates a new PIN, 1 checks the stored one */
    public int y;
    /* number of digits */
    public int A = 4;
    /* clear the entered digits after a wrong code */
    public boolean B;
    /* vibrate after a wrong code */
    public boolean C;
    /* shake the code boxes after a wrong code */
    public boolean D;
    /* title asking to enter a new PIN again */
    public String E = "";
}
