/*
 * Lists the supported body-composition algorithms. Each one holds an internal code from 1 to 7,
 * returned by getCode, and a second hex code from 0x07 to 0x10 stored alongside it.
 */
package com.dravanex.qnalgorithmplugin.constant;

public enum Algorithm {

    //0x10
    WEIGHT_ALGORITHM(1, 0x10),

    SINGLE_FREQUENCY_V1(2, 0x0D),

    DOUBLE_FREQUENCY_V1(3, 0x0B),

    DOUBLE_FREQUENCY_V2(4, 0x0C),

    //0x0E
    SINGLE_FREQUENCY_V2(5, 0x0E),

    //0x0F
    SINGLE_FREQUENCY_V3(6, 0x0F),

    EIGHT_ELECTRODES(7, 0x07);

    private final int code;
    private final int athleteScaleCode;

    Algorithm(int code, int athleteScaleCode) {
        this.code = code;
        this.athleteScaleCode = athleteScaleCode;

    }

    public int getCode() {
        return this.code;
    }

}
