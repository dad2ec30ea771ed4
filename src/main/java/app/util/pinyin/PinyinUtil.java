package app.util.pinyin;

/**
 * 汉字转拼音工具类
 * <p>
 * 通过二进制数据表示拼音库，覆盖 0x4e00 到 0x9fa5 之间的 20902 个汉字。
 * 查询时直接通过汉字在Unicode码表中的位置进行查找。
 */
public final class PinyinUtil {

  /**
   * 根据汉字获取该汉字对应的拼音
   *
   * @param ch 汉字
   * @return 拼音
   */
  public static String toPinyin(char ch) {
    if (isChinese(ch)) {
      // Checked before the table lookup because 0x3007 lies below 0x4e00 and has no table entry.
      if (ch == 0x3007) {
        return "LING";
      }
      return PinyinData.PINYIN_TABLE[getPinyinIndex(ch)];
    } else {
      return String.valueOf(ch);
    }
  }

  /**
   * 判断汉字
   *
   * @param ch 字符
   * @return 是否是汉字
   */
  public static boolean isChinese(char ch) {
    // 0x3007（〇）不在汉字区间内，单独视为汉字
    return (ch >= 0x4e00 && ch <= 0x9fa5 && getPinyinIndex(ch) > 0) || ch == 0x3007;
  }

  /**
   * 根据汉字在 Unicode 集中的索引从压缩后的二级数组中获取该汉字的拼音索引
   *
   * @param ch 汉字
   * @return 拼音索引, 对应 PinyinData.PINYIN_TABLE 里面的拼音索引
   */
  private static int getPinyinIndex(char ch) {
    // offset ranges from 0 to 20901. Each block holds 7000 entries; the last holds only 6902.
    int offset = ch - 0x4e00;
    if (0 <= offset && offset < 7000) {
      return readPinyinEntry(PinyinBlock1.flags, PinyinBlock1.lowBytes, offset);
    } else if (7000 <= offset && offset < 14000) {
      offset -= 7000;
      return readPinyinEntry(PinyinBlock2.flags, PinyinBlock2.lowBytes, offset);
    } else {
      offset -= 14000;
      return readPinyinEntry(PinyinBlock3.flags, PinyinBlock3.lowBytes, offset);
    }
  }

  /**
   * 读取索引数据
   *
   * @param flags    按位存放的索引第 9 位标记
   * @param lowBytes 索引对应的低 8 位数据
   * @param offset   索引
   */
  private static short readPinyinEntry(byte[] flags, byte[] lowBytes, int offset) {
    int byteIndex = offset >>> 3;
    int bitIndex = offset & 0x00000007;

    // Masking undoes sign extension; for example, byte -1 becomes 255.
    short value = (short) (lowBytes[offset] & 0x00ff);
    // The flag bit adds 256: a low byte of 0x2A with the flag set gives 0x12A (298).
    value = ((flags[byteIndex] & PinyinData.BIT_MASKS[bitIndex]) == 0) ? value : (short) (value | 0x100);
    return value;
  }

}
