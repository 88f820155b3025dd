/*
 * Tests ParameterUtils' helpers directly, with no packing. user makes an AlgorithmUser of age 30
 * with the other options off. measure fills a BleScaleData from that user and a 50 kHz resistance
 * and calls init before anything is read from it. Expected values are recomputed from the same
 * readings of body fat, water, protein and bone. So these tests pin the control and band formulas
 * rather than the body-fat model.
 */
package com.dravanex.qnalgorithmplugin.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravanex.scale.model.AlgorithmUser;
import com.dravanex.scale.model.BleScaleData;

import org.junit.Test;

public class ParameterUtilsTest {

    private static final int FEMALE = 0;
    private static final int MALE = 1;

    private static AlgorithmUser user(int gender, double height, double weight) {
        return new AlgorithmUser(gender, 30, height, weight, 0, 0, false);
    }

    /** A dual-frequency measurement of the user at that resistance, as the plug-in makes it. */
    private static BleScaleData measure(AlgorithmUser user, int resistance) {
        BleScaleData data = new BleScaleData();
        data.setWeight(user.getWeight());
        data.setHeight(user.getHeight());
        data.setResistance50(resistance);
        data.init(3, user);
        return data;
    }

    @Test
    public void isNeedShowReadsOneBit() {
        // 10 is binary 1010, so bits 1 and 3 are set and bits 0 and 2 are not. The last line
        // checks that a long flag with bit 19 set is read.
        assertTrue(ParameterUtils.isNeedShow(10, 1));
        assertTrue(ParameterUtils.isNeedShow(10, 3));
        assertFalse(ParameterUtils.isNeedShow(10, 0));
        assertFalse(ParameterUtils.isNeedShow(10, 2));
        assertTrue(ParameterUtils.isNeedShow(1L << 19, 19));
    }

    @Test
    public void fattyLiverRiskLevelBands() {
        // Each pair holds a visceral fat value and its expected level, placed at every band edge
        // (7|8, 9|10, 12|13, 14|15), plus a negative and a large value.
        int[][] visfatAndLevel = {{-1, 0}, {7, 0}, {8, 1}, {9, 1}, {10, 2}, {12, 2}, {13, 3}, {14, 3}, {15, 4}, {30, 4}};
        for (int[] row : visfatAndLevel) {
            assertEquals("visfat " + row[0], String.valueOf(row[1]), ParameterUtils.fetchFattyLiverRiskLevel(row[0]));
        }
    }

    @Test
    public void resistanceByDeviceVersion() {
        // Version 0 gives 500 / 3 + 450 = 616.67 as "616", and version 1 gives the mean, (500 +
        // 450) / 2 = 475. A 500 kHz value of 0 is replaced by the 50 kHz one: 500 / 3 + 500 =
        // 666.67 and (500 + 500) / 2 = 500.
        assertEquals("616", ParameterUtils.fetchResistance(0, 500, 450));
        assertEquals("475", ParameterUtils.fetchResistance(1, 500, 450));
        assertEquals("666", ParameterUtils.fetchResistance(0, 500, 0));
        assertEquals("500", ParameterUtils.fetchResistance(1, 500, 0));
    }

    @Test
    public void singleFrequencyControlsOverweight() {
        AlgorithmUser user = user(MALE, 175, 80);
        BleScaleData data = measure(user, 600);
        // Excess fat in kg over a 15% standard for men. At 25% and 80 kg that is 8 kg, giving −8
        // fat, +2.67 muscle and −5.33 weight.
        double excessFat = (data.getBodyfat() - 15) / 100 * 80;
        // Above 16% keeps this user clear of the normal band. The female case below uses 22% as
        // standard.
        assertTrue(data.getBodyfat() > 16);
        assertEquals(-excessFat, ParameterUtils.fetchFatControl(user, data), 0.001);
        assertEquals(excessFat / 3, ParameterUtils.fetchMuscleControl(user, data), 0.001);
        assertEquals(-excessFat * 2 / 3, ParameterUtils.fetchWeightControl(user, data), 0.001);

        AlgorithmUser woman = user(FEMALE, 163, 62);
        BleScaleData womanData = measure(woman, 700);
        assertEquals(-(womanData.getBodyfat() - 22) / 100 * 62, ParameterUtils.fetchFatControl(woman, womanData), 0.001);
    }

    @Test
    public void singleFrequencyControlsUnderweight() {
        AlgorithmUser user = user(MALE, 175, 60);
        BleScaleData data = measure(user, 520);
        assertTrue(data.getBodyfat() < 15);
        // Standard weight at 175 cm is 66.5 kg.
        assertEquals(6.5, ParameterUtils.fetchWeightControl(user, data), 0.001);
        assertEquals(6.5 / 3, ParameterUtils.fetchFatControl(user, data), 0.001);
        assertEquals(6.5 * 2 / 3, ParameterUtils.fetchMuscleControl(user, data), 0.001);
    }

    @Test
    public void singleFrequencyControlsNormal() {
        // Within a kilo below standard weight, and fat above standard without being overweight.
        for (int resistance : new int[]{450, 650}) {
            AlgorithmUser user = user(MALE, 175, 66);
            BleScaleData data = measure(user, resistance);
            assertEquals(0, ParameterUtils.fetchWeightControl(user, data), 0);
            assertEquals(0, ParameterUtils.fetchFatControl(user, data), 0);
            assertEquals(0, ParameterUtils.fetchMuscleControl(user, data), 0);
        }
        AlgorithmUser fatButLight = user(MALE, 175, 60);
        // A high-resistance, high-fat reading still gives no fat control while the weight is 6.5
        // kg under standard.
        assertEquals(0, ParameterUtils.fetchFatControl(fatButLight, measure(fatButLight, 900)), 0);
    }

    @Test
    public void mineralSaltLevelByGenderAndWeightBand() {
        // {gender, weight, bone kg, level}: 2 below the band, 1 inside, 0 above.
        double[][] rows = {
                {MALE, 60, 2.2, 2}, {MALE, 60, 2.3, 1}, {MALE, 60, 2.7, 1}, {MALE, 60, 2.8, 0},
                {MALE, 70, 2.6, 2}, {MALE, 70, 2.9, 1}, {MALE, 70, 3.2, 0},
                {MALE, 75, 2.9, 2}, {MALE, 75, 3.2, 1}, {MALE, 75, 3.5, 0},
                {FEMALE, 45, 1.5, 2}, {FEMALE, 45, 1.8, 1}, {FEMALE, 45, 2.1, 0},
                {FEMALE, 50, 1.9, 2}, {FEMALE, 50, 2.2, 1}, {FEMALE, 50, 2.5, 0},
                {FEMALE, 60, 2.2, 2}, {FEMALE, 60, 2.5, 1}, {FEMALE, 60, 2.8, 0}};
        // The band depends on gender and weight, with height fixed at 170. For example, a 60 kg
        // man is inside the band with 2.3 to 2.7 kg of bone, below it at 2.2 and above it at 2.8.
        for (double[] row : rows) {
            BleScaleData data = new BleScaleData();
            data.setWeight(row[1]);
            data.setBone(row[2]);
            assertEquals(java.util.Arrays.toString(row), (int) row[3],
                    ParameterUtils.fetchMineralSaltLevel(user((int) row[0], 170, row[1]), data));
        }
    }

    @Test
    public void eightElectrodeStandards() {
        // data is null here, so the standard depends only on gender and height; weight 70 is the
        // same in both calls.
        assertEquals(63.58, ParameterUtils.fetchEightStandardWeight(user(MALE, 170, 70), null), 0.001);
        assertEquals(60.69, ParameterUtils.fetchEightStandardWeight(user(FEMALE, 170, 70), null), 0.001);
    }

    @Test
    public void eightElectrodeControls() {
        AlgorithmUser strong = user(MALE, 170, 75);
        BleScaleData strongData = measure(strong, 420);
        // At low resistance the muscle is at or above standard, so its control is 0. The fat
        // control x then makes fat F after the change 15% of the changed weight: F + x = 0.15 ×
        // (75 + x), hence the divisor 0.85.
        assertEquals(0, ParameterUtils.fetchEightMuscleControl(strong, strongData), 0);
        double strongFat = 75 * strongData.getBodyfat() / 100;
        assertEquals((0.15 * 75 - strongFat) / 0.85, ParameterUtils.fetchEightBodyfatControl(strong, strongData), 0.001);

        AlgorithmUser weak = user(FEMALE, 170, 60);
        BleScaleData weakData = measure(weak, 800);
        // Standard water, protein and bone of 60.69 kg against the measured ones.
        double measured = 60 * weakData.getWater() / 100 + 60 * weakData.getProtein() / 100 + weakData.getBone();
        // 60.69 is the female standard at 170 cm from eightElectrodeStandards, so changing
        // fetchEightStandardWeight breaks this test too.
        double muscleControl = 60.69 * (0.56705 + 0.15260 + 0.05235) - measured;
        assertTrue(muscleControl > 0);
        assertEquals(muscleControl, ParameterUtils.fetchEightMuscleControl(weak, weakData), 0.001);
        // Same rule at 23% for women, with the muscle to gain counted in the new weight: F + x =
        // 0.23 × (60 + muscleControl + x).
        double bodyfatControl = (0.23 * 60 + 0.23 * muscleControl - 60 * weakData.getBodyfat() / 100) / 0.77;
        assertEquals(bodyfatControl, ParameterUtils.fetchEightBodyfatControl(weak, weakData), 0.001);
        // Weight control adds the two controls to the change, and stand weight adds them to the 60
        // kg.
        assertEquals(bodyfatControl + muscleControl, ParameterUtils.fetchEightWeightControl(weak, weakData), 0.001);
        assertEquals(60 + bodyfatControl + muscleControl, ParameterUtils.fetchEightStandWeight(weak, weakData), 0.001);
    }
}
