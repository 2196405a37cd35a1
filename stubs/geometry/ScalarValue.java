/*
 * Stand-in for the name the code gives OpenCV's Scalar (four doubles) where it is made empty and its
 * values set afterwards: values is Scalar.val.
 */
package geometry;

import org.opencv.core.Scalar;

public class ScalarValue extends Scalar {

    public ScalarValue() {
        super(0.0);
    }

    public double[] getValues() {
        return val;
    }

    public void setValues(double[] values) {
        set(values);
    }
}
