package qrdecoder;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

/**
 * Stands in, in this package, for the two package-private members of zxing's public
 * qrcode.decoder.Version that BitMatrixParser calls: decoding the 18-bit version information
 * (6 version bits and 12 BCH(18,6) check bits, versions 7 to 40, up to 3 bit errors) and the
 * map of function-pattern modules that carry no data.
 */
final class VersionInformation {
    private static final int GENERATOR = 0x1F25;

    private VersionInformation() {
    }

    static Version decodeVersionInformation(int versionBits) {
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int number = 7; number <= 40; number++) {
            int difference = Integer.bitCount(versionBits ^ bchEncode(number));
            if (difference < bestDifference) {
                bestDifference = difference;
                bestVersion = number;
            }
        }
        return bestDifference <= 3 ? Version.getVersionForNumber(bestVersion) : null;
    }

    private static int bchEncode(int number) {
        int value = number << 12;
        for (int bit = 17; bit >= 12; bit--) {
            if (((value >> bit) & 1) != 0) {
                value ^= GENERATOR << (bit - 12);
            }
        }
        return (number << 12) | value;
    }

    /**
     * Finder patterns with their separators and format areas, alignment patterns (none where a
     * finder sits), both timing lines and, from version 7, the two version blocks.
     */
    static BitMatrix buildFunctionPattern(Version version) {
        int dimension = version.getDimensionForVersion();
        BitMatrix bitMatrix = new BitMatrix(dimension);
        bitMatrix.setRegion(0, 0, 9, 9);
        bitMatrix.setRegion(dimension - 8, 0, 8, 9);
        bitMatrix.setRegion(0, dimension - 8, 9, 8);
        int[] centers = version.getAlignmentPatternCenters();
        int last = centers.length - 1;
        for (int row = 0; row <= last; row++) {
            for (int col = 0; col <= last; col++) {
                boolean onFinder = (row == 0 && (col == 0 || col == last)) || (row == last && col == 0);
                if (!onFinder) {
                    bitMatrix.setRegion(centers[col] - 2, centers[row] - 2, 5, 5);
                }
            }
        }
        bitMatrix.setRegion(6, 9, 1, dimension - 17);
        bitMatrix.setRegion(9, 6, dimension - 17, 1);
        if (version.getVersionNumber() > 6) {
            bitMatrix.setRegion(dimension - 11, 0, 3, 6);
            bitMatrix.setRegion(0, dimension - 11, 6, 3);
        }
        return bitMatrix;
    }
}
