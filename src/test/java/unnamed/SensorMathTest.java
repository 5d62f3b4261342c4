/*
 * Checks the rotation math behind the sensor code: AxisAngleMatrix turns a rotation vector into a
 * Matrix3, and RotationSolver finds the rotation between two directions and converts a matrix back
 * to axis-angle form. LowPassFilter smooths samples with a weight that depends on the time between
 * them. Each helper builds or applies a vector so that a result can be compared component by
 * component within 1e-9.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SensorMathTest {

    private static Vector3 vector(double x, double y, double z) {
        Vector3 v = new Vector3();
        v.setComponents(x, y, z);
        return v;
    }

    private static void assertVector(double x, double y, double z, Vector3 v) {
        assertEquals(x, v.x, 1e-9);
        assertEquals(y, v.y, 1e-9);
        assertEquals(z, v.z, 1e-9);
    }

    /**
     * multiplyVector writes into a fresh Vector3, so the vector passed in is left unchanged.
     */
    private static Vector3 rotate(Matrix3 m, Vector3 v) {
        Vector3 result = new Vector3();
        Matrix3.multiplyVector(m, v, result);
        return result;
    }

    @Test
    public void rotationVectorTurnsAndSolverFindsItBack() {
        Matrix3 quarterTurn = new Matrix3();
        // A rotation vector's direction is the axis and its length the angle: here a quarter turn
        // about z, which takes x to y.
        AxisAngleMatrix.rotationVectorToMatrix(vector(0, 0, Math.PI / 2), quarterTurn);
        assertVector(0, 1, 0, rotate(quarterTurn, vector(1, 0, 0)));
        // A determinant of 1 shows a proper rotation with no scaling or mirroring.
        assertEquals(1, quarterTurn.determinant(), 1e-9);

        RotationSolver solver = new RotationSolver();
        Matrix3 difference = new Matrix3();
        // The inputs have lengths 2 and 3, so only their directions matter to the result, a
        // quarter turn from x to y.
        solver.computeRotationDifference(vector(2, 0, 0), vector(0, 3, 0), difference);
        assertVector(0, 1, 0, rotate(difference, vector(1, 0, 0)));
        Vector3 axisAngle = new Vector3();
        solver.toAxisAngle(difference, axisAngle);
        assertVector(0, 0, Math.PI / 2, axisAngle);
    }

    @Test
    public void parallelAndOppositeVectorsAndLargeAngles() {
        RotationSolver solver = new RotationSolver();
        Matrix3 result = new Matrix3();
        // Parallel inputs give the identity, so any vector comes back unchanged.
        solver.computeRotationDifference(vector(0, 0, 1), vector(0, 0, 5), result);
        assertVector(0.3, -0.2, 0.1, rotate(result, vector(0.3, -0.2, 0.1)));

        // Opposite inputs need a half turn, which sends x to -x whatever axis is chosen.
        solver.computeRotationDifference(vector(1, 0, 0), vector(-1, 0, 0), result);
        assertVector(-1, 0, 0, rotate(result, vector(1, 0, 0)));

        // 170 degrees is close to a half turn, where getting the axis back from a rotation matrix
        // is hardest; the round trip must still hold.
        double angle = Math.toRadians(170);
        Matrix3 nearHalfTurn = new Matrix3();
        AxisAngleMatrix.rotationVectorToMatrix(vector(angle, 0, 0), nearHalfTurn);
        Vector3 back = new Vector3();
        solver.toAxisAngle(nearHalfTurn, back);
        assertVector(angle, 0, 0, back);
    }

    @Test
    public void lowPassFilterWeighsSamplesByTheirTimeStep() {
        LowPassFilter filter = new LowPassFilter(1);
        // The first sample is taken as it is, with no smoothing.
        filter.filter(vector(10, 0, 0), 0);
        assertVector(10, 0, 0, filter.getFiltered());
        filter.filter(vector(0, 0, 0), 1_000_000_000L);
        // With a cutoff of 1 the time constant is 1/(2π), about 0.159 s. A 1 s step gives alpha =
        // 1/(0.159 + 1), about 0.863, so the output falls from 10 to about 1.37.
        double timeConstant = 1 / (2 * Math.PI);
        double alpha = 1 / (timeConstant + 1);
        assertVector(10 * (1 - alpha), 0, 0, filter.getFiltered());
        // The same timestamp again gives a zero step and a weight of zero, so the output stays
        // where it was.
        filter.filter(vector(0, 0, 0), 1_000_000_000L);
        assertVector(10 * (1 - alpha), 0, 0, filter.getFiltered());
        // The count includes all three samples, even the one with a zero time step.
        assertEquals(3, filter.getSampleCount());
    }
}
