/*
 * Converts a rotation vector (axis times angle) into a 3x3 rotation matrix with R = I + alpha*K +
 * beta*K², where K is the cross-product matrix of the vector.
 */
package unnamed;

public class AxisAngleMatrix {

    private static Vector3 scratchVec1 = new Vector3();
    private static Vector3 scratchVec2 = new Vector3();
    private static Vector3 scratchVec3 = new Vector3();
    private static Vector3 scratchVec4 = new Vector3();
    private static Vector3 scratchVec5 = new Vector3();
    private static Matrix3 scratchMat1 = new Matrix3();
    private static Matrix3 scratchMat2 = new Matrix3();
    private static Vector3 scratchVec6 = new Vector3();
    private static Vector3 scratchVec7 = new Vector3();

    public static void rotationVectorToMatrix(Vector3 rotationVector, Matrix3 result) {

        double thetaSq = Vector3.dot(rotationVector, rotationVector);
        double theta = Math.sqrt(thetaSq);

        double alpha, beta;


        // Below these thresholds, short polynomials in thetaSq replace alpha = sin θ/θ and beta =
        // (1−cos θ)/θ², which avoids dividing by a tiny theta; at theta 0 the exact form would
        // give NaN.
        if (thetaSq < 1.0e-8) {
            alpha = 1.0 - thetaSq * 0.1666666716337204;
            beta = 0.5;
        } else if (thetaSq < 1.0e-6) {

            alpha = 1.0 - thetaSq * 1.666666716337204e-01 * (1.0 - 0.1666666716337204 * thetaSq);
            beta = 0.5 - 0.0416666679084301 * thetaSq;
        } else {

            double c0 = 1.0 / theta;
            double c1 = c0 * c0;
            // Example: v = (0, 0, π/2) gives alpha = 2/π ≈ 0.637 and beta = 4/π² ≈ 0.405.
            alpha = c0 * Math.sin(theta);
            beta = c1 * (1 - Math.cos(theta));
        }

        fillRotationMatrix(rotationVector, alpha, beta, result);
    }

    /**
     * For v = (0, 0, π/2): R00 = 1 − 0.405·2.467 ≈ 0, R01 = −0.637·1.571 ≈ −1, R10 ≈ 1 and R22 =
     * 1, which is a quarter turn about z.
     */
    private static void fillRotationMatrix(Vector3 rotationVector, double alpha, double beta, Matrix3 result) {
        double x2 = rotationVector.x * rotationVector.x;
        double y2 = rotationVector.y * rotationVector.y;
        double z2 = rotationVector.z * rotationVector.z;

        // Row 0
        result.setAt(0, 0, 1.0 - beta * (y2 + z2));
        result.setAt(0, 1, beta * (rotationVector.x * rotationVector.y) - alpha * rotationVector.z);
        result.setAt(0, 2, beta * (rotationVector.x * rotationVector.z) + alpha * rotationVector.y);


        result.setAt(1, 0, beta * (rotationVector.x * rotationVector.y) + alpha * rotationVector.z);
        result.setAt(1, 1, 1.0 - beta * (x2 + z2));
        result.setAt(1, 2, beta * (rotationVector.y * rotationVector.z) - alpha * rotationVector.x);

        // Row 2
        result.setAt(2, 0, beta * (rotationVector.x * rotationVector.z) - alpha * rotationVector.y);
        result.setAt(2, 1, beta * (rotationVector.y * rotationVector.z) + alpha * rotationVector.x);
        result.setAt(2, 2, 1.0 - beta * (x2 + y2));
    }
}
