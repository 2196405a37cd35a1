// Material's MaterialShapeUtils.createDefaultEdgeTreatment (package-private there) under the name the
// loupe calls: the default, straight edge.
package shapeutil;

import com.google.android.material.shape.EdgeTreatment;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static EdgeTreatment createEdge() {
        return new EdgeTreatment();
    }
}
