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
        assertTrue(ParameterUtils.isNeedShow(10, 1));
        assertTrue(ParameterUtils.isNeedShow(10, 3));
        assertFalse(ParameterUtils.isNeedShow(10, 0));
        assertFalse(ParameterUtils.isNeedShow(10, 2));
        assertTrue(ParameterUtils.isNeedShow(1L << 19, 19));
    }

    @Test
    public void fattyLiverRiskLevelBands() {
        int[][] visfatAndLevel = {{-1, 0}, {7, 0}, {8, 1}, {9, 1}, {10, 2}, {12, 2}, {13, 3}, {14, 3}, {15, 4}, {30, 4}};
        for (int[] row : visfatAndLevel) {
            assertEquals("visfat " + row[0], String.valueOf(row[1]), ParameterUtils.fetchFattyLiverRiskLevel(row[0]));
        }
    }

    @Test
    public void resistanceByDeviceVersion() {
        assertEquals("616", ParameterUtils.fetchResistance(0, 500, 450));
        assertEquals("475", ParameterUtils.fetchResistance(1, 500, 450));
        assertEquals("666", ParameterUtils.fetchResistance(0, 500, 0));
        assertEquals("500", ParameterUtils.fetchResistance(1, 500, 0));
    }

    @Test
    public void eightElectrodeStandards() {
        assertEquals(63.58, ParameterUtils.fetchEightStandardWeight(user(MALE, 170, 70), null), 0.001);
        assertEquals(60.69, ParameterUtils.fetchEightStandardWeight(user(FEMALE, 170, 70), null), 0.001);
    }

    @Test
    public void eightElectrodeControls() {
        AlgorithmUser strong = user(MALE, 170, 75);
        BleScaleData strongData = measure(strong, 420);
        assertEquals(0, ParameterUtils.fetchEightMuscleControl(strong, strongData), 0);
        double strongFat = 75 * strongData.getBodyfat() / 100;
        assertEquals((0.15 * 75 - strongFat) / 0.85, ParameterUtils.fetchEightBodyfatControl(strong, strongData), 0.001);

        AlgorithmUser weak = user(FEMALE, 170, 60);
        BleScaleData weakData = measure(weak, 800);
        // Standard water, protein and bone of 60.69 kg against the measured ones.
        double measured = 60 * weakData.getWater() / 100 + 60 * weakData.getProtein() / 100 + weakData.getBone();
        double muscleControl = 60.69 * (0.56705 + 0.15260 + 0.05235) - measured;
        assertTrue(muscleControl > 0);
        assertEquals(muscleControl, ParameterUtils.fetchEightMuscleControl(weak, weakData), 0.001);
        double bodyfatControl = (0.23 * 60 + 0.23 * muscleControl - 60 * weakData.getBodyfat() / 100) / 0.77;
        assertEquals(bodyfatControl, ParameterUtils.fetchEightBodyfatControl(weak, weakData), 0.001);
        assertEquals(bodyfatControl + muscleControl, ParameterUtils.fetchEightWeightControl(weak, weakData), 0.001);
        assertEquals(60 + bodyfatControl + muscleControl, ParameterUtils.fetchEightStandWeight(weak, weakData), 0.001);
    }
}
