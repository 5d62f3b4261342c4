package unnamed;

/** Rotation helpers: aligning two vectors and converting a rotation matrix to axis-angle form. */
public class RotationSolver {
  private Vector3 tempVecA = new Vector3();
  private Vector3 tempVecB = new Vector3();
  private Vector3 tempVecC = new Vector3();
  private Vector3 tempVecD = new Vector3();
  private Vector3 tempVecE = new Vector3();
  private Matrix3 tempMatA = new Matrix3();
  private Matrix3 tempMatB = new Matrix3();
  private Vector3 tempVecF = new Vector3();
  private Vector3 tempVecG = new Vector3();

  /**
   * Fill result with a rotation of PI about the given axis.
   *
   * @param rotationVector Rotation axis
   * @param result Output rotation matrix
   */
  private void computeRotationJacobian(Vector3 rotationVector, Matrix3 result) {
    tempVecG.set(rotationVector);
    double angle = tempVecG.length();
    tempVecG.scale(Math.PI / angle);

    fillRotationMatrix(tempVecG, 0.0, 0.20264236728467558, result);
  }

  /**
   * Fill result with I + a * [v]x + b * [v]x^2 (Rodrigues' rotation formula), where v is the
   * rotation axis, a is cosTheta and b is oneMinusCosTheta.
   *
   * @param rotationAxis Rotation axis
   * @param cosTheta coefficient of the cross-product term
   * @param oneMinusCosTheta coefficient of the squared cross-product term
   * @param result Output rotation matrix
   */
  private static void fillRotationMatrix(
      Vector3 rotationAxis, double cosTheta, double oneMinusCosTheta, Matrix3 result) {
    {
      double xSqr, ySqr, zSqr;
      xSqr = rotationAxis.x * rotationAxis.x;
      ySqr = rotationAxis.y * rotationAxis.y;
      zSqr = rotationAxis.z * rotationAxis.z;
      result.setAt(0, 0, 1.0 - (ySqr + zSqr) * oneMinusCosTheta);
      result.setAt(1, 1, 1.0 - (zSqr + xSqr) * oneMinusCosTheta);
      result.setAt(2, 2, 1.0 - (xSqr + ySqr) * oneMinusCosTheta);
    }
    {
      double xyMSinZ = rotationAxis.x * rotationAxis.y * oneMinusCosTheta - rotationAxis.z * cosTheta;
      double xyPSinZ = rotationAxis.x * rotationAxis.y * oneMinusCosTheta + rotationAxis.z * cosTheta;
      result.setAt(0, 1, /* xy */ xyMSinZ);
      result.setAt(1, 0, /* yx */ xyPSinZ);
    }
    {
      double xzPSinY = rotationAxis.x * rotationAxis.z * oneMinusCosTheta + rotationAxis.y * cosTheta;
      double xzMSinY = rotationAxis.x * rotationAxis.z * oneMinusCosTheta - rotationAxis.y * cosTheta;
      result.setAt(0, 2, /* xz */ xzPSinY);
      result.setAt(2, 0, /* zx */ xzMSinY);
    }
    {
      double yzMSinX = rotationAxis.y * rotationAxis.z * oneMinusCosTheta - rotationAxis.x * cosTheta;
      double yzPSinX = rotationAxis.y * rotationAxis.z * oneMinusCosTheta + rotationAxis.x * cosTheta;
      result.setAt(1, 2, /* yz */ yzMSinX);
      result.setAt(2, 1, /* zy */ yzPSinX);
    }
  }

  /**
   * Compute the rotation to align startVector to endVector.
   *
   * @param startVector Start vector
   * @param endVector End vector
   * @param result the rotation to align startVector to endVector.
   */
  public void computeRotationDifference(Vector3 startVector, Vector3 endVector, Matrix3 result) {
    Vector3.cross(startVector, endVector, tempVecB);
    if (tempVecB.length() == 0) {
      // Parallel vectors: there is no unique rotation axis.
      if (Vector3.dot(startVector, endVector) >= 0) {

        // Same direction, no rotation needed
        result.setIdentity();
      } else {
        // Opposite direction: rotate by PI about an orthogonal axis
        Vector3.orthogonal(startVector, tempVecE);
        computeRotationJacobian(tempVecE, result);
      }
      return;
    }

    tempVecC.set(startVector);
    tempVecD.set(endVector);

    tempVecB.normalize();
    tempVecC.normalize();
    tempVecD.normalize();

    tempMatA.setColumn(0, tempVecC);
    tempMatA.setColumn(1, tempVecB);
    Vector3.cross(tempVecB, tempVecC, tempVecA);
    tempMatA.setColumn(2, tempVecA);

    tempMatB.setColumn(0, tempVecD);
    tempMatB.setColumn(1, tempVecB);
    Vector3.cross(tempVecB, tempVecD, tempVecA);
    tempMatB.setColumn(2, tempVecA);

    // Swap tempMatA rows and columns
    tempMatA.transpose();

    // Create result with rotation from start vector to end vector.
    Matrix3.multiply(tempMatB, tempMatA, result);
  }

  /**
   * Convert a rotation matrix to an axis angle.
   *
   * <p>The solver used here is more precise for small angles than
   * Math.acos((rotationTransform.trace() -1)/2.0).
   *
   * @param transform Transform to convert
   * @param result Rotation vector result
   */
  public void toAxisAngle(Matrix3 transform, Vector3 result) {
    double cos = (transform.get(0, 0) + transform.get(1, 1) + transform.get(2, 2) - 1) * 0.5;
    result.setComponents(
        (transform.get(2, 1) - transform.get(1, 2)) / 2,
        (transform.get(0, 2) - transform.get(2, 0)) / 2,
        (transform.get(1, 0) - transform.get(0, 1)) / 2);

    double sin = result.length();
    // compare cos with sqrt(2) / 2 to pick the better conditioned inverse function
    double angle;
    if (cos > 0.7071067811865476) {
      if (!(sin > 0)) {
        return;
      }
      angle = Math.asin(sin);
    } else if (cos > -0.7071067811865476) {
      angle = Math.acos(cos);
    } else {
      // since cos is negative, we use (PI - asin(sin)) instead of (-asin(sin)).
      angle = Math.PI - Math.asin(sin);

      double tmpTest = transform.get(0, 0) - cos;
      double norm2TA = tmpTest * tmpTest;
      tmpTest = transform.get(1, 1) - cos;
      double norm2TB = tmpTest * tmpTest;
      tmpTest = transform.get(2, 2) - cos;
      double norm2TC = tmpTest * tmpTest;
      Vector3 maxTangent = tempVecF;
      if (norm2TA > norm2TB && norm2TA > norm2TC) {
        maxTangent.setComponents(transform.get(0, 0) - cos, (transform.get(1, 0) + transform.get(0, 1)) / 2,
            (transform.get(0, 2) + transform.get(2, 0)) / 2);
      } else if (norm2TB > norm2TC) {
        maxTangent.setComponents((transform.get(1, 0) + transform.get(0, 1)) / 2, transform.get(1, 1) - cos,
            (transform.get(2, 1) + transform.get(1, 2)) / 2);
      } else {
        maxTangent.setComponents((transform.get(0, 2) + transform.get(2, 0)) / 2,
            (transform.get(2, 1) + transform.get(1, 2)) / 2,
            transform.get(2, 2) - cos);
      }
      if (Vector3.dot(maxTangent, result) < 0) {
        maxTangent.scale(-1.0);
      }
      maxTangent.normalize();

      maxTangent.scale(angle);
      result.set(maxTangent);
      return;
    }

    result.scale(angle / sin);
  }
}
