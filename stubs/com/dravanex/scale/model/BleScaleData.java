/*
 * Stand-in for the scale SDK's measurement model and body-composition calculation, which can't be
 * had: only the members that the plug-in calls. The calculation is a plain published one, not the
 * SDK's own:
 * - total body water from height²/resistance, weight and gender (Kushner and Schoeller, 1986),
 *   lean mass = water / 0.73, the rest fat;
 * - skeletal muscle from height²/resistance, gender and age (Janssen et al., 2000);
 * - BMR = 370 + 21.6 × lean mass (Katch-McArdle);
 * - heart index = heart rate × 70 ml stroke volume / body surface area (Mosteller).
 * The other indices are simple rules on those. calcSpecialtyBodyDataFit leaves category, the
 * previous measurement (its resistances, weight, the value after it and its time) and the
 * measure time unused.
 */
package com.dravanex.scale.model;

import java.util.Arrays;

public class BleScaleData {

    /**
     * Segment order: right arm, left arm, trunk, right leg, left leg. The share of body weight
     * each segment holds, and the 20 kHz resistance at which its lean share equals that weight
     * share.
     */
    private static final double[] SEGMENT_WEIGHT_SHARE = {0.055, 0.055, 0.5, 0.195, 0.195};
    private static final double[] SEGMENT_REFERENCE_RESISTANCE = {330, 330, 25, 260, 260};

    private String mac;
    private long measureTime;
    private int method;
    private int heartRate;
    private double weight;
    private double height;
    private int resistance50;
    private int resistance500;
    private int trueResistance50;
    private int trueResistance500;

    private double bmi;
    private double bodyfat;
    private double subfat;
    private int visfat;
    private double water;
    private double muscle;
    private double bone;
    private int bmr;
    private int bodyShape;
    private double protein;
    private double lbm;
    private double muscleMass;
    private int bodyAge;
    private double score;
    private double heartIndex;

    private boolean eightData;
    /**
     * Per segment, in the order of SEGMENT_WEIGHT_SHARE.
     */
    private final double[] segmentFat = new double[5];
    private final double[] segmentMuscle = new double[5];

    /**
     * Method 1 (weight only) or no resistance gives weight and BMI alone.
     */
    public void init(int method, AlgorithmUser user) {
        this.method = method;
        bmi = weight / Math.pow(height / 100, 2);
        if (method != 1 && resistance50 > 0) {
            calcBody(user.getGender(), user.getAge());
        }
    }

    public void calcSpecialtyBodyDataFit(int category, double height, int gender, int age, double weight,
                                         double resRH20, double resLH20, double resT20, double resRF20, double resLF20,
                                         double resRH100, double resLH100, double resT100, double resRF100, double resLF100,
                                         double lastResRH20, double lastResLH20, double lastResT20, double lastResRF20, double lastResLF20,
                                         double lastResRH100, double lastResLH100, double lastResT100, double lastResRF100, double lastResLF100,
                                         double lastWeight, double lastValue, long measureTime, long lastMeasureTime) {
        eightData = true;
        this.height = height;
        this.weight = weight;
        bmi = weight / Math.pow(height / 100, 2);
        // Arm + trunk + leg of each side, the two sides averaged.
        resistance50 = (int) Math.round((resRH20 + resT20 + resRF20 + resLH20 + resT20 + resLF20) / 2);
        resistance500 = (int) Math.round((resRH100 + resT100 + resRF100 + resLH100 + resT100 + resLF100) / 2);
        calcBody(gender, age);

        // Each segment's lean share grows as its resistance falls below its reference.
        double[] res = {resRH20, resLH20, resT20, resRF20, resLF20};
        double[] share = new double[5];
        double shareSum = 0;
        for (int i = 0; i < 5; i++) {
            share[i] = SEGMENT_WEIGHT_SHARE[i] * SEGMENT_REFERENCE_RESISTANCE[i] / res[i];
            shareSum += share[i];
        }
        for (int i = 0; i < 5; i++) {
            double segmentLean = lbm * share[i] / shareSum;
            segmentMuscle[i] = muscleMass * share[i] / shareSum;
            // The segment's fat as a share of body weight, so the segments add up to bodyfat.
            segmentFat[i] = Math.max(0, weight * SEGMENT_WEIGHT_SHARE[i] - segmentLean) / weight * 100;
        }
    }

    private void calcBody(int gender, int age) {
        boolean female = gender == 0;
        double impedanceIndex = height * height / resistance50;
        double totalWater = female ? 0.382 * impedanceIndex + 0.105 * weight + 8.315
                : 0.396 * impedanceIndex + 0.143 * weight + 8.399;
        bodyfat = Math.min(60, Math.max(5, (weight - totalWater / 0.73) / weight * 100));
        lbm = weight * (100 - bodyfat) / 100;
        water = lbm * 0.73 / weight * 100;
        bone = lbm * 0.05;
        muscleMass = lbm - bone;
        protein = (lbm - lbm * 0.73 - bone) / weight * 100;
        muscle = (0.401 * impedanceIndex + (female ? 0 : 3.825) - 0.071 * age + 5.102) / weight * 100;
        subfat = bodyfat * 0.85;

        double standardFat = female ? 22 : 15;
        visfat = (int) Math.max(1, Math.round((bodyfat - standardFat) / 2 + age / 10.0 + 3));
        bmr = (int) Math.round(370 + 21.6 * lbm);
        bodyAge = (int) Math.round(age + (bodyfat - standardFat) / 2);
        // Fat low / normal / high against muscle low / normal / high, 1 to 9.
        bodyShape = band(bodyfat, standardFat - 5, standardFat + 5) * 3 + band(muscle, female ? 28 : 38, female ? 38 : 48) + 1;
        score = Math.max(0, Math.min(100, 100 - 3 * Math.abs(bmi - 22) - 1.5 * Math.abs(bodyfat - standardFat)));
        if (heartRate > 0) {
            heartIndex = heartRate * 0.07 / Math.sqrt(height * weight / 3600);
        }
    }

    private static int band(double value, double low, double high) {
        return value < low ? 0 : value > high ? 2 : 1;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getResistance50() {
        return resistance50;
    }

    public void setResistance50(int resistance50) {
        this.resistance50 = resistance50;
    }

    public int getResistance500() {
        return resistance500;
    }

    public void setResistance500(int resistance500) {
        this.resistance500 = resistance500;
    }

    public void setTrueResistance50(int trueResistance50) {
        this.trueResistance50 = trueResistance50;
    }

    public void setTrueResistance500(int trueResistance500) {
        this.trueResistance500 = trueResistance500;
    }

    public double getBmi() {
        return bmi;
    }

    public double getBodyfat() {
        return bodyfat;
    }

    public double getSubfat() {
        return subfat;
    }

    public int getVisfat() {
        return visfat;
    }

    public double getWater() {
        return water;
    }

    public double getMuscle() {
        return muscle;
    }

    public double getBone() {
        return bone;
    }

    public void setBone(double bone) {
        this.bone = bone;
    }

    public int getBmr() {
        return bmr;
    }

    public int getBodyShape() {
        return bodyShape;
    }

    public double getProtein() {
        return protein;
    }

    public double getLbm() {
        return lbm;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public double getScore() {
        return score;
    }

    public double getHeartIndex() {
        return heartIndex;
    }

    public boolean isEightData() {
        return eightData;
    }

    public double getFatRH() {
        return segmentFat[0];
    }

    public double getFatLH() {
        return segmentFat[1];
    }

    public double getFatT() {
        return segmentFat[2];
    }

    public double getFatRF() {
        return segmentFat[3];
    }

    public double getFatLF() {
        return segmentFat[4];
    }

    public double getMuscleRH() {
        return segmentMuscle[0];
    }

    public double getMuscleLH() {
        return segmentMuscle[1];
    }

    public double getMuscleT() {
        return segmentMuscle[2];
    }

    public double getMuscleRF() {
        return segmentMuscle[3];
    }

    public double getMuscleLF() {
        return segmentMuscle[4];
    }

    @Override
    public String toString() {
        return "BleScaleData{" +
                "mac='" + mac + '\'' +
                ", measureTime=" + measureTime +
                ", method=" + method +
                ", weight=" + weight +
                ", height=" + height +
                ", heartRate=" + heartRate +
                ", resistance50=" + resistance50 +
                ", resistance500=" + resistance500 +
                ", trueResistance50=" + trueResistance50 +
                ", trueResistance500=" + trueResistance500 +
                ", bmi=" + bmi +
                ", bodyfat=" + bodyfat +
                ", subfat=" + subfat +
                ", visfat=" + visfat +
                ", water=" + water +
                ", muscle=" + muscle +
                ", bone=" + bone +
                ", bmr=" + bmr +
                ", bodyShape=" + bodyShape +
                ", protein=" + protein +
                ", lbm=" + lbm +
                ", muscleMass=" + muscleMass +
                ", bodyAge=" + bodyAge +
                ", score=" + score +
                ", heartIndex=" + heartIndex +
                ", eightData=" + eightData +
                ", segmentFat=" + Arrays.toString(segmentFat) +
                ", segmentMuscle=" + Arrays.toString(segmentMuscle) +
                '}';
    }
}
