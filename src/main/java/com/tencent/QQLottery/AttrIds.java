/*
 * Holds four fixed int arrays of resource attribute IDs as public static constants.
 */
package com.tencent.QQLottery;

/**
 * AttrIds -- 资源属性 ID 数组
 */
public final class AttrIds {
    /**
     * Each field is final, but the arrays it points to are not, so any caller can overwrite their
     * elements.
     */
    public static final int[] firstIds = new int[] {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008
    };
    public static final int[] secondIds = new int[] {
            0x7f010014, 0x7f010015
    };
    public static final int[] thirdIds = new int[] {
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
            0x7f010011, 0x7f010012, 0x7f010013
    };
    public static final int[] fourthIds = new int[] {
            0x7f010000
    };
}
