// Material's ShapeAppearanceModel.Builder and the model it builds, as R8 merged them for the crop
// screen's loupe (Magnifier): the code sets the builder's fields and hands the builder itself on as
// the model. A ShapeAppearanceModel whose getters and toBuilder read those fields.
package shape;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A ShapeAppearanceModel whose twelve getters and toBuilder read public fields the caller sets
 * directly.
 */
public class ShapeAppearanceBuilder extends ShapeAppearanceModel {
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;

    /**
     * The argument is ignored, and each field stays null until the caller sets it, whereas a real
     * ShapeAppearanceModel starts with default corners, zero sizes and straight edges.
     */
    public ShapeAppearanceBuilder(int unused) {
        super();
    }

    @Override public CornerTreatment getTopLeftCorner() { return topLeftCorner; }
    @Override public CornerTreatment getTopRightCorner() { return topRightCorner; }
    @Override public CornerTreatment getBottomRightCorner() { return bottomRightCorner; }
    @Override public CornerTreatment getBottomLeftCorner() { return bottomLeftCorner; }
    @Override public CornerSize getTopLeftCornerSize() { return topLeftCornerSize; }
    @Override public CornerSize getTopRightCornerSize() { return topRightCornerSize; }
    @Override public CornerSize getBottomRightCornerSize() { return bottomRightCornerSize; }
    @Override public CornerSize getBottomLeftCornerSize() { return bottomLeftCornerSize; }
    @Override public EdgeTreatment getTopEdge() { return topEdge; }
    @Override public EdgeTreatment getRightEdge() { return rightEdge; }
    @Override public EdgeTreatment getBottomEdge() { return bottomEdge; }
    @Override public EdgeTreatment getLeftEdge() { return leftEdge; }

    @Override
    public ShapeAppearanceModel.Builder toBuilder() {
        return ShapeAppearanceModel.builder()
                .setTopLeftCorner(topLeftCorner).setTopRightCorner(topRightCorner)
                .setBottomRightCorner(bottomRightCorner).setBottomLeftCorner(bottomLeftCorner)
                .setTopLeftCornerSize(topLeftCornerSize).setTopRightCornerSize(topRightCornerSize)
                .setBottomRightCornerSize(bottomRightCornerSize).setBottomLeftCornerSize(bottomLeftCornerSize)
                .setTopEdge(topEdge).setRightEdge(rightEdge).setBottomEdge(bottomEdge).setLeftEdge(leftEdge);
    }
}
