/*
 * Turns integer message codes into localized text: a code picks a resource key from a static
 * table, the key is looked up in a ResourceBundle for a locale, and the template is filled with
 * arguments through MessageFormat. Each instance caches the bundle and the Locale it was loaded
 * for, and replaces them when a different Locale object arrives or setLocale clears the cache.
 * Every key, the bundle base name and two public texts are built at class load by passing a
 * literal through toScrambledChars and then unscrambleToString, which XOR each character with a
 * key chosen by its position. An out-of-range code still yields text from entry 0, but that text
 * is thrown as a RuntimeException instead of being returned.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Each instance keeps its own cached bundle and locale, so two instances can serve different
 * locales at once while both read the same static key table.
 */
public class LocalizedMessages implements LocalizedMessageProvider
{
  /**
   * Nothing is loaded here; the bundle stays null until the first formatMessage call, so a missing
   * bundle only surfaces at that point.
   */
  public LocalizedMessages()
  {
  }
  /**
   * Locale that the cached bundle was loaded for, or that setLocale last stored; it starts as
   * null, so getLocale returns null before any lookup.
   */
  private Locale currentLocale = null;
  /**
   * Cached bundle; null means the next formatMessage call must load one, which is how setLocale
   * forces a reload.
   */
  private ResourceBundle bundle = null;
  
  /**
   * Both public texts come from the same two-step decode as the table keys and are computed once
   * when the class initializes.
   */
  public static final String PRIMARY_TEXT = unscrambleToString(toScrambledChars(""));
  public static final String SECONDARY_TEXT = unscrambleToString(toScrambledChars(""));
  
  /**
   * Each MSG_CODE constant equals its numeric suffix and is used directly as an index into
   * MESSAGE_TABLE, so codes 0 through 169 line up with the 170 key entries in order.
   */
  public static final int MSG_CODE_0 = 0;
  public static final int MSG_CODE_1 = 1;
  public static final int MSG_CODE_2 = 2;
  public static final int MSG_CODE_3 = 3;
  public static final int MSG_CODE_4 = 4;
  public static final int MSG_CODE_5 = 5;
  public static final int MSG_CODE_6 = 6;
  public static final int MSG_CODE_7 = 7;
  public static final int MSG_CODE_8 = 8;
  public static final int MSG_CODE_9 = 9;
  public static final int MSG_CODE_10 = 10;
  public static final int MSG_CODE_11 = 11;
  public static final int MSG_CODE_12 = 12;
  public static final int MSG_CODE_13 = 13;
  public static final int MSG_CODE_14 = 14;
  public static final int MSG_CODE_15 = 15;
  public static final int MSG_CODE_16 = 16;
  public static final int MSG_CODE_17 = 17;
  public static final int MSG_CODE_18 = 18;
  public static final int MSG_CODE_19 = 19;
  public static final int MSG_CODE_20 = 20;
  public static final int MSG_CODE_21 = 21;
  public static final int MSG_CODE_22 = 22;
  public static final int MSG_CODE_23 = 23;
  public static final int MSG_CODE_24 = 24;
  public static final int MSG_CODE_25 = 25;
  public static final int MSG_CODE_26 = 26;
  public static final int MSG_CODE_27 = 27;
  public static final int MSG_CODE_28 = 28;
  public static final int MSG_CODE_29 = 29;
  public static final int MSG_CODE_30 = 30;
  public static final int MSG_CODE_31 = 31;
  public static final int MSG_CODE_32 = 32;
  public static final int MSG_CODE_33 = 33;
  public static final int MSG_CODE_34 = 34;
  public static final int MSG_CODE_35 = 35;
  public static final int MSG_CODE_36 = 36;
  public static final int MSG_CODE_37 = 37;
  public static final int MSG_CODE_38 = 38;
  public static final int MSG_CODE_39 = 39;
  public static final int MSG_CODE_40 = 40;
  public static final int MSG_CODE_41 = 41;
  public static final int MSG_CODE_42 = 42;
  public static final int MSG_CODE_43 = 43;
  public static final int MSG_CODE_44 = 44;
  public static final int MSG_CODE_45 = 45;
  public static final int MSG_CODE_46 = 46;
  public static final int MSG_CODE_47 = 47;
  public static final int MSG_CODE_48 = 48;
  public static final int MSG_CODE_49 = 49;
  public static final int MSG_CODE_50 = 50;
  public static final int MSG_CODE_51 = 51;
  public static final int MSG_CODE_52 = 52;
  public static final int MSG_CODE_53 = 53;
  public static final int MSG_CODE_54 = 54;
  public static final int MSG_CODE_55 = 55;
  public static final int MSG_CODE_56 = 56;
  public static final int MSG_CODE_57 = 57;
  public static final int MSG_CODE_58 = 58;
  public static final int MSG_CODE_59 = 59;
  public static final int MSG_CODE_60 = 60;
  public static final int MSG_CODE_61 = 61;
  public static final int MSG_CODE_62 = 62;
  public static final int MSG_CODE_63 = 63;
  public static final int MSG_CODE_64 = 64;
  public static final int MSG_CODE_65 = 65;
  public static final int MSG_CODE_66 = 66;
  public static final int MSG_CODE_67 = 67;
  public static final int MSG_CODE_68 = 68;
  public static final int MSG_CODE_69 = 69;
  public static final int MSG_CODE_70 = 70;
  public static final int MSG_CODE_71 = 71;
  public static final int MSG_CODE_72 = 72;
  public static final int MSG_CODE_73 = 73;
  public static final int MSG_CODE_74 = 74;
  public static final int MSG_CODE_75 = 75;
  public static final int MSG_CODE_76 = 76;
  public static final int MSG_CODE_77 = 77;
  public static final int MSG_CODE_78 = 78;
  public static final int MSG_CODE_79 = 79;
  public static final int MSG_CODE_80 = 80;
  public static final int MSG_CODE_81 = 81;
  public static final int MSG_CODE_82 = 82;
  public static final int MSG_CODE_83 = 83;
  public static final int MSG_CODE_84 = 84;
  public static final int MSG_CODE_85 = 85;
  public static final int MSG_CODE_86 = 86;
  public static final int MSG_CODE_87 = 87;
  public static final int MSG_CODE_88 = 88;
  public static final int MSG_CODE_89 = 89;
  public static final int MSG_CODE_90 = 90;
  public static final int MSG_CODE_91 = 91;
  public static final int MSG_CODE_92 = 92;
  public static final int MSG_CODE_93 = 93;
  public static final int MSG_CODE_94 = 94;
  public static final int MSG_CODE_95 = 95;
  public static final int MSG_CODE_96 = 96;
  public static final int MSG_CODE_97 = 97;
  public static final int MSG_CODE_98 = 98;
  public static final int MSG_CODE_99 = 99;
  public static final int MSG_CODE_100 = 100;
  public static final int MSG_CODE_101 = 101;
  public static final int MSG_CODE_102 = 102;
  public static final int MSG_CODE_103 = 103;
  public static final int MSG_CODE_104 = 104;
  public static final int MSG_CODE_105 = 105;
  public static final int MSG_CODE_106 = 106;
  public static final int MSG_CODE_107 = 107;
  public static final int MSG_CODE_108 = 108;
  public static final int MSG_CODE_109 = 109;
  public static final int MSG_CODE_110 = 110;
  public static final int MSG_CODE_111 = 111;
  public static final int MSG_CODE_112 = 112;
  public static final int MSG_CODE_113 = 113;
  public static final int MSG_CODE_114 = 114;
  public static final int MSG_CODE_115 = 115;
  public static final int MSG_CODE_116 = 116;
  public static final int MSG_CODE_117 = 117;
  public static final int MSG_CODE_118 = 118;
  public static final int MSG_CODE_119 = 119;
  public static final int MSG_CODE_120 = 120;
  public static final int MSG_CODE_121 = 121;
  public static final int MSG_CODE_122 = 122;
  public static final int MSG_CODE_123 = 123;
  public static final int MSG_CODE_124 = 124;
  public static final int MSG_CODE_125 = 125;
  public static final int MSG_CODE_126 = 126;
  public static final int MSG_CODE_127 = 127;
  public static final int MSG_CODE_128 = 128;
  public static final int MSG_CODE_129 = 129;
  public static final int MSG_CODE_130 = 130;
  public static final int MSG_CODE_131 = 131;
  public static final int MSG_CODE_132 = 132;
  public static final int MSG_CODE_133 = 133;
  public static final int MSG_CODE_134 = 134;
  public static final int MSG_CODE_135 = 135;
  public static final int MSG_CODE_136 = 136;
  public static final int MSG_CODE_137 = 137;
  public static final int MSG_CODE_138 = 138;
  public static final int MSG_CODE_139 = 139;
  public static final int MSG_CODE_140 = 140;
  public static final int MSG_CODE_141 = 141;
  public static final int MSG_CODE_142 = 142;
  public static final int MSG_CODE_143 = 143;
  public static final int MSG_CODE_144 = 144;
  public static final int MSG_CODE_145 = 145;
  public static final int MSG_CODE_146 = 146;
  public static final int MSG_CODE_147 = 147;
  public static final int MSG_CODE_148 = 148;
  public static final int MSG_CODE_149 = 149;
  public static final int MSG_CODE_150 = 150;
  public static final int MSG_CODE_151 = 151;
  public static final int MSG_CODE_152 = 152;
  public static final int MSG_CODE_153 = 153;
  public static final int MSG_CODE_154 = 154;
  public static final int MSG_CODE_155 = 155;
  public static final int MSG_CODE_156 = 156;
  public static final int MSG_CODE_157 = 157;
  public static final int MSG_CODE_158 = 158;
  public static final int MSG_CODE_159 = 159;
  public static final int MSG_CODE_160 = 160;
  public static final int MSG_CODE_161 = 161;
  public static final int MSG_CODE_162 = 162;
  public static final int MSG_CODE_163 = 163;
  public static final int MSG_CODE_164 = 164;
  public static final int MSG_CODE_165 = 165;
  public static final int MSG_CODE_166 = 166;
  public static final int MSG_CODE_167 = 167;
  public static final int MSG_CODE_168 = 168;
  public static final int MSG_CODE_169 = 169;
  /**
   * 200 lies past the last key index, so formatMessage treats it as out of range: it substitutes
   * entry 0 and throws the resulting text.
   */
  public static final int MSG_CODE_200 = 200;
  // Resource keys indexed by message code; the trailing empty entry is never looked up
  private static final String[] MESSAGE_TABLE;
  /**
   * Runs once at class initialization; each entry is decoded separately, and a fresh char array
   * per literal keeps one decode from touching another.
   */
  static
  {
    // There are 34 rows of five decoded keys, giving indexes 0 to 169, plus the final entry at
    // index 170, for a length of 171; the range check in formatMessage stops at length minus one,
    // which is 170.
    MESSAGE_TABLE=new String[]{
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),unscrambleToString(toScrambledChars("")),
      ""};
  }
  /**
   * Base name given to ResourceBundle.getBundle; decoded once when the class initializes, and
   * every bundle load reuses it.
   */
  private static String BUNDLE_BASE_NAME = unscrambleToString(toScrambledChars(""));
  
  /**
   * Each ALT_CODE constant also equals its numeric suffix, running 1 through 146 and then 200;
   * these values are a separate series from the MSG_CODE indexes above.
   */
  public static final int ALT_CODE_1 = 1;
  public static final int ALT_CODE_2 = 2;
  public static final int ALT_CODE_3 = 3;
  public static final int ALT_CODE_4 = 4;
  public static final int ALT_CODE_5 = 5;
  public static final int ALT_CODE_6 = 6;
  public static final int ALT_CODE_7 = 7;
  public static final int ALT_CODE_8 = 8;
  public static final int ALT_CODE_9 = 9;
  public static final int ALT_CODE_10 = 10;
  public static final int ALT_CODE_11 = 11;
  public static final int ALT_CODE_12 = 12;
  public static final int ALT_CODE_13 = 13;
  public static final int ALT_CODE_14 = 14;
  public static final int ALT_CODE_15 = 15;
  public static final int ALT_CODE_16 = 16;
  public static final int ALT_CODE_17 = 17;
  public static final int ALT_CODE_18 = 18;
  public static final int ALT_CODE_19 = 19;
  public static final int ALT_CODE_20 = 20;
  public static final int ALT_CODE_21 = 21;
  public static final int ALT_CODE_22 = 22;
  public static final int ALT_CODE_23 = 23;
  public static final int ALT_CODE_24 = 24;
  public static final int ALT_CODE_25 = 25;
  public static final int ALT_CODE_26 = 26;
  public static final int ALT_CODE_27 = 27;
  public static final int ALT_CODE_28 = 28;
  public static final int ALT_CODE_29 = 29;
  public static final int ALT_CODE_30 = 30;
  public static final int ALT_CODE_31 = 31;
  public static final int ALT_CODE_32 = 32;
  public static final int ALT_CODE_33 = 33;
  public static final int ALT_CODE_34 = 34;
  public static final int ALT_CODE_35 = 35;
  public static final int ALT_CODE_36 = 36;
  public static final int ALT_CODE_37 = 37;
  public static final int ALT_CODE_38 = 38;
  public static final int ALT_CODE_39 = 39;
  public static final int ALT_CODE_40 = 40;
  public static final int ALT_CODE_41 = 41;
  public static final int ALT_CODE_42 = 42;
  public static final int ALT_CODE_43 = 43;
  public static final int ALT_CODE_44 = 44;
  public static final int ALT_CODE_45 = 45;
  public static final int ALT_CODE_46 = 46;
  public static final int ALT_CODE_47 = 47;
  public static final int ALT_CODE_48 = 48;
  public static final int ALT_CODE_49 = 49;
  public static final int ALT_CODE_50 = 50;
  public static final int ALT_CODE_51 = 51;
  public static final int ALT_CODE_52 = 52;
  public static final int ALT_CODE_53 = 53;
  public static final int ALT_CODE_54 = 54;
  public static final int ALT_CODE_55 = 55;
  public static final int ALT_CODE_56 = 56;
  public static final int ALT_CODE_57 = 57;
  public static final int ALT_CODE_58 = 58;
  public static final int ALT_CODE_59 = 59;
  public static final int ALT_CODE_60 = 60;
  public static final int ALT_CODE_61 = 61;
  public static final int ALT_CODE_62 = 62;
  public static final int ALT_CODE_63 = 63;
  public static final int ALT_CODE_64 = 64;
  public static final int ALT_CODE_65 = 65;
  public static final int ALT_CODE_66 = 66;
  public static final int ALT_CODE_67 = 67;
  public static final int ALT_CODE_68 = 68;
  public static final int ALT_CODE_69 = 69;
  public static final int ALT_CODE_70 = 70;
  public static final int ALT_CODE_71 = 71;
  public static final int ALT_CODE_72 = 72;
  public static final int ALT_CODE_73 = 73;
  public static final int ALT_CODE_74 = 74;
  public static final int ALT_CODE_75 = 75;
  public static final int ALT_CODE_76 = 76;
  public static final int ALT_CODE_77 = 77;
  public static final int ALT_CODE_78 = 78;
  public static final int ALT_CODE_79 = 79;
  public static final int ALT_CODE_80 = 80;
  public static final int ALT_CODE_81 = 81;
  public static final int ALT_CODE_82 = 82;
  public static final int ALT_CODE_83 = 83;
  public static final int ALT_CODE_84 = 84;
  public static final int ALT_CODE_85 = 85;
  public static final int ALT_CODE_86 = 86;
  public static final int ALT_CODE_87 = 87;
  public static final int ALT_CODE_88 = 88;
  public static final int ALT_CODE_89 = 89;
  public static final int ALT_CODE_90 = 90;
  public static final int ALT_CODE_91 = 91;
  public static final int ALT_CODE_92 = 92;
  public static final int ALT_CODE_93 = 93;
  public static final int ALT_CODE_94 = 94;
  public static final int ALT_CODE_95 = 95;
  public static final int ALT_CODE_96 = 96;
  public static final int ALT_CODE_97 = 97;
  public static final int ALT_CODE_98 = 98;
  public static final int ALT_CODE_99 = 99;
  public static final int ALT_CODE_100 = 100;
  public static final int ALT_CODE_101 = 101;
  public static final int ALT_CODE_102 = 102;
  public static final int ALT_CODE_103 = 103;
  public static final int ALT_CODE_104 = 104;
  public static final int ALT_CODE_105 = 105;
  public static final int ALT_CODE_106 = 106;
  public static final int ALT_CODE_107 = 107;
  public static final int ALT_CODE_108 = 108;
  public static final int ALT_CODE_109 = 109;
  public static final int ALT_CODE_110 = 110;
  public static final int ALT_CODE_111 = 111;
  public static final int ALT_CODE_112 = 112;
  public static final int ALT_CODE_113 = 113;
  public static final int ALT_CODE_114 = 114;
  public static final int ALT_CODE_115 = 115;
  public static final int ALT_CODE_116 = 116;
  public static final int ALT_CODE_117 = 117;
  public static final int ALT_CODE_118 = 118;
  public static final int ALT_CODE_119 = 119;
  public static final int ALT_CODE_120 = 120;
  public static final int ALT_CODE_121 = 121;
  public static final int ALT_CODE_122 = 122;
  public static final int ALT_CODE_123 = 123;
  public static final int ALT_CODE_124 = 124;
  public static final int ALT_CODE_125 = 125;
  public static final int ALT_CODE_126 = 126;
  public static final int ALT_CODE_127 = 127;
  public static final int ALT_CODE_128 = 128;
  public static final int ALT_CODE_129 = 129;
  public static final int ALT_CODE_130 = 130;
  public static final int ALT_CODE_131 = 131;
  public static final int ALT_CODE_132 = 132;
  public static final int ALT_CODE_133 = 133;
  public static final int ALT_CODE_134 = 134;
  public static final int ALT_CODE_135 = 135;
  public static final int ALT_CODE_136 = 136;
  public static final int ALT_CODE_137 = 137;
  public static final int ALT_CODE_138 = 138;
  public static final int ALT_CODE_139 = 139;
  public static final int ALT_CODE_140 = 140;
  public static final int ALT_CODE_141 = 141;
  public static final int ALT_CODE_142 = 142;
  public static final int ALT_CODE_143 = 143;
  public static final int ALT_CODE_144 = 144;
  public static final int ALT_CODE_145 = 145;
  public static final int ALT_CODE_146 = 146;
  public static final int ALT_CODE_200 = 200;
  
  /**
   * Loads or reuses the bundle, maps messageCode to a key, fetches that key's template and formats
   * it with arguments; for example, code 5 with arguments {"x"} reads MESSAGE_TABLE[5], looks it
   * up, and replaces {0} in the template with x. A key missing from the bundle makes getString
   * throw MissingResourceException, which is not caught here.
   */
  public String formatMessage(Locale locale, int messageCode, int altCode, Object arguments[])
  {
    // Locales are compared by reference, not equals: passing the same Locale instance again reuses
    // the bundle, while an equal but distinct Locale object triggers another getBundle call.
    if (bundle == null || locale != currentLocale)
    {
      // A null locale never replaces currentLocale; if a bundle is already cached it is kept, so a
      // null locale reuses whatever was loaded last.
      if (locale != null)
      {
        // currentLocale is assigned only after getBundle returns, so if loading throws, the
        // previous locale stays recorded.
        bundle = ResourceBundle.getBundle(BUNDLE_BASE_NAME, locale);
        currentLocale = locale;
      }
      // Reached with a null bundle only when the locale was null and nothing was cached, as after
      // construction or setLocale; getBundle with just the base name then uses the JVM default
      // locale.
      if (bundle == null)
        bundle = ResourceBundle.getBundle(BUNDLE_BASE_NAME);
    }
    // An unknown code falls back to entry 0 and is reported by throwing its text
    boolean error=false;
    // Valid codes run from 0 to length minus two, which is 169; a negative code or 170 and above,
    // such as MSG_CODE_200, takes this branch.
    if (messageCode < 0 || messageCode >= MESSAGE_TABLE.length -1)
    {
      // Entry 0's text is still looked up and formatted with the caller's arguments before the
      // exception is thrown, so the exception message carries real text.
      messageCode = 0;
      error=true;
    }
    String messageCodeString = MESSAGE_TABLE[messageCode];
    // The table supplies only the key; the visible wording comes from the bundle for the locale
    // resolved above.
    String template = bundle.getString(messageCodeString);   
    String messageText = template;
    // With null arguments the template is returned unchanged, so placeholders such as {0} and
    // doubled apostrophes stay as written; only formatted output gets MessageFormat's quote
    // handling.
    if (arguments != null)
    {
      try
      {
        // MessageFormat throws IllegalArgumentException for a malformed pattern or an argument
        // that does not fit its format element, which sends control to the catch block.
        messageText = MessageFormat.format(template, arguments);
      }
      catch (Exception e)
      {
        // Formatting failed: prefix the raw template with the text of entry 1
        messageText = bundle.getString(MESSAGE_TABLE[1]);
        // The raw template is fetched again rather than reusing template, so the result reads as
        // entry 1's text, a single space, then the unformatted template.
        messageText = messageText + " " + bundle.getString(messageCodeString);
      }
    }
    // The error check comes after formatting so that the thrown message is the fully built text,
    // including the fallback prefix if formatting failed.
    if (error)
    { 
      // An unchecked exception, so callers are not forced to catch it; the code value that was out
      // of range is not part of the message.
      throw new RuntimeException(messageText);
    }
    // Returned on every in-range path, whether formatted, left raw for null arguments, or prefixed
    // after a formatting failure.
    return messageText;
  }
  /**
   * Returns the locale recorded by the last successful locale-specific load or by setLocale, not
   * the default locale used when a null locale was passed.
   */
  public Locale getLocale()
  {
    return currentLocale;
  }
  /**
   * Storing the locale here does not load anything; the next formatMessage call reloads using the
   * locale passed to it, or the JVM default if that is null.
   */
  public void setLocale(Locale newLocale)
  {
    currentLocale = newLocale;
    // Clearing the bundle is what forces the reload, since the reference comparison alone would
    // miss the case where the same Locale object is passed again.
    bundle = null;
  }
  /**
   * Decodes in place: each character is XORed with a key chosen by its index modulo 5, so the key
   * pattern 1, 6, 98, 17, 78 repeats every five characters. A character 0x41 at index 0 becomes
   * 0x40, and at index 5 it gets the same key of 1 again. XOR undoes itself, so applying the same
   * pattern twice restores the input.
   */
  private static String unscrambleToString(char [] v)
  {
    char [] x = v;;
    // The length is read once into m; the loop changes characters but never the array length, so
    // the bound stays correct.
    for (int i = 0, m = x.length; i < m; i++)
      switch (i % 5)
      {
      // Index positions 0, 5, 10 and so on use key 1.
      case 0:
        x[i] ^= 1;
        break;
      // Positions 1, 6, 11 and so on use key 6.
      case 1:
        x[i] ^= 6;
        break;
      // Positions 2, 7, 12 and so on use key 98.
      case 2:
        x[i] ^= 98;
        break;
      // Positions 3, 8, 13 and so on use key 17.
      case 3:
        x[i] ^= 17;
        break;
      // Positions 4, 9, 14 and so on use key 78; default covers the only remaining case, since i %
      // 5 is never negative here.
      default:
        x[i] ^= 78;
      }
      ;
    // intern returns the JVM's single shared instance for this character sequence, so equal
    // decoded keys refer to the same String object.
    return new String(x).intern();
  }
  /**
   * Gives unscrambleToString a private array to change, since toCharArray returns a new copy each
   * time and the literal itself is left untouched.
   */
  private static char [] toScrambledChars(String s)
  {
  // A null argument would throw NullPointerException here; every shown call passes a string
  // literal.
  char [] chars = ((s)).toCharArray();
  // Single-character strings get an extra XOR on their only character
  if (chars.length == 1)
    chars[0] ^= 0x4e;
  // For a one-character input the two steps combine: the character is XORed with 0x4e here and
  // then with 1 at index 0 in unscrambleToString, a net XOR of 0x4f. Longer inputs get only the
  // position keys.
  return chars;
  }

}
