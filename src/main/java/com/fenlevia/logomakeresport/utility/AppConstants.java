/*
 * Gathers the app's shared constants in one static holder with no methods: remote address
 * prefixes, file extensions, string keys, tab names, paired numeric ranges, pattern file names,
 * color codes and font resource ids. Callers read the fields directly and join prefixes, names and
 * extensions themselves. The arrays expose only positions, so reordering or inserting entries
 * changes what an existing index refers to.
 */
package com.fenlevia.logomakeresport.utility;

import com.fenlevia.logomakeresport.R;

public class AppConstants {


    public static final String EASY_META_DATA_URL = "http://logo-assets.example/esport_logomaker2/easy/metadata.json";
    public static final String EASY_LOGOS_URL = "http://logo-assets.example/esport_logomaker2/easy/logos/";
    public static final String JSON_URL = "http://logo-assets.example/esport_logomaker2/category.json";
    public static final String WEB_PREFIX = "http://logo-assets.example/esport_logomaker2/";
    /**
     * Built by concatenating WEB_PREFIX with "icon/" at compile time, so changing WEB_PREFIX moves
     * this path too; both end in a slash, ready for a file name to be appended.
     */
    public static final String ICONS_WEB_PREFIX = WEB_PREFIX + "icon/";
    public static final String WEB_EXE = ".webp";


    /**
     * This is the Android URI prefix for files packed in the APK's assets folder, so appending a
     * relative asset name gives a loadable URI.
     */
    public static final String GET_ASSETS = "file:///android_asset/";

    public static final String PNG_EXE = ".png";

    /**
     * These and the following LOGO_ string values are all distinct, so any of them can sit in one
     * key-value map without overwriting another; only the value, not the field name, is what gets
     * stored.
     */
    public final static String IMG_ID = "M_IMG_ID";
    public final static String DIALOG_KEY = "MY_DIALOG_KEY";
    public final static String TEXT_KEY = "M_U_T";

    public final static String LOGO_ADDRESS = "M_L_S";
    public final static String LOGO_FONT_NAME = "M_L_F_N";

    public final static String LOGO_TEXT_COLOR = "M_L_T_C";
    public final static String LOGO_OUTLINE_COLOR = "M_L_O_C";
    public final static String LOGO_BACK_COLOR = "M_L_B_C";
    /**
     * Equals the width of each range built from MIN_VALUES and MAX_VALUES below.
     */
    public final static int LOGO_INTERVAL = 30;
    /**
     * Starts with a slash and has none at the end, so it is appended directly to a directory path
     * that itself has no trailing separator.
     */
    public final static String LOGO_SAVE_FOLDER = "/ESPORT_LOGOMAKER";

    public final static String CATEGORY_LENGTHS = "CATEGORY_LENGTHS";
    public final static String CATEGORY_NAMES = "CATEGORY_NAMES";
    /**
     * The stored value drops the trailing S of the field name ("BACKGROUNDS_LENGTH"), so anything
     * matching the raw string must use the value, not the name.
     */
    public final static String BACKGROUNDS_LENGTHS = "BACKGROUNDS_LENGTH";
    public final static String BACKGROUNDS_NAMES = "BACKGROUNDS_NAME";


    public final static String REPORT_EMAIL = "support@mail.example";
    /**
     * The plus sign stands for a space in URL query encoding, so this value can be placed into a
     * query string as is.
     */
    public final static String DEV_ACCOUNT = "Example+Developer";

    /**
     * Fifteen names in alphabetical order; a tab's position here is its index.
     */
    public static final String[] TABS = {"3D", "Abstract", "Animal", "Art", "Beauty", "Business", "Education",
            "Food", "Music", "Nature", "Photography", "Space", "Sport", "Technology", "Transport"};

    /**
     * Read together with MAX_VALUES as inclusive ranges MIN_VALUES[i] to MAX_VALUES[i], each 30
     * wide: index 2 gives 60 to 89. This array has 13 entries and MAX_VALUES 12, so index 12 (360)
     * has no partner.
     */
    public static final int[] MIN_VALUES = new int[]{  0, 30,60,90,120,150,180,210,240,270,300,330,360};
    /**
     * Each entry is the matching MIN_VALUES entry plus 29, keeping the ranges contiguous with no
     * gaps or overlaps.
     */
    public static final int[] MAX_VALUES = new int[]{  29, 59,89,119,149,179,209,239,269,299,329,359};

    /**
     * Sixty names, ptr1 to ptr60, each already ending in ".png", so PNG_EXE must not be appended
     * again.
     */
    public static final String[] PATTERNS = {
            "ptr1.png", "ptr2.png", "ptr3.png",
            "ptr4.png", "ptr5.png", "ptr6.png",
            "ptr7.png", "ptr8.png", "ptr9.png",
            "ptr10.png", "ptr11.png", "ptr12.png",
            "ptr13.png", "ptr14.png", "ptr15.png",
            "ptr16.png", "ptr17.png", "ptr18.png",
            "ptr19.png", "ptr20.png", "ptr21.png",
            "ptr22.png", "ptr23.png", "ptr24.png",
            "ptr25.png", "ptr26.png", "ptr27.png",
            "ptr28.png", "ptr29.png", "ptr30.png",
            "ptr31.png", "ptr32.png", "ptr33.png",
            "ptr34.png", "ptr35.png", "ptr36.png",
            "ptr37.png", "ptr38.png", "ptr39.png",
            "ptr40.png", "ptr41.png", "ptr42.png",
            "ptr43.png", "ptr44.png", "ptr45.png",
            "ptr46.png", "ptr47.png", "ptr48.png",
            "ptr49.png", "ptr50.png", "ptr51.png",
            "ptr52.png", "ptr53.png", "ptr54.png",
            "ptr55.png", "ptr56.png", "ptr57.png",
            "ptr58.png", "ptr59.png", "ptr60.png"
    };

    public final static String WEBP_EXE = ".webp";
    /**
     * Upper case, unlike PNG_EXE; Java string comparisons are case-sensitive by default, so ".PNG"
     * and ".png" only match through a case-insensitive check.
     */
    public final static String IMG_PNG_EXE = ".PNG";
    public final static String IMG_JPEG_EXE = ".JPEG";

    /**
     * Entries are strings for color parsing: index 0 has eight hex digits, where the leading 00 is
     * the alpha byte and makes it fully transparent, while the other 56 use six digits and are
     * opaque. Index 56 is opaque black.
     */
    public final static String[] COLORS_LIST = {
            "#00000000", "#FFEBEE", "#FFCDD2", "#EF9A9A", "#E57373", "#EF5350", "#F44336", "#E53935",
            "#D32F2F", "#C62828", "#B71C1C", "#CE93D8", "#BA68C8", "#AB47BC", "#9C27B0", "#8E24AA",
            "#673AB7", "#5E35B1", "#512DA8", "#4527A0", "#311B92", "#90CAF9", "#64B5F6", "#42A5F5",
            "#03A9F4", "#039BE5", "#0288D1", "#0277BD", "#01579B", "#80CBC4", "#4DB6AC", "#26A69A",
            "#4CAF50", "#43A047", "#388E3C", "#2E7D32", "#1B5E20", "#E6EE9C", "#DCE775", "#D4E157",
            "#FDD835", "#FFCC80", "#FFB74D", "#FFA726", "#FF9800", "#FB8C00", "#FF5722", "#F4511E",
            "#E64A19", "#D84315", "#BF360C", "#795548", "#6D4C41", "#5D4037", "#4E342E", "#3E2723",
            "#000000"
    };


    /**
     * Five rows of 30 font resource ids each, read as FONTS_LIST[row][column] with column 0 to 29.
     * Row 3 repeats row 0 and row 4 repeats row 1 entry for entry, and some ids appear in several
     * rows.
     */
    public static final int[][] FONTS_LIST = {{
            R.font.ffont89, R.font.ffont90, R.font.ffont81, R.font.ffont82, R.font.ffont83,
            R.font.ffont84, R.font.ffont85, R.font.ffont78, R.font.ffont79, R.font.ffont68, R.font.ffont70,
            R.font.ffont60, R.font.ffont51, R.font.ffont52, R.font.ffont54, R.font.ffont55,
            R.font.ffont47, R.font.ffont49, R.font.ffont50, R.font.ffont41, R.font.ffont43, R.font.ffont44,
            R.font.ffont45, R.font.ffont36, R.font.ffont38, R.font.ffont39, R.font.ffont40,
            R.font.ffont26, R.font.ffont27, R.font.ffont28
    },
            {R.font.ffont30, R.font.ffont21, R.font.ffont22, R.font.ffont24, R.font.ffont25,
                    R.font.ffont16, R.font.ffont11, R.font.ffont13, R.font.ffont15, R.font.ffont6, R.font.ffont7,
                    R.font.ffont8, R.font.ffont9, R.font.ffont2, R.font.ffont5, R.font.akifont3,
                    R.font.akifont4, R.font.akifont5, R.font.akifont6, R.font.akifont8, R.font.akifont9,
                    R.font.font3, R.font.font6, R.font.font7, R.font.font8, R.font.ffont43, R.font.ffont44, R.font.ffont45,
                    R.font.ffont36, R.font.ffont38
            },
            {R.font.ffont89, R.font.ffont90, R.font.ffont81, R.font.ffont82, R.font.ffont83,
                    R.font.ffont84, R.font.ffont85, R.font.ffont78, R.font.ffont79, R.font.ffont68, R.font.font11,
                    R.font.font13, R.font.font15, R.font.font16, R.font.font17,
                    R.font.font25, R.font.font26, R.font.font27, R.font.font28, R.font.font29, R.font.font30,
                    R.font.font31, R.font.font32, R.font.font37, R.font.font39, R.font.ffont39, R.font.ffont40,
                    R.font.ffont26, R.font.ffont27, R.font.ffont28
            },
            {R.font.ffont89, R.font.ffont90, R.font.ffont81, R.font.ffont82, R.font.ffont83,
                    R.font.ffont84, R.font.ffont85, R.font.ffont78, R.font.ffont79, R.font.ffont68, R.font.ffont70,
                    R.font.ffont60, R.font.ffont51, R.font.ffont52, R.font.ffont54, R.font.ffont55,
                    R.font.ffont47, R.font.ffont49, R.font.ffont50, R.font.ffont41, R.font.ffont43, R.font.ffont44,
                    R.font.ffont45, R.font.ffont36, R.font.ffont38, R.font.ffont39, R.font.ffont40,
                    R.font.ffont26, R.font.ffont27, R.font.ffont28
            },
            {R.font.ffont30, R.font.ffont21, R.font.ffont22, R.font.ffont24, R.font.ffont25,
                    R.font.ffont16, R.font.ffont11, R.font.ffont13, R.font.ffont15, R.font.ffont6, R.font.ffont7,
                    R.font.ffont8, R.font.ffont9, R.font.ffont2, R.font.ffont5, R.font.akifont3,
                    R.font.akifont4, R.font.akifont5, R.font.akifont6, R.font.akifont8, R.font.akifont9,
                    R.font.font3, R.font.font6, R.font.font7, R.font.font8, R.font.ffont43, R.font.ffont44, R.font.ffont45,
                    R.font.ffont36, R.font.ffont38

            }};
    /**
     * Holds 73 distinct font ids, covering every id used in FONTS_LIST plus font40, font41 and
     * font42, which no row contains.
     */
    public final static int[] ALL_FONTS_LIST = {R.font.ffont89, R.font.ffont90, R.font.ffont81, R.font.ffont82, R.font.ffont83,
            R.font.ffont84, R.font.ffont85, R.font.ffont78, R.font.ffont79, R.font.ffont68, R.font.ffont70,
            R.font.ffont60, R.font.ffont51, R.font.ffont52, R.font.ffont54, R.font.ffont55,
            R.font.ffont47, R.font.ffont49, R.font.ffont50, R.font.ffont41, R.font.ffont43, R.font.ffont44,
            R.font.ffont45, R.font.ffont36, R.font.ffont38, R.font.ffont39, R.font.ffont40,
            R.font.ffont26, R.font.ffont27, R.font.ffont28,
            R.font.ffont30, R.font.ffont21, R.font.ffont22, R.font.ffont24, R.font.ffont25,
            R.font.ffont16, R.font.ffont11, R.font.ffont13, R.font.ffont15, R.font.ffont6, R.font.ffont7,
            R.font.ffont8, R.font.ffont9, R.font.ffont2, R.font.ffont5, R.font.akifont3,
            R.font.akifont4, R.font.akifont5, R.font.akifont6, R.font.akifont8, R.font.akifont9,
            R.font.font3, R.font.font6, R.font.font7, R.font.font8, R.font.font11, R.font.font13, R.font.font15,
            R.font.font16, R.font.font17, R.font.font25, R.font.font26, R.font.font27, R.font.font28,
            R.font.font29, R.font.font30, R.font.font31, R.font.font32, R.font.font37, R.font.font39,
            R.font.font40, R.font.font41, R.font.font42
    };


    /**
     * Same 57 entries in the same order as COLORS_LIST but a separate array; final fixes only the
     * reference, so writing an element of one array leaves the other unchanged.
     */
    public static final String[] arrayList = {
            "#00000000", "#FFEBEE", "#FFCDD2", "#EF9A9A", "#E57373", "#EF5350", "#F44336", "#E53935",
            "#D32F2F", "#C62828", "#B71C1C", "#CE93D8", "#BA68C8", "#AB47BC", "#9C27B0", "#8E24AA",
            "#673AB7", "#5E35B1", "#512DA8", "#4527A0", "#311B92", "#90CAF9", "#64B5F6", "#42A5F5",
            "#03A9F4", "#039BE5", "#0288D1", "#0277BD", "#01579B", "#80CBC4", "#4DB6AC", "#26A69A",
            "#4CAF50", "#43A047", "#388E3C", "#2E7D32", "#1B5E20", "#E6EE9C", "#DCE775", "#D4E157",
            "#FDD835", "#FFCC80", "#FFB74D", "#FFA726", "#FF9800", "#FB8C00", "#FF5722", "#F4511E",
            "#E64A19", "#D84315", "#BF360C", "#795548", "#6D4C41", "#5D4037", "#4E342E", "#3E2723",
            "#000000"
    };}
