/*
 * Splits the interleaved codeword stream of a QR symbol into its error-correction blocks, each
 * holding its data codewords followed by its EC codewords. Block counts and sizes come from the
 * version's ECBlocks for the level, and the stream is dealt out position by position across all
 * blocks.
 */
package qrdecoder;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.qrcode.decoder.Version;

final class DataBlock {
    private final byte[] codewords;
    private final int numDataCodewords;

    static DataBlock[] getDataBlocks(byte[] rawCodewords, Version version, ErrorCorrectionLevel ecLevel) {
        // The raw codeword count must equal version.getTotalCodewords() exactly.
        if (rawCodewords.length != version.getTotalCodewords()) {
            throw new IllegalArgumentException();
        }
        Version.ECBlocks ecBlocks = version.getECBlocksForLevel(ecLevel);
        Version.ECB[] ecBlockArray = ecBlocks.getECBlocks();
        int totalBlocks = 0;
        for (Version.ECB ecBlock : ecBlockArray) {
            totalBlocks += ecBlock.getCount();
        }
        DataBlock[] result = new DataBlock[totalBlocks];
        int numResultBlocks = 0;
        for (Version.ECB ecBlock2 : ecBlockArray) {
            for (int i = 0; i < ecBlock2.getCount(); i++) {
                int numDataCodewords = ecBlock2.getDataCodewords();
                // Every block gets ecBlocks.getECCodewordsPerBlock() EC codewords on top of its own data count.
                result[numResultBlocks] = new DataBlock(numDataCodewords, new byte[(ecBlocks.getECCodewordsPerBlock() + numDataCodewords)]);
                numResultBlocks++;
            }
        }
        // The first block's length is taken as the short length, and every block after the last
        // one of that length as one codeword longer. Example: two blocks of 15 data and two of 16,
        // with 26 EC each, give lengths 41, 41, 42, 42 and 166 codewords. Of these, 60 go
        // round-robin to positions 0 to 14, blocks 2 and 3 take position 15, and 104 fill the EC
        // positions, one place later in the longer blocks.
        int shorterBlocksTotalCodewords = result[0].codewords.length;
        int longerBlocksStartAt = totalBlocks - 1;
        while (longerBlocksStartAt >= 0) {
            if (result[longerBlocksStartAt].codewords.length == shorterBlocksTotalCodewords) {
                break;
            }
            longerBlocksStartAt--;
        }
        // If every block has the same length this equals totalBlocks, so the extra-codeword loop
        // is skipped and no shift applies.
        int longerBlocksStartAt2 = longerBlocksStartAt + 1;
        int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecBlocks.getECCodewordsPerBlock();
        int rawCodewordsOffset = 0;
        for (int i2 = 0; i2 < shorterBlocksNumDataCodewords; i2++) {
            for (int j = 0; j < numResultBlocks; j++) {
                result[j].codewords[i2] = rawCodewords[rawCodewordsOffset];
                rawCodewordsOffset++;
            }
        }
        for (int j2 = longerBlocksStartAt2; j2 < numResultBlocks; j2++) {
            result[j2].codewords[shorterBlocksNumDataCodewords] = rawCodewords[rawCodewordsOffset];
            rawCodewordsOffset++;
        }
        int max = result[0].codewords.length;
        for (int i3 = shorterBlocksNumDataCodewords; i3 < max; i3++) {
            for (int j3 = 0; j3 < numResultBlocks; j3++) {
                result[j3].codewords[j3 < longerBlocksStartAt2 ? i3 : i3 + 1] = rawCodewords[rawCodewordsOffset];
                rawCodewordsOffset++;
            }
        }
        return result;
    }

    private DataBlock(int numDataCodewords, byte[] codewords) {
        this.numDataCodewords = numDataCodewords;
        this.codewords = codewords;
    }

    int getNumDataCodewords() {
        return this.numDataCodewords;
    }

    byte[] getCodewords() {
        return this.codewords;
    }
}
