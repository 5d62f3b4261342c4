/*
 * Scores a QR ByteMatrix, in which 1 marks a dark cell, under four penalty rules: 2×2 same-color
 * blocks, runs of five or more equal cells, finder-like 1011101 patterns next to light space, and
 * dark/light imbalance. Each calculate method reads the whole matrix and returns its weighted sum
 * independently. isMaskBitSet evaluates the eight mask pattern formulas for a cell.
 */
package unnamed;

final class QrMaskScorer {

  /**
   * Weights: N1 is the base for a run, N2 applies per 2×2 block, N3 per finder-like pattern, and
   * N4 per imbalance step.
   */
  private static final int PENALTY_N1 = 3;
  private static final int PENALTY_N2 = 3;
  private static final int PENALTY_N3 = 40;
  private static final int PENALTY_N4 = 10;

  private QrMaskScorer() {}

  /**
   * The range is clamped to the matrix, so rows above or below it count as light; the column index
   * is the parameter named y.
   */
  private static boolean isLightColumnRange(byte[][] matrixBytes, int y, int yStart, int yEnd) {
    yStart = Math.max(yStart, 0);
    yEnd = Math.min(yEnd, matrixBytes.length);
    for (int i = yStart; i < yEnd; i++) {
      if (matrixBytes[i][y] == 1) {
        return false;
      }
    }
    return true;
  }

  private static boolean isLightRowRange(byte[] matrixBytesY, int xStart, int xEnd) {
    xStart = Math.max(xStart, 0);
    xEnd = Math.min(xEnd, matrixBytesY.length);
    for (int x = xStart; x < xEnd; x++) {
      if (matrixBytesY[x] == 1) {
        return false;
      }
    }
    return true;
  }

  /**
   * Blocks may overlap: a 3-wide, 2-high all-dark area holds two blocks, giving 6.
   */
  static int calculateBlockPenalty(com.google.zxing.qrcode.encoder.ByteMatrix matrix) {
    byte[][] matrixBytes = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    for (int y = 0; y < height - 1; y++) {
      byte[] bytesY = matrixBytes[y];
      for (int x = 0; x < width - 1; x++) {
        byte value = bytesY[x];
        if (value == bytesY[x + 1]) {
          byte[] next = matrixBytes[y + 1];
          if (value == next[x] && value == next[x + 1]) {
            penalty++;
          }
        }
      }
    }
    return PENALTY_N2 * penalty;
  }

  private static int calculateRunPenaltyDirection(com.google.zxing.qrcode.encoder.ByteMatrix matrix, boolean rows) {
    int iLimit = rows ? matrix.getHeight() : matrix.getWidth();
    int jLimit = rows ? matrix.getWidth() : matrix.getHeight();
    byte[][] matrixBytes = matrix.getArray();
    int penalty = 0;
    for (int i = 0; i < iLimit; i++) {
      // -1 never equals a cell value, so the first cell always starts a new run.
      byte prevValue = -1;
      int value = 0;
      for (int j = 0; j < jLimit; j++) {
        byte matrixValue = rows ? matrixBytes[i][j] : matrixBytes[j][i];
        if (matrixValue == prevValue) {
          value++;
          continue;
        }
        // A run of length n ≥ 5 adds 3 + (n − 5), so a run of 7 adds 5.
        if (value >= 5) {
          penalty += PENALTY_N1 + (value - 5);
        }
        prevValue = matrixValue;
        value = 1;
      }
      // Closes the run still open at the end of the row or column.
      if (value >= 5) {
        penalty += PENALTY_N1 + (value - 5);
      }
    }
    return penalty;
  }

  /**
   * Returns true where the pattern's expression is 0; for example, pattern 2 is true wherever x is
   * a multiple of 3.
   */
  static boolean isMaskBitSet(int maskPattern, int x, int y) {
    int intermediate;
    switch (maskPattern) {
      case 0:
        intermediate = (y + x) & 0x1;
        break;
      case 1:
        intermediate = y & 0x1;
        break;
      case 2:
        intermediate = x % 3;
        break;
      case 3:
        intermediate = (y + x) % 3;
        break;
      case 4:
        intermediate = ((y / 2) + (x / 3)) & 0x1;
        break;
      case 5:
        int temp = y * x;
        intermediate = (temp & 0x1) + (temp % 3);
        break;
      case 6:
        temp = y * x;
        intermediate = (((temp & 0x1) + (temp % 3)) & 0x1);
        break;
      case 7:
        temp = y * x;
        intermediate = (((temp % 3) + ((y + x) & 0x1)) & 0x1);
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    return intermediate == 0;
  }

  static int calculateFinderPenalty(com.google.zxing.qrcode.encoder.ByteMatrix matrix) {
    byte[][] matrixBytes = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        byte[] bytesY = matrixBytes[y];
        // Matches dark-light-dark-dark-dark-light-dark starting at x, with four light cells just
        // before or after it; cells off the matrix count as light.
        if (x + 6 < width && bytesY[x] == 1 && bytesY[x + 1] == 0 &&
            bytesY[x + 2] == 1 && bytesY[x + 3] == 1 && bytesY[x + 4] == 1 &&
            bytesY[x + 5] == 0 && bytesY[x + 6] == 1 &&
            (isLightRowRange(bytesY, x - 4, x) || isLightRowRange(bytesY, x + 7, x + 11))) {
          penalty++;
        }
        // The same test down column x, starting at row y.
        if (y + 6 < height && matrixBytes[y][x] == 1 && matrixBytes[y + 1][x] == 0 &&
            matrixBytes[y + 2][x] == 1 && matrixBytes[y + 3][x] == 1 && matrixBytes[y + 4][x] == 1 &&
            matrixBytes[y + 5][x] == 0 && matrixBytes[y + 6][x] == 1 &&
            (isLightColumnRange(matrixBytes, x, y - 4, y) || isLightColumnRange(matrixBytes, x, y + 7, y + 11))) {
          penalty++;
        }
      }
    }
    return penalty * PENALTY_N3;
  }

  static int calculateRunPenalty(com.google.zxing.qrcode.encoder.ByteMatrix matrix) {
    return calculateRunPenaltyDirection(matrix, true) + calculateRunPenaltyDirection(matrix, false);
  }

  static int calculateBalancePenalty(com.google.zxing.qrcode.encoder.ByteMatrix matrix) {
    byte[][] matrixBytes = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int numDarkCells = 0;
    for (int y = 0; y < height; y++) {
      byte[] matrixBytesY = matrixBytes[y];
      for (int x = 0; x < width; x++) {
        if (matrixBytesY[x] == 1) {
          numDarkCells++;
        }
      }
    }
    int numTotalCells = matrix.getHeight() * matrix.getWidth();
    // Integer math on the distance from half dark: 100 cells with 60 dark gives |120 − 100| · 10 /
    // 100 = 2, so 20.
    return Math.abs(numDarkCells * 2 - numTotalCells) * 10 / numTotalCells * PENALTY_N4;
  }

}
