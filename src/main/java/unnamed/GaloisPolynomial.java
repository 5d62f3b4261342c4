/*
 * Holds a polynomial as an array of field elements and does arithmetic on it with the field's add,
 * multiply and subtract. Every operation builds a new polynomial through the constructor, which
 * strips leading zeros, so the degree always matches the array.
 */
package unnamed;

/**
 * A polynomial over a GaloisField; coefficients run from the highest degree down to the constant term.
 */
final class GaloisPolynomial {

    private final GaloisField field;
    private final int[] coefficients;

    GaloisPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int firstNonZero = 0;
        // Leading zeros are dropped but at least one coefficient is kept. For example, {0,0,5,1}
        // becomes {5,1} and {0,0} becomes {0}.
        while (firstNonZero < coefficients.length - 1 && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        if (firstNonZero == 0) {
            // With no leading zeros the given array itself is kept, not copied.
            this.coefficients = coefficients;
        } else {
            this.coefficients = new int[coefficients.length - firstNonZero];
            System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
        }
    }

    int getDegree() {
        return coefficients.length - 1;
    }

    boolean isZero() {
        // Only the zero polynomial has a zero first coefficient, because the constructor strips
        // leading zeros.
        return coefficients[0] == 0;
    }

    int getCoefficient(int degree) {
        // Degree counts from the end of the array. For {5,1}, degree 0 gives 1 and degree 1 gives
        // 5.
        return coefficients[coefficients.length - 1 - degree];
    }

    int evaluateAt(int a) {
        int result = 0;
        // Horner's rule: {1,2,3} at a is computed as ((1·a)+2)·a+3 with the field's operations.
        for (int coefficient : coefficients) {
            result = field.add(field.multiply(a, result), coefficient);
        }
        return result;
    }

    GaloisPolynomial add(GaloisPolynomial other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        // The shorter array lines up with the low-degree end of the longer one. For lengths 4 and
        // 2 the offset is 2, so the terms add into sum[2] and sum[3].
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) {
            sum[offset + i] = field.add(shorter[i], longer[offset + i]);
        }
        return new GaloisPolynomial(field, sum);
    }

    GaloisPolynomial subtract(GaloisPolynomial other) {
        // Subtraction adds the negation; a zero other returns this unchanged.
        return other.isZero() ? this : add(other.negative());
    }

    GaloisPolynomial multiply(GaloisPolynomial other) {
        if (isZero() || other.isZero()) {
            return field.getZero();
        }
        // The product has one less coefficient than the two lengths together, so degrees 2 and 1
        // give 4. Term i times term j lands at i + j because both arrays run from the highest
        // degree.
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                product[i + j] = field.add(product[i + j], field.multiply(coefficients[i], other.coefficients[j]));
            }
        }
        return new GaloisPolynomial(field, product);
    }

    GaloisPolynomial multiply(int scalar) {
        if (scalar == 0) {
            return field.getZero();
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GaloisPolynomial(field, product);
    }

    GaloisPolynomial negative() {
        int[] negated = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            // Each coefficient becomes 0 minus it in the field.
            negated[i] = field.subtract(0, coefficients[i]);
        }
        return new GaloisPolynomial(field, negated);
    }

    GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.getZero();
        }
        // The extra slots at the end stay zero, which raises every degree by the given amount. For
        // example, {5,1} times 3x² gives {5·3, 1·3, 0, 0}.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPolynomial(field, product);
    }
}
