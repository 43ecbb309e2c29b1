/*
 * Converts text to toneless lowercase pinyin with pinyin4j, through one shared instance that
 * reuses a single output format. Each character with readings contributes only its first reading,
 * so a character with several readings always maps to that same one. Characters without readings
 * are copied unchanged.
 */
package evsato.com.middleoil.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音, 基于pinyin4j.
 */
public class CharacterParser {

    private static CharacterParser instance = new CharacterParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * 汉字取第一个读音的拼音, 其他字符原样保留.
     */
    public String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The format is fixed in the constructor, so this checked error is rethrown
                // unchecked rather than declared.
                throw new IllegalStateException(e);
            }
            // For characters such as letters and digits, pinyin4j gives no reading, so the char
            // itself is appended.
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
