/*
 * Mutable 3D vector of doubles with in-place scaling and normalization, plus static dot, sum,
 * cross-product and perpendicular helpers that write into a result the caller supplies.
 */
package unnamed;

/**
 * A 3-component vector of doubles, used with Matrix3 by the sensor math (LowPassFilter, RotationSolver,
 * AxisAngleMatrix).
 */
public class Vector3 {
    public double x;
    public double y;
    public double z;

    public void set(Vector3 other) {
        x = other.x;
        y = other.y;
        z = other.z;
    }

    public void setComponents(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void scale(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * A zero vector is left as it is, which avoids dividing by zero; its length stays 0.
     */
    public void normalize() {
        double length = length();
        if (length != 0) {
            scale(1 / length);
        }
    }

    public static double dot(Vector3 a, Vector3 b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    /**
     * All three components are computed from the inputs before result is written, so result may be
     * the same object as a or b; cross works the same way.
     */
    public static void add(Vector3 a, Vector3 b, Vector3 result) {
        result.setComponents(a.x + b.x, a.y + b.y, a.z + b.z);
    }

    public static void cross(Vector3 a, Vector3 b, Vector3 result) {
        result.setComponents(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
    }

    /** Sets result to a unit vector perpendicular to v. */
    public static void orthogonal(Vector3 v, Vector3 result) {
        // Crosses v with the coordinate axis of v's smallest absolute component, the axis least
        // parallel to v, so the product stays far from zero. For example, v=(3,1,2) picks y,
        // giving (-2,0,3), which is then scaled by 1/√13. Ties go to x first, then y.
        double ax = Math.abs(v.x), ay = Math.abs(v.y), az = Math.abs(v.z);
        Vector3 axis = new Vector3();
        if (ax <= ay && ax <= az) {
            axis.x = 1;
        } else if (ay <= az) {
            axis.y = 1;
        } else {
            axis.z = 1;
        }
        cross(v, axis, result);
        result.normalize();
    }
}
