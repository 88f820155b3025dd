/*
 * Runs QNAlgorithmPlugin.algorithm end to end under Robolectric. JSON payloads are built here and
 * packed by run with YLPacker. The answer is checked both through the QNAlgorithmData strings and
 * by unpacking its hmac. The builders return a fresh JSONObject on each call, which tests extend
 * with put. The one shared object, in the drift test, is changed on purpose.
 */
package com.dravanex.qnalgorithmplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yl.pack.YLPacker;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Calls the plug-in as the scale SDK does: with packed payloads.
 */
@RunWith(RobolectricTestRunner.class)
public class QNAlgorithmPluginTest {

    /** Bits 3 to 19: every index of a single- or dual-frequency measurement. */
    private static final long ALL_INDICES = 0xFFFF8L;

    private static final String[] SEGMENTS = {"right_arm", "left_arm", "trunk", "right_leg", "left_leg"};

    /**
     * Age 30 and method 3 are fixed. Callers add heart_rate, body_index_flag, threshold or
     * other_target_flag by chaining put, which returns the same object.
     */
    private static JSONObject payload(String gender, double height, double weight, int resistance50, int resistance500) throws JSONException {
        return new JSONObject().put("gender", gender).put("age", 30).put("height", height).put("weight", weight)
                .put("method", 3).put("resistance_50", resistance50).put("resistance_500", resistance500);
    }

    private static JSONObject eightPayload() throws JSONException {
        JSONObject json = new JSONObject().put("gender", "female").put("age", 34).put("height", 163).put("weight", 58.5)
                .put("eight_flag", 1).put("body_index_flag", ALL_INDICES);
        // Listed in SEGMENTS order, and each 100 value is the 20 value × 0.92. So the right arm
        // gets 360 and 331.2, and the trunk, far lower, gets 27 and 24.84.
        double[] res20 = {360, 372, 27, 285, 290};
        for (int i = 0; i < SEGMENTS.length; i++) {
            json.put("res20_" + SEGMENTS[i], res20[i]).put("res100_" + SEGMENTS[i], res20[i] * 0.92);
        }
        return json;
    }

    private static QNAlgorithmData run(JSONObject current, JSONObject previous) {
        // A null previous goes to the plug-in as null, not as a packed empty object.
        return QNAlgorithmPlugin.algorithm(YLPacker.pack(current.toString()),
                previous == null ? null : YLPacker.pack(previous.toString()));
    }

    private static JSONObject unpacked(QNAlgorithmData data) throws JSONException {
        return new JSONObject(YLPacker.unpack(data.getHmac()));
    }

    private static double num(String text) {
        return Double.parseDouble(text);
    }

    @Test
    public void measurementGivesTheRequestedIndicesAndRepacksThePayload() throws JSONException {
        QNAlgorithmData data = run(payload("male", 175, 70, 500, 450)
                .put("heart_rate", 72).put("body_index_flag", ALL_INDICES), null);

        assertEquals("70.00", data.getWeight());
        assertEquals("22.86", data.getBmi());
        double bodyFat = num(data.getBodyFatRate());
        assertTrue(bodyFat > 10 && bodyFat < 30);
        for (String index : new String[]{data.getSubcutaneousFatRate(), data.getVisceralFatLevel(), data.getBodyWaterRate(),
                data.getSkeletalMuscleMass(), data.getBoneMass(), data.getBmr(), data.getBodyType(), data.getProteinRate(),
                data.getLeanBodyMass(), data.getMuscleMass(), data.getBodyAge(), data.getHealthScore(), data.getHeartIndex(),
                data.getFattyLiverRiskLevel()}) {
            assertNotNull(index);
        }
        assertEquals("72", data.getHeartRate());
        assertEquals("616", data.getRes50KHZ());
        assertEquals("475", data.getRes500KHZ());
        // Segment and extended indices stay null for a plain dual-frequency payload without
        // eight_flag or other_target_flag.
        assertNull(data.getTrunkBodyfatRate());
        assertNull(data.getBodyFatMass());

        JSONObject hmac = unpacked(data);
        assertEquals("male", hmac.getString("gender"));
        assertEquals(500, hmac.getInt("resistance_50"));
        assertEquals(bodyFat, hmac.getDouble("body_fat_rate"), 0.05);
        // With no threshold in the payload there is no drift hold, so the key is absent rather
        // than 0.
        assertFalse(hmac.has("resistance_50_adjust"));
    }

    @Test
    public void flagAndHeartRateDecideWhatIsShown() throws JSONException {
        // 1 << 3 sets only bit 3, and only body fat comes back; heart rate and resistance stay
        // null even though heart_rate is present.
        QNAlgorithmData onlyFat = run(payload("male", 175, 70, 500, 450).put("heart_rate", 72).put("body_index_flag", 1 << 3), null);
        assertNotNull(onlyFat.getBodyFatRate());
        assertNull(onlyFat.getSubcutaneousFatRate());
        assertNull(onlyFat.getHeartRate());
        assertNull(onlyFat.getRes50KHZ());

        QNAlgorithmData noHeartRate = run(payload("male", 175, 70, 500, 450).put("body_index_flag", ALL_INDICES), null);
        assertNull(noHeartRate.getHeartRate());
        assertNotNull(noHeartRate.getHeartIndex());
    }

    @Test
    public void driftFromThePreviousMeasurementIsHeldToTwentyThresholds() throws JSONException {
        JSONObject previous = payload("male", 175, 70, 500, 450);

        // Threshold 5 allows 20 × 5 = 100 of drift. 620 is 120 above the previous 500, so it is
        // held to 600. 470 is only 20 above 450, so it reports 0 as not held.
        QNAlgorithmData up = run(payload("male", 175, 70, 620, 470).put("threshold", 5).put("body_index_flag", ALL_INDICES), previous);
        JSONObject hmac = unpacked(up);
        assertEquals(600, hmac.getInt("resistance_50_adjust"));
        assertEquals(0, hmac.getInt("resistance_500_adjust"));
        assertEquals(500, hmac.getInt("last_resistance_50_adjust"));
        assertEquals(450, hmac.getInt("last_resistance_500_adjust"));
        assertEquals(String.valueOf(600 / 3 + 470), up.getRes50KHZ());

        // 380 is 120 below 500, so it is held to 400.
        JSONObject down = unpacked(run(payload("male", 175, 70, 380, 450).put("threshold", 5), previous));
        assertEquals(400, down.getInt("resistance_50_adjust"));

        // The previous adjusted value stands in for its raw one.
        JSONObject fromAdjusted = unpacked(run(payload("male", 175, 70, 620, 470).put("threshold", 5),
                previous.put("resistance_50_adjust", 560)));
        // The put above changes previous itself, so the last check also runs with 560. Here 620 −
        // 560 = 60 is within 100, so nothing is held.
        assertEquals(0, fromAdjusted.getInt("resistance_50_adjust"));
        assertEquals(560, fromAdjusted.getInt("last_resistance_50_adjust"));

        // Without threshold there is no hold at all, whatever the previous payload contains.
        assertFalse(unpacked(run(payload("male", 175, 70, 620, 470), previous)).has("resistance_50_adjust"));
    }

    @Test
    public void payloadThatIsNotPackedJsonGivesNull() throws JSONException {
        // Plain JSON that is not packed fails, and so does packed text that is not JSON; both give
        // null rather than an exception.
        assertNull(QNAlgorithmPlugin.algorithm(payload("male", 175, 70, 500, 450).toString(), null));
        assertNull(QNAlgorithmPlugin.algorithm(YLPacker.pack("weight=70"), null));
    }

    @Test
    public void extendedIndicesKeepFatAndMuscleControlApart() throws JSONException {
        // 80 kg at 175 cm is 13.5 kg over the 66.5 kg standard weight, so the fat control must
        // come out negative.
        QNAlgorithmData data = run(payload("male", 175, 80, 600, 540).put("other_target_flag", 1), null);

        double fatControl = num(data.getBodyFatControl());
        double muscleControl = num(data.getMuscleControl());
        assertTrue(fatControl < 0);
        assertNotEquals(fatControl, muscleControl, 0.01);
        // Muscle is to be gained by a third of the fat to be lost, and weight falls by the other
        // two thirds.
        assertEquals(-fatControl / 3, muscleControl, 0.01);
        assertEquals(fatControl * 2 / 3, num(data.getWeightControl()), 0.01);
        assertEquals("66.50", data.getStandWeight());
        assertEquals("20.3", data.getObesity());
        assertEquals("67.50", data.getDreamWeight());
        for (String index : new String[]{data.getBodyFatMass(), data.getBodyWaterMass(), data.getProteinMass(),
                data.getMineralLevel(), data.getMuscleRate()}) {
            assertNotNull(index);
        }
        // Without other_target_flag the same measurement leaves the controls null.
        assertNull(run(payload("male", 175, 80, 600, 540), null).getBodyFatControl());
    }

    @Test
    public void eightElectrodeMeasurementGivesTheSegments() throws JSONException {
        // The previous payload differs only by weight 59, so fat masses below must come from the
        // current 58.5.
        QNAlgorithmData data = run(eightPayload(), eightPayload().put("weight", 59));

        double weight = 58.5;
        String[][] rateAndMass = {{data.getRightArmBodyfatRate(), data.getRightArmFatMass()},
                {data.getLeftArmBodyfatRate(), data.getLeftArmFatMass()}, {data.getTrunkBodyfatRate(), data.getTrunkFatMass()},
                {data.getRightLegBodyfatRate(), data.getRightLegFatMass()}, {data.getLeftLegBodyfatRate(), data.getLeftLegFatMass()}};
        double rateSum = 0;
        for (String[] segment : rateAndMass) {
            rateSum += num(segment[0]);
            // Each segment's fat mass is its rate × current weight / 100.
            assertEquals(num(segment[0]) * weight / 100, num(segment[1]), 0.01);
        }
        assertEquals(num(data.getBodyFatRate()), rateSum, 0.1);
        // The right arm has the lower resistance.
        assertTrue(num(data.getRightArmMuscleMass()) > num(data.getLeftArmMuscleMass()));
        assertTrue(num(data.getRightArmBodyfatRate()) < num(data.getLeftArmBodyfatRate()));
        assertNotNull(data.getTrunkMuscleMass());
        assertNotNull(data.getMineralSaltRate());
        // Weight against 1.63² × 21.
        assertEquals("104.8", data.getObesity());
        assertNotNull(data.getMuscleControl());
        assertEquals(num(data.getBodyFatRate()), unpacked(data).getDouble("body_fat_rate"), 0.05);
    }

    @Test
    public void eightElectrodeMissingSegmentGivesNull() throws JSONException {
        JSONObject missing = eightPayload();
        missing.remove("res100_trunk");
        // Losing one of the ten segment values makes the whole call give null, whether it is
        // missing from the current payload or from the previous one.
        assertNull(run(missing, null));
        assertNull(run(eightPayload(), missing));
    }
}
