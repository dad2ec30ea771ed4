package qrdecoder;

/**
 * Stands in, in this package, for zxing's package-private qrcode.decoder.FormatInformation, which
 * BitMatrixParser calls. Format information is 5 data bits (2 error-correction bits, 3 mask bits)
 * with 10 BCH(15,5) check bits, XOR-masked with 0x5412; it is read twice and decoded with up to 3
 * bit errors.
 */
final class FormatInformation {
    private static final int FORMAT_INFO_MASK_QR = 0x5412;
    private static final int GENERATOR = 0x537;
    private final byte dataMask;

    private FormatInformation(int formatInfo) {
        this.dataMask = (byte) (formatInfo & 0x07);
    }

    /**
     * Tries both read copies; if neither is close to a masked code word, tries them unmasked, as
     * some symbols leave their format bits unmasked. Null when nothing is within 3 bits.
     */
    static FormatInformation decodeFormatInformation(int maskedFormatInfo1, int maskedFormatInfo2) {
        FormatInformation formatInfo = doDecodeFormatInformation(maskedFormatInfo1, maskedFormatInfo2);
        if (formatInfo != null) {
            return formatInfo;
        }
        return doDecodeFormatInformation(maskedFormatInfo1 ^ FORMAT_INFO_MASK_QR, maskedFormatInfo2 ^ FORMAT_INFO_MASK_QR);
    }

    private static FormatInformation doDecodeFormatInformation(int bits1, int bits2) {
        int bestDifference = Integer.MAX_VALUE;
        int bestData = 0;
        for (int data = 0; data < 32; data++) {
            int codeWord = bchEncode(data) ^ FORMAT_INFO_MASK_QR;
            int difference = Math.min(Integer.bitCount(bits1 ^ codeWord), Integer.bitCount(bits2 ^ codeWord));
            if (difference < bestDifference) {
                bestDifference = difference;
                bestData = data;
            }
        }
        return bestDifference <= 3 ? new FormatInformation(bestData) : null;
    }

    /** The 5 data bits followed by the remainder of data * x^10 divided by the generator. */
    private static int bchEncode(int data) {
        int value = data << 10;
        for (int bit = 14; bit >= 10; bit--) {
            if (((value >> bit) & 1) != 0) {
                value ^= GENERATOR << (bit - 10);
            }
        }
        return (data << 10) | value;
    }

    byte getDataMask() {
        return dataMask;
    }
}
