/*
 * Keeps a 3x3 matrix of doubles in a flat nine-element array in row-major order, so entry (row,
 * col) sits at row * 3 + col. The instance methods change this matrix in place. The static add and
 * multiply methods, and invert, write into a caller-supplied result. Most operations that read and
 * write matrices copy or compute their inputs before writing, so the result may be the same object
 * as an input. The methods do no bounds or null checks, so an index outside 0..2 or a null
 * argument fails with the usual runtime exception.
 */
package unnamed;

public class Matrix3 {
    public double[] values = new double[9];
    public double get(int row, int col) {
        return values[row * 3 + col];
    }
    public void setAt(int row, int col, double value) {
        values[row * 3 + col] = value;
    }
    /**
     * Writes a column, not a row: for column 1 the vector goes to indices 1, 4 and 7, which are
     * (0,1), (1,1) and (2,1).
     */
    public void setColumn(int column, Vector3 vector) {
        values[column] = vector.x;
        values[column + 3] = vector.y;
        values[column + 6] = vector.z;
    }
    /**
     * The arguments fill the array in order, so they are given row by row: m00, m01 and m02 form
     * the top row.
     */
    public void setValues(double m00, double m01, double m02, double m03, double m04, double m05, double m06, double m07,
                          double m08) {
        values[0] = m00;
        values[1] = m01;
        values[2] = m02;
        values[3] = m03;

        values[4] = m04;
        values[5] = m05;
        values[6] = m06;
        values[7] = m07;
        values[8] = m08;
    }
    public void setZero() {
        values[0] = 0;
        values[1] = 0;
        values[2] = 0;
        values[3] = 0;

        values[4] = 0;
        values[5] = 0;
        values[6] = 0;
        values[7] = 0;
        values[8] = 0;
    }
    public void setIdentity() {
        values[0] = 1;
        values[1] = 0;
        values[2] = 0;
        values[3] = 0;

        values[4] = 1;
        values[5] = 0;
        values[6] = 0;
        values[7] = 0;
        values[8] = 1;
    }
    /**
     * Only the three diagonal slots 0, 4 and 8 are written, and the off-diagonal entries keep
     * their old values; call setZero first to get a pure diagonal matrix.
     */
    public void setDiagonal(double d) {
        values[0] = d;
        values[4] = d;
        values[8] = d;
    }
    public void scale(double factor) {
        for (int i = 0; i < 9; i++) {
            this.values[i] *= factor;
        }
    }
    /**
     * Swaps each pair mirrored across the diagonal, (0,1)/(1,0), (0,2)/(2,0) and (1,2)/(2,1),
     * which are indices 1/3, 2/6 and 5/7. The diagonal stays in place.
     */
    public void transpose() {
        double swap = values[1];
        values[1] = values[3];
        values[3] = swap;

        swap = values[2];
        values[2] = values[6];
        values[6] = swap;

        swap = values[5];
        values[5] = values[7];
        values[7] = swap;
    }
    public void transposeInto(final Matrix3 result) {
        // read the upper entries first so that result may be this matrix
        final double m01 = values[1];
        final double m02 = values[2];
        final double m12 = values[5];
        result.values[0] = values[0];
        result.values[1] = values[3];
        result.values[2] = values[6];
        result.values[3] = m01;
        result.values[4] = values[4];
        result.values[5] = values[7];
        result.values[6] = m02;
        result.values[7] = m12;
        result.values[8] = values[8];
    }
    public void copyFrom(final Matrix3 other) {
        values[0] = other.values[0];
        values[1] = other.values[1];
        values[2] = other.values[2];
        values[3] = other.values[3];
        values[4] = other.values[4];
        values[5] = other.values[5];
        values[6] = other.values[6];
        values[7] = other.values[7];
        values[8] = other.values[8];
    }
    /**
     * Computes the inverse as the adjugate scaled by 1 / determinant. All nine arguments are
     * evaluated before setValues writes, so result may be this matrix. For diag(2, 3, 4) the
     * determinant is 24 and the result is diag(0.5, 1/3, 0.25).
     */
    public boolean invert(Matrix3 result) {
        double determinant = determinant();
        // Only an exact zero is rejected, and result is left untouched in that case. A nearly
        // singular matrix still passes and can give very large entries.
        if (determinant == 0) {
            return false;
        }
        determinant = 1 / determinant;
        result.setValues(
                (values[4] * values[8] - values[7] * values[5]) * determinant,
                -(values[1] * values[8] - values[7] * values[2]) * determinant,
                (values[1] * values[5] - values[4] * values[2]) * determinant,

                -(values[3] * values[8] - values[6] * values[5]) * determinant,
                (values[0] * values[8] - values[6] * values[2]) * determinant,
                -(values[0] * values[5] - values[3] * values[2]) * determinant,

                (values[3] * values[7] - values[6] * values[4]) * determinant,
                -(values[0] * values[7] - values[6] * values[1]) * determinant,
                (values[0] * values[4] - values[3] * values[1]) * determinant);
        return true;
    }
    public void subtract(Matrix3 matrix) {
        values[0] -= matrix.values[0];
        values[1] -= matrix.values[1];
        values[2] -= matrix.values[2];
        values[3] -= matrix.values[3];
        values[4] -= matrix.values[4];
        values[5] -= matrix.values[5];
        values[6] -= matrix.values[6];
        values[7] -= matrix.values[7];
        values[8] -= matrix.values[8];
    }
    /**
     * Expands the determinant along the top row. For the identity matrix only the first term is
     * non-zero, giving 1 * (1 * 1 - 0 * 0) = 1.
     */
    public double determinant() {
        return get(0, 0) * (get(1, 1) * get(2, 2) - get(1, 2) * get(2, 1))
                - get(0, 1) * (get(1, 0) * get(2, 2) - get(1, 2) * get(2, 0))
                + get(0, 2) * (get(1, 0) * get(2, 1) - get(1, 1) * get(2, 0));
    }
    public void accumulate(Matrix3 other) {
        values[0] += other.values[0];
        values[1] += other.values[1];
        values[2] += other.values[2];
        values[3] += other.values[3];
        values[4] += other.values[4];
        values[5] += other.values[5];
        values[6] += other.values[6];
        values[7] += other.values[7];
        values[8] += other.values[8];
    }
    /**
     * Each result slot depends only on the same slot of the inputs, so result may be left or
     * right.
     */
    public static void add(Matrix3 left, Matrix3 right, Matrix3 result) {
        result.values[0] = left.values[0] + right.values[0];
        result.values[1] = left.values[1] + right.values[1];
        result.values[2] = left.values[2] + right.values[2];
        result.values[3] = left.values[3] + right.values[3];
        result.values[4] = left.values[4] + right.values[4];
        result.values[5] = left.values[5] + right.values[5];
        result.values[6] = left.values[6] + right.values[6];
        result.values[7] = left.values[7] + right.values[7];
        result.values[8] = left.values[8] + right.values[8];
    }

    /**
     * Computes result = m * v, with each component the dot product of one row (indices 0-2, 3-5,
     * 6-8) with v. The local names follow column-major labels, but the arithmetic uses rows. The
     * vector components are copied first, so result may be v.
     */
    public static void multiplyVector(final Matrix3 m, final Vector3 v, final Vector3 result) {

        final double m00 = m.values[0];
        final double m10 = m.values[1];
        final double m20 = m.values[2];

        final double m01 = m.values[3];
        final double m11 = m.values[4];
        final double m21 = m.values[5];

        final double m02 = m.values[6];
        final double m12 = m.values[7];
        final double m22 = m.values[8];

        final double x = v.x;
        final double y = v.y;
        final double z = v.z;
        result.x = m00 * x + m10 * y + m20 * z;
        result.y = m01 * x + m11 * y + m21 * z;
        result.z = m02 * x + m12 * y + m22 * z;

    }
    /**
     * Computes left * right: entry (i, j) is row i of left dotted with column j of right. All nine
     * sums are stored in locals before setValues, so result may alias either input.
     */
    public static void multiply(final Matrix3 left, final Matrix3 right, final Matrix3 result) {
        final double m00 = left.values[0] * right.values[0] + left.values[1] * right.values[3] + left.values[2]
                * right.values[6];
        final double m01 = left.values[0] * right.values[1] + left.values[1] * right.values[4] + left.values[2]
                * right.values[7];
        final double m02 = left.values[0] * right.values[2] + left.values[1] * right.values[5] + left.values[2]
                * right.values[8];
        final double m10 = left.values[3] * right.values[0] + left.values[4] * right.values[3] + left.values[5]
                * right.values[6];
        final double m11 = left.values[3] * right.values[1] + left.values[4] * right.values[4] + left.values[5]
                * right.values[7];
        final double m12 = left.values[3] * right.values[2] + left.values[4] * right.values[5] + left.values[5]
                * right.values[8];
        final double m20 = left.values[6] * right.values[0] + left.values[7] * right.values[3] + left.values[8]
                * right.values[6];
        final double m21 = left.values[6] * right.values[1] + left.values[7] * right.values[4] + left.values[8]
                * right.values[7];
        final double m22 = left.values[6] * right.values[2] + left.values[7] * right.values[5] + left.values[8]
                * right.values[8];
        result.setValues(m00, m01, m02, m10, m11, m12, m20, m21, m22);
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{ ");
        for (int i = 0; i < 9; i++) {
            builder.append(Double.toString(this.values[i]));
            if (i < 8) {
                builder.append(", ");
            }
        }
        builder.append(" }");
        return builder.toString();
    }
}
