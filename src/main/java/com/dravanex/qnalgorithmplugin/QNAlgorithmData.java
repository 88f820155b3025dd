/*
 * Carries the plug-in's answer back to the caller: one string per body index, already rounded and
 * formatted, plus hmac, the packed payload with results written into it. The class does no parsing
 * or checking of its own. The plug-in fills it through the setters, and callers read it through
 * the getters. Any field can be null, so readers parse numbers themselves after a null check, as
 * the tests do with Double.parseDouble.
 */
package com.dravanex.qnalgorithmplugin;

/**
 * The result of {@link QNAlgorithmPlugin#algorithm(String, String)}: each index as text, formatted
 * by the plug-in, and the repacked payload. An index that was not asked for stays null.
 */
public class QNAlgorithmData {

    /**
     * Kilograms with two decimals in the tests: a 70 kg payload gives "70.00".
     */
    private String weight;
    /**
     * Two decimals from height and weight: 175 cm and 70 kg give 70 / 1.75² = 22.857, shown as
     * "22.86".
     */
    private String bmi;
    /**
     * Percent. The tests expect the same value, within 0.05, as body_fat_rate in the unpacked
     * hmac. For an eight-electrode measurement they expect it within 0.1 of the five segment rates
     * added up.
     */
    private String bodyFatRate;
    private String subcutaneousFatRate;
    private String visceralFatLevel;
    private String bodyWaterRate;
    private String skeletalMuscleMass;
    private String boneMass;
    private String bmr;
    private String bodyType;
    private String proteinRate;
    private String leanBodyMass;
    private String muscleMass;
    private String bodyAge;
    private String healthScore;
    /**
     * Filled only when its bit of body_index_flag is set and the payload has heart_rate; a
     * heart_rate of 72 comes back as "72", without decimals.
     */
    private String heartRate;
    /**
     * Unlike heartRate, the tests expect this even when the payload has no heart_rate.
     */
    private String heartIndex;
    /**
     * Text of a whole level. ParameterUtils.fetchFattyLiverRiskLevel, as tested, maps visceral fat
     * to "0" up to 7, "1" for 8–9, "2" for 10–12, "3" for 13–14 and "4" from 15.
     */
    private String fattyLiverRiskLevel;
    /**
     * Whole ohms as text. With 500 at 50 kHz and 450 at 500 kHz the tests expect "616", which is
     * 500 / 3 + 450 = 616.67 with the fraction dropped. After a drift hold the held 50 kHz value
     * is used, so 600 / 3 + 470 gives 670.
     */
    private String res50KHZ;
    /**
     * The same inputs give "475" here, the mean of 500 and 450.
     */
    private String res500KHZ;
    /**
     * The fields from here to trunkMuscleMass are filled only for an eight-electrode payload and
     * stay null otherwise. In the tests each segment fat mass is its rate times the current weight
     * / 100. A segment with lower resistance shows more muscle and a lower fat rate.
     */
    private String leftArmBodyfatRate;
    private String leftLegBodyfatRate;
    private String rightArmBodyfatRate;
    private String rightLegBodyfatRate;
    private String trunkBodyfatRate;
    private String leftArmFatMass;
    private String leftLegFatMass;
    private String rightArmFatMass;
    private String rightLegFatMass;
    private String trunkFatMass;
    private String leftArmMuscleMass;
    private String leftLegMuscleMass;
    private String rightArmMuscleMass;
    private String rightLegMuscleMass;
    private String trunkMuscleMass;
    /**
     * Filled for an eight-electrode measurement in the tests.
     */
    private String mineralSaltRate;
    /**
     * Null for an ordinary measurement even with every body_index_flag bit set. This field and
     * those down to muscleRate are filled when the payload has other_target_flag 1. The tests also
     * find obesity and muscleControl on an eight-electrode measurement.
     */
    private String bodyFatMass;
    /**
     * Percent with one decimal, worked two ways in the tests. For 80 kg at 175 cm it is the excess
     * over the 66.5 kg standard: (80 − 66.5) / 66.5 × 100 = "20.3". For the eight-electrode case
     * of 58.5 kg at 163 cm it is the ratio to 1.63² × 21 = 55.79, giving "104.8".
     */
    private String obesity;
    private String bodyWaterMass;
    private String proteinMass;
    private String mineralLevel;
    /**
     * Two decimals; 175 cm gives "67.50" in the tests, a kilogram above standWeight.
     */
    private String dreamWeight;
    /**
     * Two decimals; 175 cm gives "66.50". For eight-electrode use,
     * ParameterUtils.fetchEightStandWeight is the weight plus the fat and muscle controls.
     */
    private String standWeight;
    /**
     * Kilograms to gain when positive or lose when negative. For an over-fat single-frequency user
     * the tests expect bodyFatControl to be minus the excess fat. muscleControl is a third of that
     * excess as a gain. weightControl is two thirds of it as a loss, so the three fields are tied
     * and must change together.
     */
    private String weightControl;
    private String bodyFatControl;
    private String muscleControl;
    private String muscleRate;
    /**
     * Packed text. YLPacker.unpack turns it back into the input JSON plus results such as
     * body_fat_rate. When the payload had threshold and a previous payload was given, it also
     * holds resistance_50_adjust, resistance_500_adjust and their last_ copies.
     */
    private String hmac;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBodyFatRate() {
        return bodyFatRate;
    }

    public void setBodyFatRate(String bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public String getSubcutaneousFatRate() {
        return subcutaneousFatRate;
    }

    public void setSubcutaneousFatRate(String subcutaneousFatRate) {
        this.subcutaneousFatRate = subcutaneousFatRate;
    }

    public String getVisceralFatLevel() {
        return visceralFatLevel;
    }

    public void setVisceralFatLevel(String visceralFatLevel) {
        this.visceralFatLevel = visceralFatLevel;
    }

    public String getBodyWaterRate() {
        return bodyWaterRate;
    }

    public void setBodyWaterRate(String bodyWaterRate) {
        this.bodyWaterRate = bodyWaterRate;
    }

    public String getSkeletalMuscleMass() {
        return skeletalMuscleMass;
    }

    public void setSkeletalMuscleMass(String skeletalMuscleMass) {
        this.skeletalMuscleMass = skeletalMuscleMass;
    }

    public String getBoneMass() {
        return boneMass;
    }

    public void setBoneMass(String boneMass) {
        this.boneMass = boneMass;
    }

    public String getBmr() {
        return bmr;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getProteinRate() {
        return proteinRate;
    }

    public void setProteinRate(String proteinRate) {
        this.proteinRate = proteinRate;
    }

    public String getLeanBodyMass() {
        return leanBodyMass;
    }

    public void setLeanBodyMass(String leanBodyMass) {
        this.leanBodyMass = leanBodyMass;
    }

    public String getMuscleMass() {
        return muscleMass;
    }

    public void setMuscleMass(String muscleMass) {
        this.muscleMass = muscleMass;
    }

    public String getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(String bodyAge) {
        this.bodyAge = bodyAge;
    }

    public String getHealthScore() {
        return healthScore;
    }

    public void setHealthScore(String healthScore) {
        this.healthScore = healthScore;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getHeartIndex() {
        return heartIndex;
    }

    public void setHeartIndex(String heartIndex) {
        this.heartIndex = heartIndex;
    }

    public String getFattyLiverRiskLevel() {
        return fattyLiverRiskLevel;
    }

    public void setFattyLiverRiskLevel(String fattyLiverRiskLevel) {
        this.fattyLiverRiskLevel = fattyLiverRiskLevel;
    }

    public String getRes50KHZ() {
        return res50KHZ;
    }

    public void setRes50KHZ(String res50KHZ) {
        this.res50KHZ = res50KHZ;
    }

    public String getRes500KHZ() {
        return res500KHZ;
    }

    public void setRes500KHZ(String res500KHZ) {
        this.res500KHZ = res500KHZ;
    }

    public String getLeftArmBodyfatRate() {
        return leftArmBodyfatRate;
    }

    public void setLeftArmBodyfatRate(String leftArmBodyfatRate) {
        this.leftArmBodyfatRate = leftArmBodyfatRate;
    }

    public String getLeftLegBodyfatRate() {
        return leftLegBodyfatRate;
    }

    public void setLeftLegBodyfatRate(String leftLegBodyfatRate) {
        this.leftLegBodyfatRate = leftLegBodyfatRate;
    }

    public String getRightArmBodyfatRate() {
        return rightArmBodyfatRate;
    }

    public void setRightArmBodyfatRate(String rightArmBodyfatRate) {
        this.rightArmBodyfatRate = rightArmBodyfatRate;
    }

    public String getRightLegBodyfatRate() {
        return rightLegBodyfatRate;
    }

    public void setRightLegBodyfatRate(String rightLegBodyfatRate) {
        this.rightLegBodyfatRate = rightLegBodyfatRate;
    }

    public String getTrunkBodyfatRate() {
        return trunkBodyfatRate;
    }

    public void setTrunkBodyfatRate(String trunkBodyfatRate) {
        this.trunkBodyfatRate = trunkBodyfatRate;
    }

    public String getLeftArmFatMass() {
        return leftArmFatMass;
    }

    public void setLeftArmFatMass(String leftArmFatMass) {
        this.leftArmFatMass = leftArmFatMass;
    }

    public String getLeftLegFatMass() {
        return leftLegFatMass;
    }

    public void setLeftLegFatMass(String leftLegFatMass) {
        this.leftLegFatMass = leftLegFatMass;
    }

    public String getRightArmFatMass() {
        return rightArmFatMass;
    }

    public void setRightArmFatMass(String rightArmFatMass) {
        this.rightArmFatMass = rightArmFatMass;
    }

    public String getRightLegFatMass() {
        return rightLegFatMass;
    }

    public void setRightLegFatMass(String rightLegFatMass) {
        this.rightLegFatMass = rightLegFatMass;
    }

    public String getTrunkFatMass() {
        return trunkFatMass;
    }

    public void setTrunkFatMass(String trunkFatMass) {
        this.trunkFatMass = trunkFatMass;
    }

    public String getLeftArmMuscleMass() {
        return leftArmMuscleMass;
    }

    public void setLeftArmMuscleMass(String leftArmMuscleMass) {
        this.leftArmMuscleMass = leftArmMuscleMass;
    }

    public String getLeftLegMuscleMass() {
        return leftLegMuscleMass;
    }

    public void setLeftLegMuscleMass(String leftLegMuscleMass) {
        this.leftLegMuscleMass = leftLegMuscleMass;
    }

    public String getRightArmMuscleMass() {
        return rightArmMuscleMass;
    }

    public void setRightArmMuscleMass(String rightArmMuscleMass) {
        this.rightArmMuscleMass = rightArmMuscleMass;
    }

    public String getRightLegMuscleMass() {
        return rightLegMuscleMass;
    }

    public void setRightLegMuscleMass(String rightLegMuscleMass) {
        this.rightLegMuscleMass = rightLegMuscleMass;
    }

    public String getTrunkMuscleMass() {
        return trunkMuscleMass;
    }

    public void setTrunkMuscleMass(String trunkMuscleMass) {
        this.trunkMuscleMass = trunkMuscleMass;
    }

    public String getMineralSaltRate() {
        return mineralSaltRate;
    }

    public void setMineralSaltRate(String mineralSaltRate) {
        this.mineralSaltRate = mineralSaltRate;
    }

    public String getBodyFatMass() {
        return bodyFatMass;
    }

    public void setBodyFatMass(String bodyFatMass) {
        this.bodyFatMass = bodyFatMass;
    }

    public String getObesity() {
        return obesity;
    }

    public void setObesity(String obesity) {
        this.obesity = obesity;
    }

    public String getBodyWaterMass() {
        return bodyWaterMass;
    }

    public void setBodyWaterMass(String bodyWaterMass) {
        this.bodyWaterMass = bodyWaterMass;
    }

    public String getProteinMass() {
        return proteinMass;
    }

    public void setProteinMass(String proteinMass) {
        this.proteinMass = proteinMass;
    }

    public String getMineralLevel() {
        return mineralLevel;
    }

    public void setMineralLevel(String mineralLevel) {
        this.mineralLevel = mineralLevel;
    }

    public String getDreamWeight() {
        return dreamWeight;
    }

    public void setDreamWeight(String dreamWeight) {
        this.dreamWeight = dreamWeight;
    }

    public String getStandWeight() {
        return standWeight;
    }

    public void setStandWeight(String standWeight) {
        this.standWeight = standWeight;
    }

    public String getWeightControl() {
        return weightControl;
    }

    public void setWeightControl(String weightControl) {
        this.weightControl = weightControl;
    }

    public String getBodyFatControl() {
        return bodyFatControl;
    }

    public void setBodyFatControl(String bodyFatControl) {
        this.bodyFatControl = bodyFatControl;
    }

    public String getMuscleControl() {
        return muscleControl;
    }

    public void setMuscleControl(String muscleControl) {
        this.muscleControl = muscleControl;
    }

    public String getMuscleRate() {
        return muscleRate;
    }

    public void setMuscleRate(String muscleRate) {
        this.muscleRate = muscleRate;
    }

    public String getHmac() {
        return hmac;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    @Override
    public String toString() {
        // Every field is printed in quotes, so a null index shows as 'null' and cannot be told
        // from the text null; hmac is printed in full.
        return "QNAlgorithmData{" +
                "weight='" + weight + '\'' +
                ", bmi='" + bmi + '\'' +
                ", bodyFatRate='" + bodyFatRate + '\'' +
                ", subcutaneousFatRate='" + subcutaneousFatRate + '\'' +
                ", visceralFatLevel='" + visceralFatLevel + '\'' +
                ", bodyWaterRate='" + bodyWaterRate + '\'' +
                ", skeletalMuscleMass='" + skeletalMuscleMass + '\'' +
                ", boneMass='" + boneMass + '\'' +
                ", bmr='" + bmr + '\'' +
                ", bodyType='" + bodyType + '\'' +
                ", proteinRate='" + proteinRate + '\'' +
                ", leanBodyMass='" + leanBodyMass + '\'' +
                ", muscleMass='" + muscleMass + '\'' +
                ", bodyAge='" + bodyAge + '\'' +
                ", healthScore='" + healthScore + '\'' +
                ", heartRate='" + heartRate + '\'' +
                ", heartIndex='" + heartIndex + '\'' +
                ", fattyLiverRiskLevel='" + fattyLiverRiskLevel + '\'' +
                ", res50KHZ='" + res50KHZ + '\'' +
                ", res500KHZ='" + res500KHZ + '\'' +
                ", leftArmBodyfatRate='" + leftArmBodyfatRate + '\'' +
                ", leftLegBodyfatRate='" + leftLegBodyfatRate + '\'' +
                ", rightArmBodyfatRate='" + rightArmBodyfatRate + '\'' +
                ", rightLegBodyfatRate='" + rightLegBodyfatRate + '\'' +
                ", trunkBodyfatRate='" + trunkBodyfatRate + '\'' +
                ", leftArmFatMass='" + leftArmFatMass + '\'' +
                ", leftLegFatMass='" + leftLegFatMass + '\'' +
                ", rightArmFatMass='" + rightArmFatMass + '\'' +
                ", rightLegFatMass='" + rightLegFatMass + '\'' +
                ", trunkFatMass='" + trunkFatMass + '\'' +
                ", leftArmMuscleMass='" + leftArmMuscleMass + '\'' +
                ", leftLegMuscleMass='" + leftLegMuscleMass + '\'' +
                ", rightArmMuscleMass='" + rightArmMuscleMass + '\'' +
                ", rightLegMuscleMass='" + rightLegMuscleMass + '\'' +
                ", trunkMuscleMass='" + trunkMuscleMass + '\'' +
                ", mineralSaltRate='" + mineralSaltRate + '\'' +
                ", bodyFatMass='" + bodyFatMass + '\'' +
                ", obesity='" + obesity + '\'' +
                ", bodyWaterMass='" + bodyWaterMass + '\'' +
                ", proteinMass='" + proteinMass + '\'' +
                ", mineralLevel='" + mineralLevel + '\'' +
                ", dreamWeight='" + dreamWeight + '\'' +
                ", standWeight='" + standWeight + '\'' +
                ", weightControl='" + weightControl + '\'' +
                ", bodyFatControl='" + bodyFatControl + '\'' +
                ", muscleControl='" + muscleControl + '\'' +
                ", muscleRate='" + muscleRate + '\'' +
                ", hmac='" + hmac + '\'' +
                '}';
    }
}
