/*
 * Stand-in for the minified name of androidx.camera.core.impl.LensFacingCameraFilter: the real
 * filter.
 */
package b0;

import androidx.camera.core.impl.LensFacingCameraFilter;

public class s0_2 extends LensFacingCameraFilter {

    public s0_2(int lensFacing) {
        super(lensFacing);
    }
}
