/*
 * Holds the eight QR data-mask predicates as shared singletons, chosen by reference 0 to 7; any
 * other reference throws IllegalArgumentException. unmaskBitMatrix flips each module of a
 * dimension-square grid whose row i and column j satisfy the predicate, so running it twice
 * restores the grid.
 */
package qrdecoder;

import com.google.zxing.common.BitMatrix;

abstract class DataMask {
    private static final DataMask[] DATA_MASKS;

    abstract boolean isMasked(int i, int j);

    static {
        DATA_MASKS = new DataMask[]{new DataMask000(), new DataMask001(), new DataMask010(), new DataMask011(), new DataMask100(), new DataMask101(), new DataMask110(), new DataMask111()};
    }

    private DataMask() {
    }

    static DataMask forReference(int reference) {
        if (reference >= 0 && reference <= 7) {
            return DATA_MASKS[reference];
        }
        throw new IllegalArgumentException();
    }

    final void unmaskBitMatrix(BitMatrix bits, int dimension) {
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (isMasked(i, j)) {
                    bits.flip(j, i);
                }
            }
        }
    }

    private static final class DataMask000 extends DataMask {
        @Override
        boolean isMasked(int i, int j) {
            return ((i + j) & 1) == 0;
        }
    }

    private static final class DataMask001 extends DataMask {
        @Override
        boolean isMasked(int i, int j) {
            return (i & 1) == 0;
        }
    }

    private static final class DataMask010 extends DataMask {
        @Override
        boolean isMasked(int i, int j) {
            return j % 3 == 0;
        }
    }

    private static final class DataMask011 extends DataMask {
        @Override
        boolean isMasked(int i, int j) {
            return (i + j) % 3 == 0;
        }
    }

    private static final class DataMask100 extends DataMask {
        @Override
        boolean isMasked(int i, int j) {
            // For i 3 and j 4: 1 plus 1 is even, so the module is masked.
            return (((i >>> 1) + (j / 3)) & 1) == 0;
        }
    }

    private static final class DataMask101 extends DataMask {
        @Override
        boolean isMasked(int i, int j) {
            int product = i * j;
            // Product 6 gives 0 + 0 and is masked; product 4 gives 0 + 1 and is not.
            return (product & 1) + (product % 3) == 0;
        }
    }

    private static final class DataMask110 extends DataMask {
        @Override
        boolean isMasked(int i, int j) {
            int product = i * j;
            // Product 2 gives (0 + 2) & 1 = 0 and is masked; product 4 gives 1 and is not.
            return (((product & 1) + (product % 3)) & 1) == 0;
        }
    }

    private static final class DataMask111 extends DataMask {
        @Override
        boolean isMasked(int i, int j) {
            return ((((i + j) & 1) + ((i * j) % 3)) & 1) == 0;
        }
    }
}
