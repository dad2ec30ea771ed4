/*
 * Extracts the format information, version and raw codewords from a square QR module grid in a
 * zxing BitMatrix. readFormatInformation and readVersion cache their results in parsedFormatInfo
 * and parsedVersion. readCodewords calls both, unmasks the grid in place and walks it in a zigzag.
 * All module reads go through readBit, whose mirrored flag swaps coordinates; reset sets that flag
 * and clears the caches, and mirrorMatrix transposes the grid. remaskData reapplies the cached
 * mask, which undoes the unmasking because each flip is its own inverse.
 */
package qrdecoder;

import com.google.zxing.FormatException;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

final class BitMatrixParser {
    private final BitMatrix bitMatrix;
    private boolean mirrored;
    private FormatInformation parsedFormatInfo;
    private Version parsedVersion;

    /**
     * Only the height is checked: it must be at least 21 and one more than a multiple of 4, so 25
     * passes while 23 (23 & 3 = 3) fails.
     */
    BitMatrixParser(BitMatrix bitMatrix) throws FormatException {
        int dimension = bitMatrix.getHeight();
        if (dimension < 21 || (dimension & 3) != 1) {
            throw FormatException.getFormatInstance();
        }
        this.bitMatrix = bitMatrix;
    }

    FormatInformation readFormatInformation() throws FormatException {
        if (this.parsedFormatInfo != null) {
            return this.parsedFormatInfo;
        }
        // The first copy is 15 bits, most significant first: column 8 for i 0 to 5, then (7,8),
        // (8,8), (8,7) through the nested calls innermost first, then row 8 from j 5 down to 0.
        int formatInfoBits1 = 0;
        for (int i = 0; i < 6; i++) {
            formatInfoBits1 = readBit(i, 8, formatInfoBits1);
        }
        formatInfoBits1 = readBit(8, 7, readBit(8, 8, readBit(7, 8, formatInfoBits1)));
        for (int j = 5; j >= 0; j--) {
            formatInfoBits1 = readBit(8, j, formatInfoBits1);
        }
        int dimension = this.bitMatrix.getHeight();
        // The second copy takes 7 bits from (8, dimension-1) down to (8, dimension-7), then 8 bits
        // from (dimension-8, 8) to (dimension-1, 8).
        int formatInfoBits2 = 0;
        int jMin = dimension - 7;
        int j2 = dimension - 1;
        while (j2 >= jMin) {
            formatInfoBits2 = readBit(8, j2, formatInfoBits2);
            j2--;
        }
        for (int i2 = dimension - 8; i2 < dimension; i2++) {
            formatInfoBits2 = readBit(i2, 8, formatInfoBits2);
        }
        // Both copies go to FormatInformation.decodeFormatInformation. A null result means neither copy was usable.
        this.parsedFormatInfo = FormatInformation.decodeFormatInformation(formatInfoBits1, formatInfoBits2);
        if (this.parsedFormatInfo != null) {
            return this.parsedFormatInfo;
        }
        throw FormatException.getFormatInstance();
    }

    Version readVersion() throws FormatException {
        Version version2;
        if (this.parsedVersion != null) {
            return this.parsedVersion;
        }
        int dimension = this.bitMatrix.getHeight();
        // The size is 17 plus 4 per version, so 21 gives 1 and 45 gives 7. Versions up to 6 come
        // from the size alone and are not stored in parsedVersion.
        int provisionalVersion = (dimension - 17) >> 2;
        if (provisionalVersion <= 6) {
            return Version.getVersionForNumber(provisionalVersion);
        }
        // Reads an 18-bit block (6 rows by 3 columns, dimension-11 to dimension-9). The result is
        // accepted only if its getDimensionForVersion() matches the dimension.
        int i = dimension - 11;
        int versionBits = 0;
        for (int y = 5; y >= 0; y--) {
            for (int x = dimension - 9; x >= i; x--) {
                versionBits = readBit(x, y, versionBits);
            }
        }
        Version theParsedVersion = VersionInformation.decodeVersionInformation(versionBits);
        if (theParsedVersion != null && theParsedVersion.getDimensionForVersion() == dimension) {
            this.parsedVersion = theParsedVersion;
            return this.parsedVersion;
        }
        // Fallback: the second copy is read with the coordinates exchanged; if it also fails the
        // size check, FormatException is thrown.
        int versionBits2 = 0;
        for (int x2 = 5; x2 >= 0; x2--) {
            for (int y2 = dimension - 9; y2 >= i; y2--) {
                versionBits2 = readBit(x2, y2, versionBits2);
            }
        }
        version2 = VersionInformation.decodeVersionInformation(versionBits2);
        if (version2 == null || version2.getDimensionForVersion() != dimension) {
            throw FormatException.getFormatInstance();
        }
        this.parsedVersion = version2;
        return this.parsedVersion;
    }

    // Shifts the module at (i, j) into the low bit; coordinates are swapped when mirrored.
    private int readBit(int i, int j, int bits) {
        boolean bit;
        if (this.mirrored) {
            bit = this.bitMatrix.get(j, i);
        } else {
            bit = this.bitMatrix.get(i, j);
        }
        // Example: bits 0b101 and a set module give 0b1011.
        return bit ? bits << 1 | 1 : bits << 1;
    }

    byte[] readCodewords() throws FormatException {
        // The format information must come first because it names the mask; unmasking changes
        // this.bitMatrix, which stays unmasked until remaskData runs.
        FormatInformation formatInfo = readFormatInformation();
        Version version = readVersion();
        DataMask dataMask = DataMask.forReference(formatInfo.getDataMask());
        int dimension = this.bitMatrix.getHeight();
        dataMask.unmaskBitMatrix(this.bitMatrix, dimension);
        BitMatrix functionPattern = VersionInformation.buildFunctionPattern(version);
        byte[] result = new byte[version.getTotalCodewords()];
        int i = 0;
        int j = dimension - 1;
        boolean readingUp = true;
        int currentByte = 0;
        int bitsRead = 0;
        // Walks column pairs from right to left, alternating up and down, skipping function patterns.
        while (j > 0) {
            // Column 6 is the vertical timing pattern, so reaching it moves the pair to columns 5
            // and 4.
            if (j == 6) {
                j--;
            }
            for (int count = 0; count < dimension; count++) {
                // Upward passes start at the bottom: with dimension 21, count 0 reads row 20.
                int i2 = readingUp ? (dimension - 1) - count : count;
                for (int col = 0; col < 2; col++) {
                    int j2 = j - col;
                    if (!functionPattern.get(j2, i2)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (this.bitMatrix.get(j2, i2)) {
                            currentByte |= 1;
                        }
                        // Bytes fill from the most significant bit; a trailing partial byte is
                        // never stored.
                        if (bitsRead == 8) {
                            result[i] = (byte) currentByte;
                            i++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp ^= true;
            j -= 2;
        }
        if (i == version.getTotalCodewords()) {
            return result;
        }
        throw FormatException.getFormatInstance();
    }

    void remaskData() {
        if (this.parsedFormatInfo != null) {
            DataMask.forReference(this.parsedFormatInfo.getDataMask()).unmaskBitMatrix(this.bitMatrix, this.bitMatrix.getHeight());
        }
    }

    /**
     * Transposes the grid: only cells with y above x are visited, so each off-diagonal pair is
     * exchanged once, and matching pairs are left alone.
     */
    void mirrorMatrix() {
        for (int x = 0; x < this.bitMatrix.getWidth(); x++) {
            for (int y = x + 1; y < this.bitMatrix.getHeight(); y++) {
                if (this.bitMatrix.get(x, y) != this.bitMatrix.get(y, x)) {
                    this.bitMatrix.flip(y, x);
                    this.bitMatrix.flip(x, y);
                }
            }
        }
    }

    /**
     * Clearing the caches makes the next reads go back to the grid under the new mirrored setting.
     */
    void reset(boolean mirror) {
        this.parsedVersion = null;
        this.parsedFormatInfo = null;
        this.mirrored = mirror;
    }
}
