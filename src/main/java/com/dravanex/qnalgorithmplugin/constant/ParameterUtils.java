/*
 * Gathers numeric codes for body-composition measures and static helpers that derive values from a
 * user's gender and height and a scale reading. Percent readings become masses as weight × percent
 * / 100, and several helpers bucket a reading into a level. The single-frequency control methods
 * compare the reading with fetchStandWeight and fetchStandFat. The eight-electrode chain starts at
 * fetchEightStandardWeight: standard water, protein and bone are fractions of it,
 * fetchEightMuscleControl sets their sum against the reading, and the body-fat and weight controls
 * are built on that muscle control.
 */
package com.dravanex.qnalgorithmplugin.constant;

import com.dravanex.blecenter.utils.ConvertUtils;
import com.dravanex.scale.model.AlgorithmUser;
import com.dravanex.scale.model.BleScaleData;

public class ParameterUtils {
    /**
     * 体重
     */
    public static final int TYPE_WEIGHT = 1;

    /**
     * bmi
     */
    public static final int TYPE_BMI = 2;

    /**
     * 体脂
     */
    public static final int TYPE_BODYFAT = 3;

    /**
     * 皮下脂肪
     */
    public static final int TYPE_SUBFAT = 4;

    /**
     * 内脏脂肪(装修,内脏指数)
     */
    public static final int TYPE_VISFAT = 5;

    /**
     * 水分
     */
    public static final int TYPE_WATER = 6;

    /**
     * 骨骼肌
     */
    public static final int TYPE_MUSCLE = 7;

    /**
     * 骨量
     */
    public static final int TYPE_BONE = 8;

    /**
     * 基础代谢
     */
    public static final int TYPE_BMR = 9;

    /**
     * 体型
     */
    public static final int TYPE_BODY_SHAPE = 10;

    /**
     * 蛋白质
     */
    public static final int TYPE_PROTEIN = 11;

    /**
     * 去脂体重
     */
    public static final int TYPE_LBM = 12;

    /**
     * 肌肉质量
     */
    public static final int TYPE_MUSCLE_MASS = 13;

    /**
     * 身体年龄
     */
    public static final int TYPE_BODY_AGE = 14;

    /**
     * 综合评分
     */
    public static final int TYPE_SCORE = 15;

    /**
     * 心率
     */
    public static final int TYPE_HEART_RATE = 16;

    /**
     * 心脏指数
     */
    public static final int TYPE_HEART_INDEX = 17;

    /**
     * Codes run 1 to 19, skip 20 and resume at 21.
     */
    public static final int TYPE_FATTY_LIVER_RISK_CONTROL= 18;

    /**
     * 抗阻指数
     */
    public static final int TYPE_RESISTANCE_CONTROL= 19;

    /**
     * 脂肪质量指数
     */
    public static final int TYPE_FAT_MASS_INDEX = 21;

    /**
     * 肥胖度指数
     */
    public static final int TYPE_OBESITY_DEGREE_INDEX = 22;
    /**
     * 水含量指数
     */
    public static final int TYPE_WATER_CONTENT_INDEX = 23;
    /**
     * 蛋白质质量指数
     */
    public static final int TYPE_PROTEIN_MASS_INDEX = 24;
    /**
     * 矿物盐指数
     */
    int TYPE_MINERAL_SALT_INDEX = 25;
    /**
     * 最佳视觉体重
     */
    int TYPE_BEST_VISUAL_WEIGHT_INDEX = 26;
    /**
     * 标准体重
     */
    int TYPE_STAND_WEIGHT_INDEX = 27;
    /**
     * 体重控制
     */
    int TYPE_WEIGHT_CONTROL_INDEX = 28;
    /**
     * 脂肪控制
     */
    int TYPE_FAT_CONTROL_INDEX = 29;
    /**
     * 肌肉控制
     */
    int TYPE_MUSCLE_CONTROL_INDEX = 30;
    /**
     * 肌肉占比
     */
    int TYPE_MUSCLE_MASS_RATE_INDEX = 31;
    /**
     * 脂肪肝
     */
    int TYPE_FATTY_LIVER_RISK = 32;

    int TYPE_RESISTANCE_50KHZ = 33;

    int TYPE_RESISTANCE_500KHZ = 34;

    /**
     * Per-segment codes start at 101, after a jump from 34. Muscle weight, fat and fat mass each
     * take five codes in the order right arm, left arm, trunk, right leg, left leg. Codes 111 and
     * 112 sit between the fat group and the fat-mass group.
     */
    int TYPE_RIGHT_ARM_MUSCLE_WEIGHT_INDEX = 101;

    int TYPE_LEFT_ARM_MUSCLE_WEIGHT_INDEX = 102;

    int TYPE_TRUNK_MUSCLE_WEIGHT_INDEX = 103;

    int TYPE_RIGHT_LEG_MUSCLE_WEIGHT_INDEX = 104;

    int TYPE_LEFT_LEG_MUSCLE_WEIGHT_INDEX = 105;


    int TYPE_RIGHT_ARM_FAT_INDEX = 106;
    int TYPE_LEFT_ARM_FAT_INDEX = 107;
    int TYPE_TRUNK_FAT_INDEX = 108;
    int TYPE_RIGHT_LEG_FAT_INDEX = 109;
    int TYPE_LEFT_LEG_FAT_INDEX = 110;

    int TYPE_MINERAL_SALT_RATE_INDEX = 111;
    int TYPE_SKELETAL_MUSCLE_MASS = 112;


    int TYPE_RIGHT_ARM_FAT_MASS_INDEX = 113;
    int TYPE_LEFT_ARM_FAT_MASS_INDEX = 114;
    int TYPE_TRUNK_FAT_MASS_INDEX = 115;
    int TYPE_RIGHT_LEG_FAT_MASS_INDEX = 116;
    int TYPE_LEFT_LEG_FAT_MASS_INDEX = 117;


    /**
     * Returns true when bit index of bodyIndexFlag is set. For example, bodyIndexFlag 10 (binary
     * 1010) gives true for index 1 and 3. Java masks a long shift count to 6 bits, so index 64
     * reads bit 0.
     */
    public static boolean isNeedShow(long bodyIndexFlag, int index) {

        return 1 == ((bodyIndexFlag >> index) & 1);

    }

    /**
     * Buckets a visceral fat index into a level string: 0 to 7 gives "0", 8 to 9 gives "1", 10 to
     * 12 gives "2", 13 to 14 gives "3", and 15 or more gives "4". A negative index reaches the
     * last else and also gives "0". For example, 11 fails the first two tests and returns "2".
     */
    public static String fetchFattyLiverRiskLevel(int visfat) {
        int result;
        if ((visfat >= 0) && (visfat < 8)) {
            result = 0;
        } else if ((visfat >= 8) && (visfat < 10)) {
            result = 1;
        } else if ((visfat >= 10) && (visfat < 13)) {
            result = 2;
        } else if ((visfat >= 13) && (visfat < 15)) {
            result = 3;
        } else if (visfat >= 15) {
            result = 4;
        } else {
            result = 0;
        }

        return String.valueOf(result);
    }

    public static String fetchResistance(int deviceVer, int resistance50, int resistance500) {
        int result = 0;

        // A zero 500 kHz value is replaced by the 50 kHz one, so both terms below then use the 50
        // kHz reading.
        if (resistance500 == 0) {
            resistance500 = resistance50;
        }

        // Integer division truncates each term on its own. With 501 at 50 kHz and 0 at 500 kHz,
        // the second value becomes 501. Version 0 then gives 167 + 501 = 668, and any other
        // version gives 250 + 250 = 500.
        if (deviceVer == 0) {
            result = (resistance50 / 3) + resistance500;
        } else {
            result = (resistance50 / 2) + (resistance500 / 2);
        }
        return String.valueOf(result);
    }

    /**
     * 获取单位换算后的脂肪重量质量
     */
    public static String fetchBodyFatMass(double weight, double bodyfat) {
        // Turns a percentage of body weight into a mass, so 70 at 20 % gives 14.0, then hands it
        // to ConvertUtils.splitDecimal with 2 decimals. The water and protein helpers below follow
        // the same steps.
        double num = weight * bodyfat / 100.0;
        return ConvertUtils.splitDecimal(num, 2);
    }

    /**
     * 获取单位换算后的身体水分重量质量
     */
    public static String fetchBodyWaterMass(double weight, double water) {
        double num = weight * water / 100.0;
        return ConvertUtils.splitDecimal(num, 2);
    }

    /**
     * 获取单位换算后的蛋白质肪重量质量
     */
    public static String fetchProteinMass(double weight, double protein) {
        double num = weight * protein / 100.0;
        return ConvertUtils.splitDecimal(num, 2);
    }

    /**
     * 获取单位换算后的骨骼肌量
     */
    public static String fetchMuscleRate(double weight, double muscle) {
        // Uses the same percent-to-mass step as the helpers above, but splitDecimal gets 1
        // decimal. For example, 70 at 38.4 gives 26.88 before formatting.
        double num = weight * muscle / 100.0;
        return ConvertUtils.splitDecimal(num, 1);
    }

    /**
     * 获取矿物盐级别
     */
    public static int fetchMineralSaltLevel(AlgorithmUser user, BleScaleData scaleData) {
        // The bone mass in kg is held against the cut-offs. Level 2 is below the band, 1 is
        // inside it with both ends included, and 0 is above. The float literals widen to double,
        // so each cut-off shifts by under 1e-7.
        double mineralSalt = scaleData.getBone();
        int level;
        double weight = scaleData.getWeight();
        // Gender 1 uses weight bands of up to 60, 60 to under 75, and 75 upward. Every other
        // gender value uses up to 45, 45 to under 60, and 60 upward. For example, gender 1 at 70
        // kg with bone 2.9 lands in the 2.7 to 3.1 band and returns 1.
        if (user.getGender() == 1) {
            if (weight <= 60) {
                if (mineralSalt < 2.3f) {
                    level = 2;
                } else if (mineralSalt >= 2.3f && mineralSalt <= 2.7f) {
                    level = 1;
                } else {
                    level = 0;
                }
            } else if (weight < 75) {
                if (mineralSalt < 2.7f) {
                    level = 2;
                } else if (mineralSalt >= 2.7f && mineralSalt <= 3.1f) {
                    level = 1;
                } else {
                    level = 0;
                }
            } else {
                if (mineralSalt < 3.0f) {
                    level = 2;
                } else if (mineralSalt >= 3.0f && mineralSalt <= 3.4f) {
                    level = 1;
                } else {
                    level = 0;
                }
            }
        } else {
            if (weight <= 45) {
                if (mineralSalt < 1.6f) {
                    level = 2;
                } else if (mineralSalt >= 1.6f && mineralSalt <= 2.0f) {
                    level = 1;
                } else {
                    level = 0;
                }
            } else if (weight < 60) {
                if (mineralSalt < 2.0f) {
                    level = 2;
                } else if (mineralSalt >= 2.0f && mineralSalt <= 2.4f) {
                    level = 1;
                } else {
                    level = 0;
                }
            } else {
                if (mineralSalt < 2.3f) {
                    level = 2;
                } else if (mineralSalt >= 2.3f && mineralSalt <= 2.7f) {
                    level = 1;
                } else {
                    level = 0;
                }
            }
        }

        return level;
    }

    /**
     * 最佳视觉体重
     */
    public static double calcBestWeight(AlgorithmUser user) {
        double bestWeight;
        // Takes height minus 100, times 0.9 for gender 1 or 0.8 for any other value. Height 175
        // with gender 1 gives 75 × 0.9, about 67.5.
        if (user.getGender() == 1) {
            bestWeight = (user.getHeight() - 100) * 0.9f;
        } else {
            bestWeight = (user.getHeight() - 100) * 0.8f;
        }
        return bestWeight;
    }

    /**
     * 八电极标准水
     */
    public static double fetchEightStandardWater(AlgorithmUser user, BleScaleData scaleData) {
        // Standard water is a fixed fraction of the eight-electrode standard weight: 0.56705 for
        // gender 0 and 0.62406 otherwise. Protein and bone mass below follow the same pattern with
        // their own fractions.
        double water = 0.62406;
        if (user.getGender() == 0) {
            water = 0.56705;
        }
        return fetchEightStandardWeight(user, scaleData) * water;
    }

    /**
     * 八电极标准蛋白质(kg)
     */
    public static double fetchEightStandardProtein(AlgorithmUser user, BleScaleData scaleData) {
        double proteinMass = 0.16785;
        if (user.getGender() == 0) {
            proteinMass = 0.15260;
        }
        return fetchEightStandardWeight(user, scaleData) * proteinMass;
    }

    /**
     * 八电极标准骨量(kg)
     */
    public static double fetchEightStandardBoneMass(AlgorithmUser user, BleScaleData scaleData) {
        double boneMass = 0.05782;
        if (user.getGender() == 0) {
            boneMass = 0.05235;
        }
        return fetchEightStandardWeight(user, scaleData) * boneMass;
    }

    /**
     * 八电极肌肉量控制(kg)
     */
    public static double fetchEightMuscleControl(AlgorithmUser user, BleScaleData scaleData) {
        // Sums standard water, protein and bone mass and compares that with the same three parts
        // of the reading. In the reading, water and protein are percentages of weight and bone is
        // already a mass. Gender 1 at height 175 has a standard weight of 67.375, giving 42.046 +
        // 11.309 + 3.896 = 57.251. A reading of 70 kg with 55 % water, 16 % protein and bone 3.0
        // gives 38.5 + 11.2 + 3.0 = 52.7, so the result is about 4.55.
        double water = fetchEightStandardWater(user, scaleData);
        double protein = fetchEightStandardProtein(user, scaleData);
        double boneMass = fetchEightStandardBoneMass(user, scaleData);
        double standardSum = water + protein + boneMass;
        double realSum = scaleData.getWeight() * scaleData.getWater() / 100 + scaleData.getWeight() * scaleData.getProtein() / 100 + scaleData.getBone();
        // Only a shortfall is returned. A reading above standard gives 0.0, and an exact match
        // also gives 0 through the subtraction below.
        if (realSum - standardSum > 0) {
            return 0.0;
        }
        return standardSum - realSum;
    }

    /**
     * 单频肌肉控制量
     */
    public static double fetchMuscleControl(AlgorithmUser user, BleScaleData scaleData) {
        // The single-frequency methods share one rule. Overweight means weight above
        // fetchStandWeight and body fat more than one point above fetchStandFat. Underweight means
        // weight more than 1 below standard and fat below standard. Anything else, including the
        // boundary values, returns 0. In each branch, this method and fetchFatControl add up to
        // fetchWeightControl.
        double standardWeight = fetchStandWeight(user);
        double weight = scaleData.getWeight();
        double bodyfat = scaleData.getBodyfat();

        double diffWeight = 1.0f;
        double standardBodyfat = fetchStandFat(user);

        double control;
        /**
         * 超重肥胖：
         * 体重 > 标准体重 && 体脂率 > 标准体脂率 +1
         * 控制量 = [体脂率 - 标准体脂率] * 体重 / 3
         */
        if (weight > standardWeight && bodyfat > standardBodyfat + 1.0f) {
            // For gender 1 at height 175, standard weight is 66.5 and standard fat is 15. At 80 kg
            // and 25 %, this branch gives 10 / 100 × 80 / 3, about 2.667.
            control = ((bodyfat - standardBodyfat) / 100.0f * weight) * 1.0f / 3.0f;
        }
        /**
         * 体重不足：
         * 体重 < 标准体重 - 1 &&&体脂率 < 标准体脂率
         * 控制量 = 2 / 3 标准体重 - 体重）
         */
        else if (weight < (standardWeight - diffWeight) && bodyfat < standardBodyfat) {
            // For the same user at 60 kg and 12 %, 60 is below 65.5 and 12 is below 15, so the
            // result is 6.5 × 2 / 3, about 4.333.
            control = (standardWeight - weight) * 2.0f / 3.0f;
        }
        /**
         * 正常：以上条件以外
         * 控制量为 0
         */
        else {
            control = 0.0f;
        }
        return control;
    }

    /**
     * 单频单频脂肪控制量
     */
    public static double fetchFatControl(AlgorithmUser user, BleScaleData scaleData) {
        double standardWeight = fetchStandWeight(user);
        double weight = scaleData.getWeight();
        double bodyfat = scaleData.getBodyfat();

        double diffWeight = 1.0f;
        double standardBodyfat = fetchStandFat(user);

        double control;
        /**
         * 超重肥胖：
         * 体重 > 标准体重 && 体脂率 > 标准体脂率 +1
         * 脂肪量控制 = -（体脂率 - 标准体脂率）* 体重 / 100
         */
        if (weight > standardWeight && bodyfat > standardBodyfat + 1.0f) {
            // The overweight branch is negative. At 80 kg and 25 % fat against a standard of 15 %,
            // it gives -(10 / 100 × 80) = -8.0.
            control = -(bodyfat - standardBodyfat) / 100.0f * weight;
        }
        /**
         * 体重不足：
         * 体重 < 标准体重 - 1 && 体脂率 < 标准体脂率
         * 脂肪量控制 = 1 / 3 (标准体重 - 体重)
         */
        else if (weight < (standardWeight - diffWeight) && bodyfat < standardBodyfat) {
            // The underweight branch takes the remaining third of the gap, so standard 66.5 and
            // weight 60 give 6.5 / 3, about 2.167.
            control = (standardWeight - weight) * 1.0f / 3.0f;
        }
        /**
         * 正常：以上条件以外
         * 脂肪量控制 = 0
         */
        else {
            control = 0.0f;
        }
        return control;
    }

    /**
     * 八电极体脂控制量 = (脂肪占比 * 体重 + 脂肪占比 * 肌肉控制量 - 体脂肪重量) / (1 - 脂肪占比)
     * 如果肌肉控制量不为 0，计算结果正常填充
     * 如果肌肉控制量 = 0，Clac_A = 脂肪占比 * 体重
     */
    public static double fetchEightBodyfatControl(AlgorithmUser user, BleScaleData scaleData) {
        // Gender 0 uses a 0.23 fat share and any other value uses 0.15. Both branches apply the
        // same formula, the second one with a muscle control of zero.
        double fat = 0.15;
        if (user.getGender() == 0) {
            fat = 0.23;
        }
        double muscleControl = fetchEightMuscleControl(user, scaleData);
        double weightBF = scaleData.getWeight() * scaleData.getBodyfat() / 100;
        if (muscleControl != 0) {
            // For example, weight 70 with body fat 20 % (14 kg), muscle control 4.55 and share
            // 0.15 gives (10.5 + 0.6825 - 14) / 0.85, about -3.315.
            return (fat * scaleData.getWeight() + fat * muscleControl - weightBF) / (1 - fat);
        } else {
            return (fat * scaleData.getWeight() - weightBF) / (1 - fat);
        }
    }

    /**
     * 体重控制量
     * 超重肥胖：
     * 体重 > 标准体重 && 体脂率 > 标准体脂率 +1
     * 控制量 = -（体脂率 - 标准体脂率）* 体重 * 2/3
     * 体重不足：
     * 体重 < 标准体重 - 1 && 体脂率 < 标准体脂
     * 控制量 = 标准体重 - 体重
     * 正常：以上条件以外
     * 控制量为 0
     */
    public static double fetchWeightControl(AlgorithmUser user, BleScaleData scaleData) {
        double standardWeight = fetchStandWeight(user);
        double weight = scaleData.getWeight();
        double bodyfat = scaleData.getBodyfat();

        double diffWeight = 1.0f;
        double standardBodyfat = fetchStandFat(user);

        double control;
        /**
         * 超重肥胖：
         * 体重 > 标准体重 && 体脂率 > 标准体脂率 +1
         * 控制量 = -（体脂率 - 标准体脂率）/ 100 * 体重 * 2 / 3
         */
        if (weight > standardWeight && bodyfat > standardBodyfat + 1.0f) {
            // This equals the fat control plus the muscle control: -8.0 + 2.667, about -5.333, for
            // 80 kg at 25 % against 66.5 and 15 %.
            control = -(bodyfat - standardBodyfat) / 100.0f * weight * 2.0f / 3.0f;
        }
        /**
         * 体重不足：
         * 体重 < 标准体重 - 1 && 体脂率 < 标准体脂率
         * 控制量 = 标准体重 - 体重
         */
        else if (weight < (standardWeight - diffWeight) && bodyfat < standardBodyfat) {
            // This equals the muscle control's two thirds plus the fat control's one third of the
            // gap, for example 4.333 + 2.167 = 6.5.
            control = standardWeight - weight;
        }
        /**
         * 正常：以上条件以外
         * 控制量 = 0
         */
        else {
            control = 0.0f;
        }
        return control;
    }

    /**
     * Standard body-fat percentage is 15 for gender 1 and 22 for any other value. The control
     * methods treat fat above this value plus one as over.
     */
    private static double fetchStandFat(AlgorithmUser user) {
        double standardBodyfat;
        if (user.getGender() == 1) {
            standardBodyfat = 15.0f;
        } else {
            standardBodyfat = 22.0f;
        }
        return standardBodyfat;
    }

    /**
     * 八电极体重控制量 = 体脂控制量 + 肌肉控制量
     */
    public static double fetchEightWeightControl(AlgorithmUser user, BleScaleData scaleData) {
        // fetchEightMuscleControl runs once here and once inside fetchEightBodyfatControl. With
        // the example values above, the sum is -3.315 + 4.55, about 1.235.
        double bodyfatControl = fetchEightBodyfatControl(user, scaleData);
        double muscleControl = fetchEightMuscleControl(user, scaleData);
        return muscleControl + bodyfatControl;
    }

    /**
     * 八电极标准体重（kg）
     */
    public static double fetchEightStandardWeight(AlgorithmUser user, BleScaleData scaleData) {
        // Multiplies a BMI target of 22, or 21 for gender 0, by height in metres squared. Height
        // 175 with gender 1 gives 1.75 × 1.75 × 22 = 67.375. The scale reading is not read.
        int standBmi = 22;
        if (user.getGender() == 0) {
            standBmi = 21;
        }
        double height = user.getHeight() / 100f;
        return height * height * standBmi;
    }

    /**
     * 八电极标准体重（kg）
     */
    public static double fetchEightStandWeight(AlgorithmUser user, BleScaleData scaleData) {
        // Unlike fetchEightStandardWeight, this target is the measured weight plus the
        // eight-electrode weight control. For example, 70 kg with a control of 1.235 gives about
        // 71.235.
        double weightControl = ParameterUtils.fetchEightWeightControl(user, scaleData);
        return scaleData.getWeight() + weightControl;
    }

    /**
     * 单频标准体重(kg)
     */
    public static double fetchStandWeight(AlgorithmUser user) {
        double standardWeight;
        // Gender 0 uses (height × 1.37 − 110) × 0.45 and every other value uses (height − 80) ×
        // 0.7. Height 165 gives about 52.22 under the first formula and 59.5 under the second.
        if (user.getGender() == 0) {
            standardWeight = ((user.getHeight() * 1.37f) - 110.0f) * 0.45f;
        } else {
            standardWeight = (user.getHeight() - 80.0f) * 0.7f;
        }
        return standardWeight;
    }
}
