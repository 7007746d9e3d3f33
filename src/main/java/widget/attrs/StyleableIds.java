/*
 * Holds fixed tables of int ids as public static final arrays, and, beside many of them, int
 * constants that give a position inside the array named in their prefix, so a caller reads one id
 * as ATTRS_11[ATTRS_11_INDEX_3] and gets 2130969036. The class is abstract, declares only static
 * fields and no methods, and its arrays are built once during class initialisation. Each index
 * constant is a compile-time constant, so code that uses it has the number copied in when
 * compiled, while each array is read through its field every time. An index belongs to one array
 * only, because the same id often sits at different positions in different arrays.
 */
package widget.attrs;

/**
 * Sets of attribute ids, each followed by the positions of single attributes within that set.
 */
public abstract class StyleableIds {
    /**
     * Twenty-nine ids in ascending order, with no index constants in this class. The final
     * modifier here and on every array below fixes only the reference, so the elements stay
     * writable and a write through the field is seen by every reader. The run 2130968924 to
     * 2130968929 sits at indexes 3 to 8 here and reappears in ATTRS_135 at 5 to 10, and 2130969036
     * sits here at index 12.
     */
    public static final int[] ATTRS_1 = {
        2130968661, 2130968668, 2130968669, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928,
        2130968929, 2130968970, 2130969001, 2130969002, 2130969036, 2130969213, 2130969221, 2130969227,
        2130969228, 2130969233, 2130969253, 2130969280, 2130969406, 2130969568, 2130969627, 2130969647,
        2130969648, 2130969794, 2130969798, 2130969946, 2130969960
    };

    /**
     * One id, 16842931, which also opens ATTRS_44, ATTRS_69 and ATTRS_102. Index 0 is the only
     * valid access, and index 1 or above throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_2 = {
        16842931
    };

    /**
     * Single id 16843071, the same value found at ATTRS_27[0] and ATTRS_39[11].
     */
    public static final int[] ATTRS_3 = {
        16843071
    };

    /**
     * Empty array: its length is 0, a for-each loop over it runs zero times, and reading any
     * index, even 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_4 = {};

    /**
     * Six ascending ids, five of which also appear in ATTRS_1 at other positions. For example,
     * 2130969213 is index 3 here and index 13 in ATTRS_1.
     */
    public static final int[] ATTRS_5 = {
        2130968661, 2130968668, 2130968828, 2130969213, 2130969798, 2130969960
    };

    public static final int[] ATTRS_6 = {
        2130969067, 2130969260
    };

    /**
     * Eight ascending ids whose first entry, 16842994, is far below the other seven; valid indexes
     * run from 0 to 7.
     */
    public static final int[] ATTRS_7 = {
        16842994, 2130968740, 2130968743, 2130969395, 2130969396, 2130969564, 2130969730, 2130969738
    };

    /**
     * Six ids with exactly the same contents as ATTRS_124. The two initialisers create separate
     * arrays, so ATTRS_8 == ATTRS_124 is false while java.util.Arrays.equals on them is true, and
     * a write to one does not show in the other.
     */
    public static final int[] ATTRS_8 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Two ids. The 16843161 at index 1 here is index 0 in ATTRS_10 and the lone entry of
     * ATTRS_125.
     */
    public static final int[] ATTRS_9 = {
        16842960, 16843161
    };

    /**
     * Four ascending ids, of which the last three, 16843849 to 16843851, are consecutive.
     */
    public static final int[] ATTRS_10 = {
        16843161, 16843849, 16843850, 16843851
    };

    /**
     * Nine ids with a named index for every position from 0 to 8, so ATTRS_11[ATTRS_11_INDEX_3]
     * yields 2130969036.
     */
    public static final int[] ATTRS_11 = {
        16842964, 16843919, 16844096, 2130969036, 2130969068, 2130969384, 2130969385, 2130969386,
        2130969783
    };
    /**
     * Each ATTRS_11_INDEX_k equals k. Because these are compile-time constants copied into the
     * code that uses them, a changed value here reaches that code only after it is recompiled, and
     * reordering ATTRS_11 needs matching changes to these numbers.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_11_INDEX_7 = 7;
    /**
     * Highest valid index of ATTRS_11 (length 9 minus 1), naming 2130969783.
     */
    public static final int ATTRS_11_INDEX_8 = 8;

    /**
     * Four ids in two consecutive pairs: 2130969774 and 2130969775, then 2130969779 and
     * 2130969780.
     */
    public static final int[] ATTRS_12 = {
        2130969774, 2130969775, 2130969779, 2130969780
    };

    /**
     * Three consecutive ids, so the entry at index k is 2130969380 plus k.
     */
    public static final int[] ATTRS_13 = {
        2130969380, 2130969381, 2130969382
    };
    /**
     * Indexes 0 to 2 cover all of ATTRS_13; ATTRS_13[ATTRS_13_INDEX_2] is 2130969382.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_13_INDEX_2 = 2;

    /**
     * A second empty array built by its own initialiser, so it is a different object from ATTRS_4
     * even though both have length 0.
     */
    public static final int[] ATTRS_14 = {};

    /**
     * One small id followed by three large ones in ascending order; the last two, 2130969943 and
     * 2130969944, are consecutive.
     */
    public static final int[] ATTRS_15 = {
        16843033, 2130969762, 2130969943, 2130969944
    };

    /**
     * Same shape as ATTRS_15: one small id, then the consecutive run 2130969937 to 2130969939.
     */
    public static final int[] ATTRS_16 = {
        16843074, 2130969937, 2130969938, 2130969939
    };

    /**
     * Seven ascending ids beginning with 16842804, which also opens ATTRS_18, ATTRS_30, ATTRS_87,
     * ATTRS_114, ATTRS_115, ATTRS_134 and ATTRS_136.
     */
    public static final int[] ATTRS_17 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Twenty-two ids, with no index constants. The ids 2130969147, 2130969157, 2130969851 and
     * 2130969906 also end ATTRS_131, at indexes 12 to 15 there but at 16, 17, 20 and 21 here.
     */
    public static final int[] ATTRS_18 = {
        16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130969014, 2130969015,
        2130969016, 2130969017, 2130969019, 2130969020, 2130969021, 2130969022, 2130969040, 2130969102,
        2130969147, 2130969157, 2130969309, 2130969388, 2130969851, 2130969906
    };

    /**
     * More than a hundred ids in ascending order, with no index constants. Its first two entries
     * are the only ones below 17000000.
     */
    public static final int[] ATTRS_19 = {
        16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
        2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
        2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
        2130968609, 2130968610, 2130968616, 2130968623, 2130968624, 2130968625, 2130968626, 2130968652,
        2130968713, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968745, 2130968746,
        2130968774, 2130968785, 2130968841, 2130968842, 2130968844, 2130968846, 2130968847, 2130968848,
        2130968849, 2130968874, 2130968876, 2130968908, 2130968939, 2130968991, 2130968996, 2130968997,
        2130969004, 2130969009, 2130969027, 2130969028, 2130969032, 2130969033, 2130969035, 2130969227,
        2130969247, 2130969391, 2130969392, 2130969393, 2130969394, 2130969397, 2130969398, 2130969399,
        2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969602, 2130969603,
        2130969604, 2130969626, 2130969628, 2130969655, 2130969657, 2130969658, 2130969659, 2130969692,
        2130969697, 2130969699, 2130969700, 2130969750, 2130969751, 2130969811, 2130969874, 2130969876,
        2130969877, 2130969878, 2130969880, 2130969881, 2130969882, 2130969883, 2130969894, 2130969895,
        2130969963, 2130969964, 2130969966, 2130969967, 2130970027, 2130970042, 2130970043, 2130970044,
        2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051
    };

    /**
     * Twenty-seven ids with every position from 0 to 26 named below; for example,
     * ATTRS_20[ATTRS_20_INDEX_18] is 2130969229.
     */
    public static final int[] ATTRS_20 = {
        2130968650, 2130968662, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968678,
        2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
        2130968687, 2130968688, 2130969229, 2130969230, 2130969308, 2130969488, 2130969492, 2130969575,
        2130969577, 2130970024, 2130970025
    };
    /**
     * ATTRS_20_INDEX_k equals k for each k. Inserting an id into ATTRS_20 shifts every later
     * position, so every constant from the insertion point on would have to rise by one.
     */
    public static final int ATTRS_20_INDEX_0 = 0;
    public static final int ATTRS_20_INDEX_1 = 1;
    public static final int ATTRS_20_INDEX_2 = 2;
    public static final int ATTRS_20_INDEX_3 = 3;
    public static final int ATTRS_20_INDEX_4 = 4;
    public static final int ATTRS_20_INDEX_5 = 5;
    public static final int ATTRS_20_INDEX_6 = 6;
    public static final int ATTRS_20_INDEX_7 = 7;
    public static final int ATTRS_20_INDEX_8 = 8;
    public static final int ATTRS_20_INDEX_9 = 9;
    public static final int ATTRS_20_INDEX_10 = 10;
    public static final int ATTRS_20_INDEX_11 = 11;
    public static final int ATTRS_20_INDEX_12 = 12;
    public static final int ATTRS_20_INDEX_13 = 13;
    public static final int ATTRS_20_INDEX_14 = 14;
    public static final int ATTRS_20_INDEX_15 = 15;
    public static final int ATTRS_20_INDEX_16 = 16;
    public static final int ATTRS_20_INDEX_17 = 17;
    public static final int ATTRS_20_INDEX_18 = 18;
    public static final int ATTRS_20_INDEX_19 = 19;
    public static final int ATTRS_20_INDEX_20 = 20;
    public static final int ATTRS_20_INDEX_21 = 21;
    public static final int ATTRS_20_INDEX_22 = 22;
    public static final int ATTRS_20_INDEX_23 = 23;
    public static final int ATTRS_20_INDEX_24 = 24;
    public static final int ATTRS_20_INDEX_25 = 25;
    /**
     * Last valid index (27 minus 1), naming 2130970025.
     */
    public static final int ATTRS_20_INDEX_26 = 26;

    /**
     * Ten ids. The named positions are 1 to 9, while position 0, holding 16843065, has no constant
     * in this class.
     */
    public static final int[] ATTRS_21 = {
        16843065, 2130969218, 2130969254, 2130969259, 2130969505, 2130969719, 2130969722, 2130969975,
        2130969978, 2130969985
    };
    /**
     * ATTRS_21[ATTRS_21_INDEX_1] is 2130969218, the first of the nine named entries.
     */
    public static final int ATTRS_21_INDEX_1 = 1;
    public static final int ATTRS_21_INDEX_2 = 2;
    public static final int ATTRS_21_INDEX_3 = 3;
    public static final int ATTRS_21_INDEX_4 = 4;
    public static final int ATTRS_21_INDEX_5 = 5;
    public static final int ATTRS_21_INDEX_6 = 6;
    public static final int ATTRS_21_INDEX_7 = 7;
    public static final int ATTRS_21_INDEX_8 = 8;
    /**
     * Last index of ATTRS_21, naming 2130969985.
     */
    public static final int ATTRS_21_INDEX_9 = 9;

    /**
     * Seventeen ids with no index constants. The id 2130969036 sits at index 2 here but at index 3
     * in ATTRS_11, so positions cannot be carried from one array to another.
     */
    public static final int[] ATTRS_22 = {
        2130968621, 2130968670, 2130969036, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
        2130969091, 2130969092, 2130969222, 2130969500, 2130969567, 2130969594, 2130969596, 2130969597,
        2130969676
    };

    /**
     * Five ids ending with the pair 2130969704, 2130969712, which ATTRS_84 holds on its own.
     */
    public static final int[] ATTRS_23 = {
        16843072, 2130968914, 2130969274, 2130969704, 2130969712
    };

    /**
     * Twenty-four ids. The named positions below run from 0 to 21 and then 23, so index 22,
     * holding 2130969712, has no name.
     */
    public static final int[] ATTRS_24 = {
        16843039, 16843040, 16843840, 2130968670, 2130968698, 2130968699, 2130968700, 2130968701,
        2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130969195, 2130969435, 2130969436,
        2130969437, 2130969594, 2130969596, 2130969597, 2130969601, 2130969704, 2130969712, 2130969717
    };
    /**
     * Each constant here equals its own position number. ATTRS_24_INDEX_3 names 2130968670, the
     * same id as ATTRS_72[ATTRS_72_INDEX_4].
     */
    public static final int ATTRS_24_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_1 = 1;
    public static final int ATTRS_24_INDEX_2 = 2;
    public static final int ATTRS_24_INDEX_3 = 3;
    public static final int ATTRS_24_INDEX_4 = 4;
    public static final int ATTRS_24_INDEX_5 = 5;
    public static final int ATTRS_24_INDEX_6 = 6;
    public static final int ATTRS_24_INDEX_7 = 7;
    public static final int ATTRS_24_INDEX_8 = 8;
    public static final int ATTRS_24_INDEX_9 = 9;
    public static final int ATTRS_24_INDEX_10 = 10;
    public static final int ATTRS_24_INDEX_11 = 11;
    public static final int ATTRS_24_INDEX_12 = 12;
    public static final int ATTRS_24_INDEX_13 = 13;
    public static final int ATTRS_24_INDEX_14 = 14;
    public static final int ATTRS_24_INDEX_15 = 15;
    public static final int ATTRS_24_INDEX_16 = 16;
    public static final int ATTRS_24_INDEX_17 = 17;
    public static final int ATTRS_24_INDEX_18 = 18;
    public static final int ATTRS_24_INDEX_19 = 19;
    public static final int ATTRS_24_INDEX_20 = 20;
    /**
     * Names 2130969704. The next named position jumps to 23, so ATTRS_24_INDEX_21 + 1 reaches the
     * unnamed 2130969712 rather than the entry named by ATTRS_24_INDEX_23.
     */
    public static final int ATTRS_24_INDEX_21 = 21;
    /**
     * Highest valid index (24 minus 1), naming 2130969717.
     */
    public static final int ATTRS_24_INDEX_23 = 23;

    public static final int[] ATTRS_25 = {
        2130968632
    };

    public static final int[] ATTRS_26 = {
        2130969654, 2130969715
    };

    /**
     * Thirteen ids, of which only position 3 has a named constant.
     */
    public static final int[] ATTRS_27 = {
        16843071, 16843072, 2130968749, 2130968750, 2130968751, 2130968753, 2130968754, 2130968755,
        2130968930, 2130968931, 2130968933, 2130968934, 2130968936
    };
    /**
     * ATTRS_27[ATTRS_27_INDEX_3] is 2130968750, after the two small ids at indexes 0 and 1 and
     * 2130968749 at index 2.
     */
    public static final int ATTRS_27_INDEX_3 = 3;

    /**
     * Eleven consecutive ids, 2130968757 to 2130968767, so the entry at index k is 2130968757 plus
     * k for k from 0 to 10.
     */
    public static final int[] ATTRS_28 = {
        2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764,
        2130968765, 2130968766, 2130968767
    };
    /**
     * Names the first entry, 2130968757, and is the only index constant for ATTRS_28.
     */
    public static final int ATTRS_28_INDEX_0 = 0;

    /**
     * Four ids: one small id, then the consecutive run 2130968771 to 2130968773.
     */
    public static final int[] ATTRS_29 = {
        16843016, 2130968771, 2130968772, 2130968773
    };

    /**
     * Forty-two ids: seven small ones at indexes 0 to 6, then larger ones from 2130968777 at index
     * 7. The named positions cover 0 to 41 except 2 and 38.
     */
    public static final int[] ATTRS_30 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968777, 2130968778,
        2130968782, 2130968783, 2130968786, 2130968787, 2130968788, 2130968790, 2130968791, 2130968792,
        2130968793, 2130968794, 2130968795, 2130968796, 2130968801, 2130968802, 2130968803, 2130968805,
        2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130969054,
        2130969219, 2130969234, 2130969239, 2130969678, 2130969704, 2130969712, 2130969725, 2130969896,
        2130969911
    };
    /**
     * ATTRS_30_INDEX_0 names 16842804 and INDEX_1 names 16842901. Position 2, holding 16842904,
     * has no name.
     */
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_4 = 4;
    public static final int ATTRS_30_INDEX_5 = 5;
    public static final int ATTRS_30_INDEX_6 = 6;
    /**
     * ATTRS_30[ATTRS_30_INDEX_7] is 2130968777, the first of the large ids.
     */
    public static final int ATTRS_30_INDEX_7 = 7;
    public static final int ATTRS_30_INDEX_8 = 8;
    public static final int ATTRS_30_INDEX_9 = 9;
    public static final int ATTRS_30_INDEX_10 = 10;
    public static final int ATTRS_30_INDEX_11 = 11;
    public static final int ATTRS_30_INDEX_12 = 12;
    public static final int ATTRS_30_INDEX_13 = 13;
    public static final int ATTRS_30_INDEX_14 = 14;
    public static final int ATTRS_30_INDEX_15 = 15;
    public static final int ATTRS_30_INDEX_16 = 16;
    public static final int ATTRS_30_INDEX_17 = 17;
    public static final int ATTRS_30_INDEX_18 = 18;
    public static final int ATTRS_30_INDEX_19 = 19;
    public static final int ATTRS_30_INDEX_20 = 20;
    public static final int ATTRS_30_INDEX_21 = 21;
    public static final int ATTRS_30_INDEX_22 = 22;
    public static final int ATTRS_30_INDEX_23 = 23;
    public static final int ATTRS_30_INDEX_24 = 24;
    public static final int ATTRS_30_INDEX_25 = 25;
    public static final int ATTRS_30_INDEX_26 = 26;
    public static final int ATTRS_30_INDEX_27 = 27;
    public static final int ATTRS_30_INDEX_28 = 28;
    public static final int ATTRS_30_INDEX_29 = 29;
    public static final int ATTRS_30_INDEX_30 = 30;
    public static final int ATTRS_30_INDEX_31 = 31;
    public static final int ATTRS_30_INDEX_32 = 32;
    public static final int ATTRS_30_INDEX_33 = 33;
    public static final int ATTRS_30_INDEX_34 = 34;
    public static final int ATTRS_30_INDEX_35 = 35;
    public static final int ATTRS_30_INDEX_36 = 36;
    /**
     * Names 2130969704 at position 37. The next name is 39, so position 38, holding 2130969712,
     * has no constant.
     */
    public static final int ATTRS_30_INDEX_37 = 37;
    public static final int ATTRS_30_INDEX_39 = 39;
    public static final int ATTRS_30_INDEX_40 = 40;
    /**
     * Last valid index (42 minus 1), naming 2130969911.
     */
    public static final int ATTRS_30_INDEX_41 = 41;

    /**
     * Seven ids, all named from 0 to 6. The id 2130969701 is index 4 here but index 2 in ATTRS_76,
     * and 2130969741 is index 6 here but 3 there.
     */
    public static final int[] ATTRS_31 = {
        2130968776, 2130968797, 2130968798, 2130968799, 2130969701, 2130969739, 2130969741
    };
    public static final int ATTRS_31_INDEX_0 = 0;
    public static final int ATTRS_31_INDEX_1 = 1;
    public static final int ATTRS_31_INDEX_2 = 2;
    public static final int ATTRS_31_INDEX_3 = 3;
    public static final int ATTRS_31_INDEX_4 = 4;
    public static final int ATTRS_31_INDEX_5 = 5;
    public static final int ATTRS_31_INDEX_6 = 6;

    /**
     * Three ids, each position named; 2130969255 stands apart from the consecutive pair 2130969257
     * and 2130969258.
     */
    public static final int[] ATTRS_32 = {
        2130969255, 2130969257, 2130969258
    };
    public static final int ATTRS_32_INDEX_0 = 0;
    public static final int ATTRS_32_INDEX_1 = 1;
    public static final int ATTRS_32_INDEX_2 = 2;

    public static final int[] ATTRS_33 = {
        2130968817, 2130968820
    };
    public static final int ATTRS_33_INDEX_0 = 0;
    public static final int ATTRS_33_INDEX_1 = 1;

    /**
     * Three ids, all named. The 2130969466 at index 1 here is the lone entry of ATTRS_108, where
     * its index is 0.
     */
    public static final int[] ATTRS_34 = {
        2130968818, 2130969466, 2130969702
    };
    public static final int ATTRS_34_INDEX_0 = 0;
    public static final int ATTRS_34_INDEX_1 = 1;
    public static final int ATTRS_34_INDEX_2 = 2;

    /**
     * Twenty-four ids with no index constants, including the consecutive run 2130969070 to
     * 2130969077 at indexes 4 to 11.
     */
    public static final int[] ATTRS_35 = {
        2130968832, 2130968833, 2130968834, 2130968937, 2130969070, 2130969071, 2130969072, 2130969073,
        2130969074, 2130969075, 2130969076, 2130969077, 2130969085, 2130969159, 2130969491, 2130969685,
        2130969687, 2130969784, 2130969946, 2130969948, 2130969949, 2130969956, 2130969959, 2130969962
    };

    public static final int[] ATTRS_36 = {
        2130969318, 2130969319
    };

    public static final int[] ATTRS_37 = {
        16843173, 16843551, 16844359, 2130968633, 2130969304
    };

    /**
     * Four ids sharing three values with ATTRS_80; 2130968747 is index 2 here but index 5 there.
     */
    public static final int[] ATTRS_38 = {
        16843015, 2130968737, 2130968747, 2130968748
    };

    /**
     * A large ascending set whose long runs of consecutive ids, such as 2130969320 through
     * 2130969365, recur with small differences in ATTRS_40, ATTRS_42 and ATTRS_67. Here 2130969320
     * lands at index 55.
     */
    public static final int[] ATTRS_39 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641,
        2130968693, 2130968694, 2130968695, 2130968769, 2130968919, 2130968920, 2130969013, 2130969127,
        2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
        2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144,
        2130969145, 2130969208, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
        2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
        2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
        2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
        2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
        2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
        2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
        2130969375, 2130969378, 2130969383, 2130969558, 2130969559, 2130969610, 2130969618, 2130969624,
        2130969649, 2130969650, 2130969651, 2130969988, 2130969992, 2130969994, 2130970032
    };

    /**
     * Another large set overlapping ATTRS_39. Because this one also holds 2130969312 and a
     * different set of small ids, 2130969320 sits at index 57 here instead of 55.
     */
    public static final int[] ATTRS_40 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968693, 2130968694, 2130968695,
        2130968769, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968916, 2130968919,
        2130968920, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
        2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142,
        2130969143, 2130969144, 2130969145, 2130969208, 2130969312, 2130969320, 2130969321, 2130969322,
        2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
        2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
        2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
        2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354,
        2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
        2130969363, 2130969364, 2130969365, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371,
        2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969379, 2130969383
    };

    public static final int[] ATTRS_41 = {
        2130968922, 2130969623
    };

    /**
     * A large set close to ATTRS_39, but its run from 2130969320 passes over 2130969338 and
     * 2130969361, so indexes past those points differ between the two arrays.
     */
    public static final int[] ATTRS_42 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968638, 2130968641, 2130968693, 2130968694, 2130968695, 2130968769, 2130968915, 2130968919,
        2130968920, 2130968990, 2130969013, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
        2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
        2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969208, 2130969320, 2130969321,
        2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
        2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
        2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
        2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354,
        2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969362, 2130969363,
        2130969364, 2130969365, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
        2130969373, 2130969374, 2130969375, 2130969378, 2130969383, 2130969558, 2130969559, 2130969610,
        2130969618, 2130969624, 2130969651, 2130969772, 2130969992, 2130969994
    };

    public static final int[] ATTRS_43 = {
        2130969303, 2130969782
    };

    /**
     * Seven ids opening with 16842931, the single entry of ATTRS_2, and ending with the pair
     * 2130969376 and 2130969377.
     */
    public static final int[] ATTRS_44 = {
        16842931, 2130969315, 2130969316, 2130969317, 2130969366, 2130969376, 2130969377
    };

    /**
     * Eleven ids including the consecutive run 2130968964 to 2130968969 at indexes 1 to 6.
     */
    public static final int[] ATTRS_45 = {
        2130968649, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968971,
        2130968972, 2130968973, 2130969502
    };

    public static final int[] ATTRS_46 = {
        2130968647, 2130968648, 2130968690, 2130968840, 2130969018, 2130969164, 2130969749, 2130969917
    };

    /**
     * Single id 2130969036, which also appears in ATTRS_1, ATTRS_11, ATTRS_22, ATTRS_48, ATTRS_50
     * and other arrays at differing positions.
     */
    public static final int[] ATTRS_47 = {
        2130969036
    };

    /**
     * Seven ids. The named positions are 0 and 2 to 6, so 2130969036 at index 1 has no name here.
     */
    public static final int[] ATTRS_48 = {
        2130968831, 2130969036, 2130969078, 2130969079, 2130969219, 2130969725, 2130969731
    };
    /**
     * ATTRS_48[ATTRS_48_INDEX_0] is 2130968831.
     */
    public static final int ATTRS_48_INDEX_0 = 0;
    /**
     * Jumps from 0 to 2; ATTRS_48[ATTRS_48_INDEX_2] is 2130969078.
     */
    public static final int ATTRS_48_INDEX_2 = 2;
    public static final int ATTRS_48_INDEX_3 = 3;
    public static final int ATTRS_48_INDEX_4 = 4;
    public static final int ATTRS_48_INDEX_5 = 5;
    public static final int ATTRS_48_INDEX_6 = 6;

    /**
     * Two consecutive ids, both named; ATTRS_49[0] equals the single entry of ATTRS_51.
     */
    public static final int[] ATTRS_49 = {
        2130968696, 2130968697
    };
    public static final int ATTRS_49_INDEX_0 = 0;
    public static final int ATTRS_49_INDEX_1 = 1;

    /**
     * Seventeen ids with no index constants; 2130969036 is at index 4 here.
     */
    public static final int[] ATTRS_50 = {
        16842766, 2130968670, 2130968671, 2130968712, 2130969036, 2130969054, 2130969093, 2130969094,
        2130969219, 2130969232, 2130969490, 2130969645, 2130969678, 2130969704, 2130969712, 2130969725,
        2130970019
    };

    public static final int[] ATTRS_51 = {
        2130968696
    };
    /**
     * ATTRS_51_INDEX_0 and ATTRS_49_INDEX_0 are both 0 and both reach 2130968696, yet each belongs
     * to its own array.
     */
    public static final int ATTRS_51_INDEX_0 = 0;

    /**
     * Eleven ids: one small id, the consecutive run 2130969103 to 2130969110 at indexes 1 to 8,
     * and two more. Only the last two positions are named.
     */
    public static final int[] ATTRS_52 = {
        16842927, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
        2130969110, 2130969291, 2130969389
    };
    /**
     * ATTRS_52[ATTRS_52_INDEX_9] is 2130969291; ATTRS_52_INDEX_10 names the final entry,
     * 2130969389.
     */
    public static final int ATTRS_52_INDEX_9 = 9;
    public static final int ATTRS_52_INDEX_10 = 10;

    /**
     * Eight consecutive ids, so index k holds 2130969148 plus k for k from 0 to 7.
     */
    public static final int[] ATTRS_53 = {
        2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155
    };

    public static final int[] ATTRS_54 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969146, 2130969156, 2130969157, 2130969158,
        2130969999
    };

    public static final int[] ATTRS_55 = {
        16843017, 16843264, 2130969161
    };
    /**
     * Indexes 0 and 1 name the two small ids, and ATTRS_55_INDEX_2 names 2130969161.
     */
    public static final int ATTRS_55_INDEX_0 = 0;
    public static final int ATTRS_55_INDEX_1 = 1;
    public static final int ATTRS_55_INDEX_2 = 2;

    /**
     * Three ids. ATTRS_57 is this array without its middle entry, so 16842961 is index 2 here but
     * index 1 there.
     */
    public static final int[] ATTRS_56 = {
        16842755, 16842960, 16842961
    };

    public static final int[] ATTRS_57 = {
        16842755, 16842961
    };

    /**
     * Twelve ascending ids, ending with the consecutive run 16844048 to 16844051.
     */
    public static final int[] ATTRS_58 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };

    /**
     * Two ids. The 16843173 here also opens ATTRS_37 and sits at index 2 in ATTRS_99.
     */
    public static final int[] ATTRS_59 = {
        16843173, 16844052
    };

    /**
     * Fourteen ids including the consecutive run 2130969248 to 2130969251.
     */
    public static final int[] ATTRS_60 = {
        2130968636, 2130968709, 2130968731, 2130968938, 2130968959, 2130969248, 2130969249, 2130969250,
        2130969251, 2130969592, 2130969680, 2130969681, 2130969682, 2130970034
    };

    /**
     * Seven of these eight ids appear in ATTRS_24 at indexes 14 to 20. 2130969599 does not, so
     * 2130969601 is index 7 here and index 20 there.
     */
    public static final int[] ATTRS_61 = {
        2130969435, 2130969436, 2130969437, 2130969594, 2130969596, 2130969597, 2130969599, 2130969601
    };

    /**
     * Nineteen ascending ids, the first ten forming the consecutive run 16843551 to 16843560.
     */
    public static final int[] ATTRS_62 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968963, 2130969163, 2130969558, 2130969560, 2130969988, 2130969992,
        2130969994
    };

    /**
     * Twenty-one ids that match ATTRS_65 in the first sixteen positions. Only the tail differs,
     * with 2130970036 at index 16 here and at index 17 in ATTRS_65.
     */
    public static final int[] ATTRS_63 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968963, 2130969163, 2130969558, 2130969560, 2130969992, 2130969994, 2130970036,
        2130970037, 2130970038, 2130970039, 2130970040
    };

    /**
     * Twelve ascending ids, including the consecutive run 2130969612 to 2130969615.
     */
    public static final int[] ATTRS_64 = {
        2130968963, 2130969013, 2130969163, 2130969301, 2130969560, 2130969610, 2130969612, 2130969613,
        2130969614, 2130969615, 2130969742, 2130969992
    };

    /**
     * Twenty-one ids whose tail runs from 2130970035 to 2130970039, one lower than ATTRS_63's tail
     * of 2130970036 to 2130970040.
     */
    public static final int[] ATTRS_65 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968963, 2130969163, 2130969558, 2130969560, 2130969992, 2130969994, 2130970035,
        2130970036, 2130970037, 2130970038, 2130970039
    };

    /**
     * Thirteen ascending ids with short runs such as 2130969996 to 2130969998 and 2130970029 to
     * 2130970031.
     */
    public static final int[] ATTRS_66 = {
        2130969163, 2130969560, 2130969561, 2130969562, 2130969578, 2130969580, 2130969581, 2130969996,
        2130969997, 2130969998, 2130970029, 2130970030, 2130970031
    };

    /**
     * A large ascending set whose run from 2130969320 passes from 2130969353 straight to
     * 2130969355, unlike ATTRS_39 and ATTRS_40. It ends with four ids not found in those two
     * arrays.
     */
    public static final int[] ATTRS_67 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968693, 2130968694, 2130968695, 2130968769, 2130968919, 2130968920, 2130969208, 2130969320,
        2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
        2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
        2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
        2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
        2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
        2130969362, 2130969363, 2130969364, 2130969365, 2130969367, 2130969368, 2130969369, 2130969370,
        2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969383, 2130969489,
        2130969495, 2130969504, 2130969509
    };

    public static final int[] ATTRS_68 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969002, 2130969007, 2130969498, 2130969723
    };

    /**
     * Four ids opening with 16842931, as ATTRS_2 does.
     */
    public static final int[] ATTRS_69 = {
        16842931, 16842996, 16842997, 16843137
    };

    /**
     * Three ids, all named. The last, 2130969984, is also the final entry of ATTRS_119, at index
     * 29 there.
     */
    public static final int[] ATTRS_70 = {
        2130969252, 2130969256, 2130969984
    };
    public static final int ATTRS_70_INDEX_0 = 0;
    public static final int ATTRS_70_INDEX_1 = 1;
    public static final int ATTRS_70_INDEX_2 = 2;

    public static final int[] ATTRS_71 = {
        16843436, 16843437
    };

    /**
     * Five ids, all named; the first four are consecutive, 2130968663 to 2130968666.
     */
    public static final int[] ATTRS_72 = {
        2130968663, 2130968664, 2130968665, 2130968666, 2130968670
    };
    public static final int ATTRS_72_INDEX_0 = 0;
    public static final int ATTRS_72_INDEX_1 = 1;
    public static final int ATTRS_72_INDEX_2 = 2;
    public static final int ATTRS_72_INDEX_3 = 3;
    /**
     * ATTRS_72[ATTRS_72_INDEX_4] is 2130968670, an id that ATTRS_24 holds at index 3.
     */
    public static final int ATTRS_72_INDEX_4 = 4;

    /**
     * Six consecutive ids, with index k holding 2130969438 plus k.
     */
    public static final int[] ATTRS_73 = {
        2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443
    };

    /**
     * Seven ids, all named, ending with the consecutive run 2130969734 to 2130969737 at indexes 3
     * to 6.
     */
    public static final int[] ATTRS_74 = {
        16843296, 16843916, 2130969026, 2130969734, 2130969735, 2130969736, 2130969737
    };
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int ATTRS_74_INDEX_2 = 2;
    public static final int ATTRS_74_INDEX_3 = 3;
    public static final int ATTRS_74_INDEX_4 = 4;
    public static final int ATTRS_74_INDEX_5 = 5;
    public static final int ATTRS_74_INDEX_6 = 6;

    /**
     * Twenty-two ids. The names cover 0 to 16 and 19 to 21, so indexes 17 and 18, holding
     * 2130969704 and 2130969712, have no constant here.
     */
    public static final int[] ATTRS_75 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671, 2130968947,
        2130969036, 2130969233, 2130969235, 2130969236, 2130969237, 2130969240, 2130969241, 2130969678,
        2130969704, 2130969712, 2130969786, 2130969787, 2130969961
    };
    public static final int ATTRS_75_INDEX_0 = 0;
    /**
     * ATTRS_75_INDEX_1 to INDEX_4 reach 16843191 to 16843194, which ATTRS_78 holds at indexes 0 to
     * 3 instead.
     */
    public static final int ATTRS_75_INDEX_1 = 1;
    public static final int ATTRS_75_INDEX_2 = 2;
    public static final int ATTRS_75_INDEX_3 = 3;
    public static final int ATTRS_75_INDEX_4 = 4;
    public static final int ATTRS_75_INDEX_5 = 5;
    public static final int ATTRS_75_INDEX_6 = 6;
    public static final int ATTRS_75_INDEX_7 = 7;
    public static final int ATTRS_75_INDEX_8 = 8;
    public static final int ATTRS_75_INDEX_9 = 9;
    public static final int ATTRS_75_INDEX_10 = 10;
    public static final int ATTRS_75_INDEX_11 = 11;
    public static final int ATTRS_75_INDEX_12 = 12;
    public static final int ATTRS_75_INDEX_13 = 13;
    public static final int ATTRS_75_INDEX_14 = 14;
    public static final int ATTRS_75_INDEX_15 = 15;
    /**
     * Names 2130969678 at index 16; the next name is 19, for 2130969786.
     */
    public static final int ATTRS_75_INDEX_16 = 16;
    public static final int ATTRS_75_INDEX_19 = 19;
    public static final int ATTRS_75_INDEX_20 = 20;
    public static final int ATTRS_75_INDEX_21 = 21;

    /**
     * Four ids, all named; see ATTRS_31 for the other positions of 2130969701 and 2130969741.
     */
    public static final int[] ATTRS_76 = {
        16842766, 2130968775, 2130969701, 2130969741
    };
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_76_INDEX_2 = 2;
    public static final int ATTRS_76_INDEX_3 = 3;

    /**
     * Eleven ids. The named positions are 1 to 5 and 7 to 10, so index 0 (16843277) and index 6
     * (2130969574) have no name.
     */
    public static final int[] ATTRS_77 = {
        16843277, 2130968670, 2130968974, 2130968975, 2130968976, 2130968977, 2130969574, 2130969656,
        2130970052, 2130970053, 2130970054
    };
    /**
     * ATTRS_77[ATTRS_77_INDEX_1] is 2130968670, and INDEX_2 to INDEX_5 reach the run 2130968974 to
     * 2130968977.
     */
    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_2 = 2;
    public static final int ATTRS_77_INDEX_3 = 3;
    public static final int ATTRS_77_INDEX_4 = 4;
    public static final int ATTRS_77_INDEX_5 = 5;
    /**
     * Jumps from 5 to 7; ATTRS_77[ATTRS_77_INDEX_7] is 2130969656.
     */
    public static final int ATTRS_77_INDEX_7 = 7;
    public static final int ATTRS_77_INDEX_8 = 8;
    public static final int ATTRS_77_INDEX_9 = 9;
    /**
     * Last index, naming 2130970054; indexes 8 to 10 hold the run starting at 2130970052.
     */
    public static final int ATTRS_77_INDEX_10 = 10;

    /**
     * Ten ids, with every position named from 0 to 9.
     */
    public static final int[] ATTRS_78 = {
        16843191, 16843192, 16843193, 16843194, 2130969272, 2130969284, 2130969285, 2130969292,
        2130969293, 2130969298
    };
    public static final int ATTRS_78_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_2 = 2;
    public static final int ATTRS_78_INDEX_3 = 3;
    public static final int ATTRS_78_INDEX_4 = 4;
    public static final int ATTRS_78_INDEX_5 = 5;
    public static final int ATTRS_78_INDEX_6 = 6;
    public static final int ATTRS_78_INDEX_7 = 7;
    public static final int ATTRS_78_INDEX_8 = 8;
    public static final int ATTRS_78_INDEX_9 = 9;

    /**
     * Thirteen ids. The names cover 0 to 7, 11 and 12, so indexes 8 to 10 (2130969704, 2130969712
     * and 2130969776) have no name.
     */
    public static final int[] ATTRS_79 = {
        16843237, 2130968752, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130969678,
        2130969704, 2130969712, 2130969776, 2130969786, 2130969787
    };
    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_2 = 2;
    public static final int ATTRS_79_INDEX_3 = 3;
    public static final int ATTRS_79_INDEX_4 = 4;
    public static final int ATTRS_79_INDEX_5 = 5;
    public static final int ATTRS_79_INDEX_6 = 6;
    /**
     * ATTRS_79[ATTRS_79_INDEX_7] is 2130969678; the next named index is 11, for 2130969786.
     */
    public static final int ATTRS_79_INDEX_7 = 7;
    public static final int ATTRS_79_INDEX_11 = 11;
    public static final int ATTRS_79_INDEX_12 = 12;

    /**
     * Eleven ids. The named positions skip index 5, which holds 2130968747, though
     * ATTRS_83_INDEX_0 names that same id in ATTRS_83.
     */
    public static final int[] ATTRS_80 = {
        16843015, 2130968737, 2130968739, 2130968741, 2130968742, 2130968747, 2130968768, 2130968784,
        2130969057, 2130969064, 2130970021
    };
    public static final int ATTRS_80_INDEX_0 = 0;
    public static final int ATTRS_80_INDEX_1 = 1;
    public static final int ATTRS_80_INDEX_2 = 2;
    public static final int ATTRS_80_INDEX_3 = 3;
    /**
     * ATTRS_80_INDEX_4 names 2130968742, and the following constant is INDEX_6, for 2130968768.
     */
    public static final int ATTRS_80_INDEX_4 = 4;
    public static final int ATTRS_80_INDEX_6 = 6;
    public static final int ATTRS_80_INDEX_7 = 7;
    public static final int ATTRS_80_INDEX_8 = 8;
    public static final int ATTRS_80_INDEX_9 = 9;
    /**
     * Last index, naming 2130970021, the lone id of ATTRS_128.
     */
    public static final int ATTRS_80_INDEX_10 = 10;

    public static final int[] ATTRS_81 = {
        2130969777, 2130969778
    };

    /**
     * Five ids. The named positions run from 0 to 3, so the last entry, 2130969310 at index 4, has
     * no name.
     */
    public static final int[] ATTRS_82 = {
        2130969003, 2130969005, 2130969006, 2130969008, 2130969310
    };
    public static final int ATTRS_82_INDEX_0 = 0;
    public static final int ATTRS_82_INDEX_1 = 1;
    public static final int ATTRS_82_INDEX_2 = 2;
    public static final int ATTRS_82_INDEX_3 = 3;

    /**
     * Two ids, both named, each also found in ATTRS_80 at indexes 5 and 10.
     */
    public static final int[] ATTRS_83 = {
        2130968747, 2130970021
    };
    public static final int ATTRS_83_INDEX_0 = 0;
    public static final int ATTRS_83_INDEX_1 = 1;

    /**
     * The pair 2130969704 and 2130969712 on its own. It also appears in many other arrays at
     * higher indexes, such as 37 and 38 in ATTRS_30.
     */
    public static final int[] ATTRS_84 = {
        2130969704, 2130969712
    };
    public static final int ATTRS_84_INDEX_0 = 0;
    public static final int ATTRS_84_INDEX_1 = 1;

    /**
     * Seven ids in two consecutive runs, 2130969922 to 2130969925 and 2130969979 to 2130969981.
     */
    public static final int[] ATTRS_85 = {
        2130969922, 2130969923, 2130969924, 2130969925, 2130969979, 2130969980, 2130969981
    };

    /**
     * Three ids, all named. The array differs from ATTRS_87 only at index 0, so indexes 1 and 2
     * reach the same ids in both.
     */
    public static final int[] ATTRS_86 = {
        16843958, 16844159, 2130969388
    };
    public static final int ATTRS_86_INDEX_0 = 0;
    public static final int ATTRS_86_INDEX_1 = 1;
    public static final int ATTRS_86_INDEX_2 = 2;

    /**
     * Like ATTRS_86, but with 16842804 at index 0.
     */
    public static final int[] ATTRS_87 = {
        16842804, 16844159, 2130969388
    };
    public static final int ATTRS_87_INDEX_0 = 0;
    public static final int ATTRS_87_INDEX_1 = 1;
    public static final int ATTRS_87_INDEX_2 = 2;

    public static final int[] ATTRS_88 = {
        2130968670, 2130968819, 2130969302
    };

    /**
     * Five ids, with each position named from 0 to 4.
     */
    public static final int[] ATTRS_89 = {
        2130969407, 2130969409, 2130969567, 2130969795, 2130969947
    };
    public static final int ATTRS_89_INDEX_0 = 0;
    public static final int ATTRS_89_INDEX_1 = 1;
    public static final int ATTRS_89_INDEX_2 = 2;
    public static final int ATTRS_89_INDEX_3 = 3;
    public static final int ATTRS_89_INDEX_4 = 4;

    /**
     * Six ascending small ids, the last three consecutive, 16843230 to 16843232.
     */
    public static final int[] ATTRS_90 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Twenty-three ids starting with 16842754, which also opens ATTRS_129.
     */
    public static final int[] ATTRS_91 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968635, 2130968923,
        2130969240, 2130969241, 2130969576, 2130969720, 2130969969
    };

    /**
     * Nine ids, with indexes 1 to 6 holding the consecutive run 16843052 to 16843057.
     */
    public static final int[] ATTRS_92 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969644, 2130969788
    };

    /**
     * Six consecutive ids, with index k holding 2130969512 plus k.
     */
    public static final int[] ATTRS_93 = {
        2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517
    };

    public static final int[] ATTRS_94 = {
        2130968638, 2130968641, 2130969013, 2130969557, 2130969559, 2130969610, 2130969649, 2130969650,
        2130969651, 2130969992
    };

    public static final int[] ATTRS_95 = {
        2130969579, 2130969582
    };

    public static final int[] ATTRS_96 = {
        2130968645, 2130968960, 2130969312, 2130969518, 2130969558, 2130969726
    };

    public static final int[] ATTRS_97 = {
        2130968978, 2130969313
    };

    /**
     * Three consecutive ids, 2130969848 to 2130969850.
     */
    public static final int[] ATTRS_98 = {
        2130969848, 2130969849, 2130969850
    };

    /**
     * Five ids. The 16843173 at index 2 also opens ATTRS_37 and ATTRS_59.
     */
    public static final int[] ATTRS_99 = {
        16843093, 16843097, 16843173, 2130969434, 2130969704
    };

    /**
     * Sixteen ids with no index constants; 2130969036 is at index 2.
     */
    public static final int[] ATTRS_100 = {
        2130968614, 2130968670, 2130969036, 2130969270, 2130969271, 2130969276, 2130969277, 2130969281,
        2130969282, 2130969283, 2130969295, 2130969296, 2130969297, 2130969298, 2130969307, 2130969499
    };

    public static final int[] ATTRS_101 = {
        2130969212, 2130969279, 2130969501, 2130969594, 2130969599, 2130969601, 2130969704, 2130969712
    };

    /**
     * Thirty-six ids with no index constants, opening with 16842931 as ATTRS_2 does.
     */
    public static final int[] ATTRS_102 = {
        16842931, 16842964, 16842973, 16843039, 2130968715, 2130969005, 2130969006, 2130969024,
        2130969036, 2130969212, 2130969271, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278,
        2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
        2130969294, 2130969296, 2130969298, 2130969299, 2130969499, 2130969704, 2130969712, 2130969789,
        2130969790, 2130969791, 2130969792, 2130969970
    };

    public static final int[] ATTRS_103 = {
        2130968816, 2130969847
    };

    /**
     * Nineteen ascending ids, including the runs 2130969757 to 2130969761 and 2130969971 to
     * 2130969973.
     */
    public static final int[] ATTRS_104 = {
        2130968651, 2130969010, 2130969011, 2130969012, 2130969387, 2130969485, 2130969494, 2130969563,
        2130969572, 2130969584, 2130969679, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761,
        2130969971, 2130969972, 2130969973
    };

    public static final int[] ATTRS_105 = {
        16843126, 16843465, 2130969591
    };

    public static final int[] ATTRS_106 = {
        2130969773
    };

    public static final int[] ATTRS_107 = {
        16842972, 16843551, 2130969354, 2130969558, 2130970032
    };

    /**
     * Single id 2130969466, also found at ATTRS_34[1].
     */
    public static final int[] ATTRS_108 = {
        2130969466
    };
    /**
     * Equals 0, the only valid index into a one-element array.
     */
    public static final int ATTRS_108_INDEX_0 = 0;

    public static final int[] ATTRS_109 = {
        2130969506, 2130970023
    };

    public static final int[] ATTRS_110 = {
        2130969593, 2130969600
    };

    /**
     * Twelve ids, of which only position 0 is named.
     */
    public static final int[] ATTRS_111 = {
        16842948, 16842987, 16842993, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
        2130969314, 2130969677, 2130969748, 2130969763
    };
    /**
     * ATTRS_111[ATTRS_111_INDEX_0] is 16842948. ATTRS_142 holds that id alone, and ATTRS_39,
     * ATTRS_40, ATTRS_42 and ATTRS_67 also hold it at index 0.
     */
    public static final int ATTRS_111_INDEX_0 = 0;

    public static final int[] ATTRS_112 = {
        2130969262
    };

    public static final int[] ATTRS_113 = {
        2130968703
    };
    /**
     * Names 2130968703, the only entry of ATTRS_113.
     */
    public static final int ATTRS_113_INDEX_0 = 0;

    /**
     * Thirteen ids opening with 16842804; 2130969036 is at index 6.
     */
    public static final int[] ATTRS_114 = {
        16842804, 16843087, 16843088, 2130968670, 2130968979, 2130968981, 2130969036, 2130969160,
        2130969220, 2130969567, 2130969786, 2130969787, 2130969945
    };

    /**
     * Twenty-nine ascending ids with no index constants.
     */
    public static final int[] ATTRS_115 = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639, 2130968640,
        2130968653, 2130968660, 2130968670, 2130968821, 2130968913, 2130968980, 2130969196, 2130969212,
        2130969220, 2130969242, 2130969311, 2130969652, 2130969653, 2130969689, 2130969690, 2130969691,
        2130969793, 2130969802, 2130970020, 2130970033
    };

    /**
     * Ten ids, with every position named. They count up from 2130968942 but pass over 2130968947,
     * so the entry at index k is 2130968942 plus k only up to k = 4, and index 5 holds 2130968948.
     */
    public static final int[] ATTRS_116 = {
        2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968948, 2130968949, 2130968950,
        2130968951, 2130968952
    };
    /**
     * ATTRS_116_INDEX_k equals k; for example, ATTRS_116[ATTRS_116_INDEX_9] is 2130968952.
     */
    public static final int ATTRS_116_INDEX_0 = 0;
    public static final int ATTRS_116_INDEX_1 = 1;
    public static final int ATTRS_116_INDEX_2 = 2;
    public static final int ATTRS_116_INDEX_3 = 3;
    public static final int ATTRS_116_INDEX_4 = 4;
    public static final int ATTRS_116_INDEX_5 = 5;
    public static final int ATTRS_116_INDEX_6 = 6;
    public static final int ATTRS_116_INDEX_7 = 7;
    public static final int ATTRS_116_INDEX_8 = 8;
    public static final int ATTRS_116_INDEX_9 = 9;

    /**
     * Eleven ids. The names cover 0 to 6, 9 and 10, so 2130969704 and 2130969712 at indexes 7 and
     * 8 have no name.
     */
    public static final int[] ATTRS_117 = {
        2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130969704,
        2130969712, 2130969786, 2130969787
    };
    /**
     * Indexes 0 to 6 reach the run 2130968930 to 2130968936, so ATTRS_117[ATTRS_117_INDEX_k] is
     * 2130968930 plus k for these.
     */
    public static final int ATTRS_117_INDEX_0 = 0;
    public static final int ATTRS_117_INDEX_1 = 1;
    public static final int ATTRS_117_INDEX_2 = 2;
    public static final int ATTRS_117_INDEX_3 = 3;
    public static final int ATTRS_117_INDEX_4 = 4;
    public static final int ATTRS_117_INDEX_5 = 5;
    public static final int ATTRS_117_INDEX_6 = 6;
    /**
     * Jumps from 6 to 9; ATTRS_117[ATTRS_117_INDEX_9] is 2130969786.
     */
    public static final int ATTRS_117_INDEX_9 = 9;
    public static final int ATTRS_117_INDEX_10 = 10;

    /**
     * Eight ids. The named positions run from 2 to 6, so indexes 0, 1 and 7 have none.
     */
    public static final int[] ATTRS_118 = {
        16843039, 16843040, 16843840, 2130968670, 2130968698, 2130968941, 2130969704, 2130969712
    };
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_118_INDEX_5 = 5;
    /**
     * ATTRS_118[ATTRS_118_INDEX_6] is 2130969704; index 7, holding 2130969712, has no name.
     */
    public static final int ATTRS_118_INDEX_6 = 6;

    /**
     * Thirty ids. Every position from 0 to 29 is named except 1, which holds 16842788.
     */
    public static final int[] ATTRS_119 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969209, 2130969210, 2130969305, 2130969306,
        2130969508, 2130969919, 2130969920, 2130969921, 2130969926, 2130969927, 2130969928, 2130969932,
        2130969933, 2130969934, 2130969935, 2130969936, 2130969940, 2130969941, 2130969942, 2130969975,
        2130969976, 2130969977, 2130969982, 2130969983, 2130969984
    };
    public static final int ATTRS_119_INDEX_0 = 0;
    /**
     * Jumps from 0 to 2; ATTRS_119[ATTRS_119_INDEX_2] is 16843078.
     */
    public static final int ATTRS_119_INDEX_2 = 2;
    public static final int ATTRS_119_INDEX_3 = 3;
    public static final int ATTRS_119_INDEX_4 = 4;
    public static final int ATTRS_119_INDEX_5 = 5;
    public static final int ATTRS_119_INDEX_6 = 6;
    public static final int ATTRS_119_INDEX_7 = 7;
    public static final int ATTRS_119_INDEX_8 = 8;
    public static final int ATTRS_119_INDEX_9 = 9;
    public static final int ATTRS_119_INDEX_10 = 10;
    public static final int ATTRS_119_INDEX_11 = 11;
    public static final int ATTRS_119_INDEX_12 = 12;
    public static final int ATTRS_119_INDEX_13 = 13;
    public static final int ATTRS_119_INDEX_14 = 14;
    public static final int ATTRS_119_INDEX_15 = 15;
    public static final int ATTRS_119_INDEX_16 = 16;
    public static final int ATTRS_119_INDEX_17 = 17;
    public static final int ATTRS_119_INDEX_18 = 18;
    public static final int ATTRS_119_INDEX_19 = 19;
    public static final int ATTRS_119_INDEX_20 = 20;
    public static final int ATTRS_119_INDEX_21 = 21;
    public static final int ATTRS_119_INDEX_22 = 22;
    public static final int ATTRS_119_INDEX_23 = 23;
    public static final int ATTRS_119_INDEX_24 = 24;
    public static final int ATTRS_119_INDEX_25 = 25;
    public static final int ATTRS_119_INDEX_26 = 26;
    public static final int ATTRS_119_INDEX_27 = 27;
    public static final int ATTRS_119_INDEX_28 = 28;
    /**
     * Last index, naming 2130969984, which is also the last id of ATTRS_70.
     */
    public static final int ATTRS_119_INDEX_29 = 29;

    public static final int[] ATTRS_120 = {
        2130969745, 2130969746, 2130969747
    };

    /**
     * Ten ids, with every position named from 0 to 9.
     */
    public static final int[] ATTRS_121 = {
        16843039, 2130968612, 2130968643, 2130968667, 2130968670, 2130968671, 2130969036, 2130969486,
        2130969704, 2130969712
    };
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int ATTRS_121_INDEX_3 = 3;
    public static final int ATTRS_121_INDEX_4 = 4;
    public static final int ATTRS_121_INDEX_5 = 5;
    /**
     * ATTRS_121[ATTRS_121_INDEX_6] is 2130969036, an id that other arrays hold at different
     * indexes.
     */
    public static final int ATTRS_121_INDEX_6 = 6;
    public static final int ATTRS_121_INDEX_7 = 7;
    public static final int ATTRS_121_INDEX_8 = 8;
    public static final int ATTRS_121_INDEX_9 = 9;

    public static final int[] ATTRS_122 = {
        16842930, 16843126, 16843131, 16843362, 2130969627
    };

    /**
     * Two ids; the 2130968921 at index 1 also opens ATTRS_139.
     */
    public static final int[] ATTRS_123 = {
        16842960, 2130968921
    };

    /**
     * Same contents as ATTRS_8, but a separate array object.
     */
    public static final int[] ATTRS_124 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Single id 16843161, also found at ATTRS_10[0] and ATTRS_9[1].
     */
    public static final int[] ATTRS_125 = {
        16843161
    };

    public static final int[] ATTRS_126 = {
        2130968982
    };

    public static final int[] ATTRS_127 = {
        16843044, 16843045, 16843074, 2130969728, 2130969756, 2130969807, 2130969808, 2130969812,
        2130969929, 2130969930, 2130969931, 2130969974, 2130969986, 2130969987
    };

    /**
     * Single id 2130970021, also found at ATTRS_80[10] and ATTRS_83[1].
     */
    public static final int[] ATTRS_128 = {
        2130970021
    };

    public static final int[] ATTRS_129 = {
        16842754, 16842994, 16843087
    };

    /**
     * Twenty-seven ids, all named. Indexes 0 to 21 hold the consecutive run 2130969815 to
     * 2130969836, after which the ids step over single values.
     */
    public static final int[] ATTRS_130 = {
        2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822,
        2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830,
        2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969838, 2130969839,
        2130969841, 2130969842, 2130969843
    };
    /**
     * For k up to 21, ATTRS_130[ATTRS_130_INDEX_k] is 2130969815 plus k. Index 22 holds 2130969838
     * rather than 2130969837, and index 24 holds 2130969841.
     */
    public static final int ATTRS_130_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_13 = 13;
    public static final int ATTRS_130_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_15 = 15;
    public static final int ATTRS_130_INDEX_16 = 16;
    public static final int ATTRS_130_INDEX_17 = 17;
    public static final int ATTRS_130_INDEX_18 = 18;
    public static final int ATTRS_130_INDEX_19 = 19;
    public static final int ATTRS_130_INDEX_20 = 20;
    public static final int ATTRS_130_INDEX_21 = 21;
    public static final int ATTRS_130_INDEX_22 = 22;
    public static final int ATTRS_130_INDEX_23 = 23;
    public static final int ATTRS_130_INDEX_24 = 24;
    public static final int ATTRS_130_INDEX_25 = 25;
    /**
     * Last index, naming 2130969843.
     */
    public static final int ATTRS_130_INDEX_26 = 26;

    /**
     * Sixteen ids. The named positions are 0 to 10, 12 and 14, so 11, 13 and 15 have no name.
     */
    public static final int[] ATTRS_131 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969147, 2130969157, 2130969851, 2130969906
    };
    /**
     * Indexes 0 to 3 reach the run 16842901 to 16842904, and index 4 jumps to 16842906.
     */
    public static final int ATTRS_131_INDEX_0 = 0;
    public static final int ATTRS_131_INDEX_1 = 1;
    public static final int ATTRS_131_INDEX_2 = 2;
    public static final int ATTRS_131_INDEX_3 = 3;
    public static final int ATTRS_131_INDEX_4 = 4;
    public static final int ATTRS_131_INDEX_5 = 5;
    public static final int ATTRS_131_INDEX_6 = 6;
    public static final int ATTRS_131_INDEX_7 = 7;
    public static final int ATTRS_131_INDEX_8 = 8;
    public static final int ATTRS_131_INDEX_9 = 9;
    public static final int ATTRS_131_INDEX_10 = 10;
    /**
     * ATTRS_131[ATTRS_131_INDEX_12] is 2130969147; the position before it, 11, holds 16844165.
     */
    public static final int ATTRS_131_INDEX_12 = 12;
    /**
     * ATTRS_131_INDEX_14 names 2130969851; index 13 (2130969157) and index 15 (2130969906) have no
     * name.
     */
    public static final int ATTRS_131_INDEX_14 = 14;

    public static final int[] ATTRS_132 = {
        2130969901
    };
    public static final int ATTRS_132_INDEX_0 = 0;

    /**
     * Seventy-four ids. The names cover every index from 0 to 73 except 62 and 63, which hold
     * 2130969704 and 2130969712.
     */
    public static final int[] ATTRS_133 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968720, 2130968721,
        2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729,
        2130968730, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968961,
        2130968962, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050,
        2130969051, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969065,
        2130969066, 2130969069, 2130969214, 2130969215, 2130969216, 2130969217, 2130969223, 2130969224,
        2130969225, 2130969226, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969620,
        2130969621, 2130969622, 2130969641, 2130969642, 2130969643, 2130969704, 2130969712, 2130969765,
        2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969799, 2130969800,
        2130969801
    };
    /**
     * Each ATTRS_133_INDEX_k equals k. ATTRS_133[ATTRS_133_INDEX_7] is 2130968720, the first of
     * the run 2130968720 to 2130968730 at indexes 7 to 17.
     */
    public static final int ATTRS_133_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_10 = 10;
    public static final int ATTRS_133_INDEX_11 = 11;
    public static final int ATTRS_133_INDEX_12 = 12;
    public static final int ATTRS_133_INDEX_13 = 13;
    public static final int ATTRS_133_INDEX_14 = 14;
    public static final int ATTRS_133_INDEX_15 = 15;
    public static final int ATTRS_133_INDEX_16 = 16;
    public static final int ATTRS_133_INDEX_17 = 17;
    /**
     * INDEX_18 begins the consecutive run 2130968953 to 2130968958 at indexes 18 to 23.
     */
    public static final int ATTRS_133_INDEX_18 = 18;
    public static final int ATTRS_133_INDEX_19 = 19;
    public static final int ATTRS_133_INDEX_20 = 20;
    public static final int ATTRS_133_INDEX_21 = 21;
    public static final int ATTRS_133_INDEX_22 = 22;
    public static final int ATTRS_133_INDEX_23 = 23;
    public static final int ATTRS_133_INDEX_24 = 24;
    public static final int ATTRS_133_INDEX_25 = 25;
    public static final int ATTRS_133_INDEX_26 = 26;
    public static final int ATTRS_133_INDEX_27 = 27;
    public static final int ATTRS_133_INDEX_28 = 28;
    public static final int ATTRS_133_INDEX_29 = 29;
    public static final int ATTRS_133_INDEX_30 = 30;
    public static final int ATTRS_133_INDEX_31 = 31;
    public static final int ATTRS_133_INDEX_32 = 32;
    public static final int ATTRS_133_INDEX_33 = 33;
    public static final int ATTRS_133_INDEX_34 = 34;
    public static final int ATTRS_133_INDEX_35 = 35;
    public static final int ATTRS_133_INDEX_36 = 36;
    public static final int ATTRS_133_INDEX_37 = 37;
    public static final int ATTRS_133_INDEX_38 = 38;
    public static final int ATTRS_133_INDEX_39 = 39;
    public static final int ATTRS_133_INDEX_40 = 40;
    public static final int ATTRS_133_INDEX_41 = 41;
    public static final int ATTRS_133_INDEX_42 = 42;
    public static final int ATTRS_133_INDEX_43 = 43;
    public static final int ATTRS_133_INDEX_44 = 44;
    public static final int ATTRS_133_INDEX_45 = 45;
    public static final int ATTRS_133_INDEX_46 = 46;
    public static final int ATTRS_133_INDEX_47 = 47;
    public static final int ATTRS_133_INDEX_48 = 48;
    public static final int ATTRS_133_INDEX_49 = 49;
    public static final int ATTRS_133_INDEX_50 = 50;
    public static final int ATTRS_133_INDEX_51 = 51;
    public static final int ATTRS_133_INDEX_52 = 52;
    public static final int ATTRS_133_INDEX_53 = 53;
    public static final int ATTRS_133_INDEX_54 = 54;
    public static final int ATTRS_133_INDEX_55 = 55;
    public static final int ATTRS_133_INDEX_56 = 56;
    public static final int ATTRS_133_INDEX_57 = 57;
    public static final int ATTRS_133_INDEX_58 = 58;
    public static final int ATTRS_133_INDEX_59 = 59;
    public static final int ATTRS_133_INDEX_60 = 60;
    /**
     * ATTRS_133_INDEX_61 names 2130969643; the next constant is INDEX_64, for 2130969765.
     */
    public static final int ATTRS_133_INDEX_61 = 61;
    public static final int ATTRS_133_INDEX_64 = 64;
    public static final int ATTRS_133_INDEX_65 = 65;
    public static final int ATTRS_133_INDEX_66 = 66;
    public static final int ATTRS_133_INDEX_67 = 67;
    public static final int ATTRS_133_INDEX_68 = 68;
    public static final int ATTRS_133_INDEX_69 = 69;
    public static final int ATTRS_133_INDEX_70 = 70;
    public static final int ATTRS_133_INDEX_71 = 71;
    public static final int ATTRS_133_INDEX_72 = 72;
    /**
     * Last index of ATTRS_133 (length 74 minus 1), naming 2130969801.
     */
    public static final int ATTRS_133_INDEX_73 = 73;

    /**
     * Three ids, all named, opening with 16842804; indexes 1 and 2 hold the consecutive pair
     * 2130969052 and 2130969053.
     */
    public static final int[] ATTRS_134 = {
        16842804, 2130969052, 2130969053
    };
    public static final int ATTRS_134_INDEX_0 = 0;
    public static final int ATTRS_134_INDEX_1 = 1;
    public static final int ATTRS_134_INDEX_2 = 2;

    /**
     * Thirty ids with no index constants. Indexes 5 to 10 repeat ATTRS_1's run 2130968924 to
     * 2130968929, which ATTRS_1 holds at 3 to 8.
     */
    public static final int[] ATTRS_135 = {
        16842927, 16843072, 2130968738, 2130968829, 2130968830, 2130968924, 2130968925, 2130968926,
        2130968927, 2130968928, 2130968929, 2130969406, 2130969408, 2130969487, 2130969499, 2130969565,
        2130969566, 2130969627, 2130969794, 2130969796, 2130969797, 2130969946, 2130969950, 2130969951,
        2130969952, 2130969953, 2130969954, 2130969955, 2130969957, 2130969958
    };

    public static final int[] ATTRS_136 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968670, 2130969724
    };
    /**
     * Every position from 0 to 8 is named. ATTRS_136[ATTRS_136_INDEX_7] is 2130968670, and INDEX_8
     * names the last id, 2130969724.
     */
    public static final int ATTRS_136_INDEX_0 = 0;
    public static final int ATTRS_136_INDEX_1 = 1;
    public static final int ATTRS_136_INDEX_2 = 2;
    public static final int ATTRS_136_INDEX_3 = 3;
    public static final int ATTRS_136_INDEX_4 = 4;
    public static final int ATTRS_136_INDEX_5 = 5;
    public static final int ATTRS_136_INDEX_6 = 6;
    public static final int ATTRS_136_INDEX_7 = 7;
    public static final int ATTRS_136_INDEX_8 = 8;

    /**
     * Twelve ids, the first nine forming the consecutive run 16843552 to 16843560.
     */
    public static final int[] ATTRS_137 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130969988
    };

    public static final int[] ATTRS_138 = {
        16842960, 2130968659, 2130968917, 2130968918, 2130969030, 2130969313, 2130969555, 2130969610,
        2130969764, 2130969991, 2130969993
    };

    /**
     * Five ids: 2130968921, then the consecutive run 2130969672 to 2130969675.
     */
    public static final int[] ATTRS_139 = {
        2130968921, 2130969672, 2130969673, 2130969674, 2130969675
    };

    public static final int[] ATTRS_140 = {
        16842752, 16842970, 2130969595, 2130969598, 2130969916
    };

    /**
     * Three ids, of which the two large ones, 2130968670 and 2130968671, are consecutive.
     */
    public static final int[] ATTRS_141 = {
        16842964, 2130968670, 2130968671
    };

    /**
     * Single id 16842948, the same value named by ATTRS_111_INDEX_0 in ATTRS_111.
     */
    public static final int[] ATTRS_142 = {
        16842948
    };

    /**
     * Three ids, with 16842994 and 16842995 consecutive; the 16842960 at index 0 also opens
     * ATTRS_123.
     */
    public static final int[] ATTRS_143 = {
        16842960, 16842994, 16842995
    };
}
