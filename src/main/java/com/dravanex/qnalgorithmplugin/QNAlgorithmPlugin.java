/*
 * Turns a packed measurement string from a body-fat scale into a QNAlgorithmData result, or null
 * on any failure. algorithm unpacks hmac into JSON, builds an AlgorithmUser and a BleScaleData
 * from its fields, then takes one of two paths: eight_flag 1 feeds ten limb and trunk resistances,
 * plus those of the previous packet if given, to calcSpecialtyBodyDataFit; otherwise the 50 and
 * 500 resistances are chosen, clamped against the previous packet and passed to init. Both paths
 * write the computed body fat rate, and the second path its resistance adjustments, back into the
 * JSON, repack it and hand it to convertToAlgorithmData, which fills the result according to
 * body_index_flag and other_target_flag.
 */
package com.dravanex.qnalgorithmplugin;

import android.text.TextUtils;

import com.dravanex.blecenter.utils.ConvertUtils;
import com.dravanex.blecenter.utils.QNLogger;
import com.dravanex.qnalgorithmplugin.constant.Algorithm;
import com.dravanex.qnalgorithmplugin.constant.ParameterUtils;
import com.dravanex.qnalgorithmplugin.constant.QnAlgorithmPluginConstant;
import com.dravanex.scale.model.AlgorithmUser;
import com.dravanex.scale.model.BleScaleData;
import com.yl.pack.YLPacker;

import java.util.Locale;

import org.json.JSONObject;

/**
 * All members are static and the class has no fields, so each call works only on its own arguments
 * and local values.
 */
public class QNAlgorithmPlugin {

    /**
     * 根据hmac计算体脂数据
     *
     * @param hmac     本次测量的hmac
     * @param lastHmac 上次测量的hmac
     * @return QNAlgorithmData QNAlgorithmData，出错时为null
     */
    public static QNAlgorithmData algorithm(String hmac, String lastHmac) {

        QNLogger.logD(QnAlgorithmPluginConstant.ALGORITHM_TAG, "传入hamc: " + hmac);
        QNLogger.logD(QnAlgorithmPluginConstant.ALGORITHM_TAG, "传入lastHmac: " + lastHmac);

        //根据sdk传过来计算出结果。
        try {
            // YLPacker.unpack must yield JSON text; a bad string or malformed JSON throws, which
            // reaches the catch at the end and makes the caller get null instead of an exception.
            String raw = YLPacker.unpack(hmac);
            JSONObject jsBody = new JSONObject(raw);

            // The opt getters never throw on a missing key: a missing string becomes empty, a
            // missing int or long becomes 0 and a missing double becomes NaN, so absent fields
            // reach the algorithm as those defaults.
            final String gender = jsBody.optString("gender"); //性别 male   female
            final int age = jsBody.optInt("age");                             //年龄
            final double height = jsBody.optDouble("height");                      //高度
            int method = jsBody.optInt("method");                    //测试方法
            final int sport_mode = jsBody.optInt("sport_mode");                 //sport_mode
            final int is_herbalife = jsBody.optInt("is_herbalife");               //是否是康宝莱 0 不是，1是
            final int adjust_protein = jsBody.optInt("adjust_protein");             //修正蛋白质
            final long body_index_flag = jsBody.optLong("body_index_flag");         //请求体指标的标志位；
            final int other_target_flag = jsBody.optInt("other_target_flag");

            final String mac = jsBody.optString("mac");                         //mac
            final double weight = jsBody.optDouble("weight");                    //体重
            final int heart_rate = jsBody.optInt("heart_rate");        //心率
            final long measure_time = jsBody.optLong("measure_time");                //测量时间
            final int eight_flag = jsBody.optInt("eight_flag");                 //是否是八电极秤
            // A missing body_fat_rate reads as NaN, and NaN > 0 is false, so only a positive
            // stored rate triggers the category override on the eight-electrode path.
            double curBodyFatRate = jsBody.optDouble("body_fat_rate");      //幂等时的基础脂肪率

            // Gender maps to 0 only for "female" in any letter case; every other value, including
            // an empty or missing one, maps to 1. The last argument is true only when that flag is
            // exactly 1.
            AlgorithmUser algorithmUser = new AlgorithmUser(gender.toLowerCase(Locale.US).equals("female") ? 0 : 1, age, height, weight, sport_mode, adjust_protein, is_herbalife == 1);

            BleScaleData bleScaleData = new BleScaleData();
            bleScaleData.setMac(mac);
            bleScaleData.setMeasureTime(measure_time);
            bleScaleData.setHeartRate(heart_rate);
            // Weight and height are read back from algorithmUser, not the raw JSON, so whatever
            // AlgorithmUser stores is what the scale data carries.
            bleScaleData.setWeight(algorithmUser.getWeight());
            bleScaleData.setHeight(algorithmUser.getHeight());

            // Only eight_flag == 1 takes this path, and it returns from inside, so the 50/500
            // resistance selection and clamping below never run for it.
            if (eight_flag == 1) {

                int category = jsBody.optInt("category");
                // Unlike the opt calls above, getDouble throws when a key is missing or not
                // numeric, so an eight-electrode packet lacking any of these ten resistances ends
                // in the catch and returns null.
                double resistanceRH20 = jsBody.getDouble("res20_right_arm");
                double resistanceLH20 = jsBody.getDouble("res20_left_arm");
                double resistanceT20 = jsBody.getDouble("res20_trunk");
                double resistanceRF20 = jsBody.getDouble("res20_right_leg");
                double resistanceLF20 = jsBody.getDouble("res20_left_leg");
                double resistanceRH100 = jsBody.getDouble("res100_right_arm");
                double resistanceLH100 = jsBody.getDouble("res100_left_arm");
                double resistanceT100 = jsBody.getDouble("res100_trunk");
                double resistanceRF100 = jsBody.getDouble("res100_right_leg");
                double resistanceLF100 = jsBody.getDouble("res100_left_leg");

                bleScaleData.setMethod(Algorithm.EIGHT_ELECTRODES.getCode());
                // Without a previous packet the previous time, resistances and weight all stay 0
                // and are passed to the fit as zeros.
                long last_measure_time = 0;
                double lastResistanceRH20 = 0, lastResistanceLH20 = 0, lastResistanceT20 = 0, lastResistanceRF20 = 0, lastResistanceLF20 = 0;
                double lastResistanceRH100 = 0, lastResistanceLH100 = 0, lastResistanceT100 = 0, lastResistanceRF100 = 0, lastResistanceLF100 = 0;
                double lastWeight = 0;
                // A previous packet, when present, is read with getDouble as well, so if it lacks
                // any of the ten resistances or weight the whole call fails, not just the history
                // part.
                if (!TextUtils.isEmpty(lastHmac)) {
                    String last_rawjs = YLPacker.unpack(lastHmac);
                    JSONObject lastjs = new JSONObject(last_rawjs);
                    last_measure_time = lastjs.optLong("measure_time");

                    lastResistanceRH20 = lastjs.getDouble("res20_right_arm");
                    lastResistanceLH20 = lastjs.getDouble("res20_left_arm");
                    lastResistanceT20 = lastjs.getDouble("res20_trunk");
                    lastResistanceRF20 = lastjs.getDouble("res20_right_leg");
                    lastResistanceLF20 = lastjs.getDouble("res20_left_leg");

                    lastResistanceRH100 = lastjs.getDouble("res100_right_arm");
                    lastResistanceLH100 = lastjs.getDouble("res100_left_arm");
                    lastResistanceT100 = lastjs.getDouble("res100_trunk");
                    lastResistanceRF100 = lastjs.getDouble("res100_right_leg");
                    lastResistanceLF100 = lastjs.getDouble("res100_left_leg");
                    lastWeight = lastjs.getDouble("weight");
                }

                // A positive body_fat_rate in the incoming packet forces category 0 before the
                // fit; with a zero or missing rate the packet's own category is used.
                if (curBodyFatRate > 0) {
                    category = 0;
                }

                // All results are computed into bleScaleData by this call and read back later
                // through its getters; the argument order here must match the method's parameter
                // list exactly, since all resistances share one type.
                bleScaleData.calcSpecialtyBodyDataFit(category, algorithmUser.getHeight(), algorithmUser.getGender(), algorithmUser.getAge(), algorithmUser.getWeight(),
                        resistanceRH20, resistanceLH20, resistanceT20, resistanceRF20, resistanceLF20,
                        resistanceRH100, resistanceLH100, resistanceT100, resistanceRF100, resistanceLF100,
                        lastResistanceRH20, lastResistanceLH20, lastResistanceT20, lastResistanceRF20, lastResistanceLF20,
                        lastResistanceRH100, lastResistanceLH100, lastResistanceT100, lastResistanceRF100, lastResistanceLF100,
                        lastWeight, 0, measure_time, last_measure_time);
                // Writing the rate back means a later call that receives this repacked string as
                // hmac sees a positive body_fat_rate and takes the category override above.
                jsBody.put("body_fat_rate", bleScaleData.getBodyfat());

                QNLogger.logE(QnAlgorithmPluginConstant.ALGORITHM_TAG, "八电极调用算法库得到: \n" + bleScaleData);
                // body_index_flag and other_target_flag are passed through unchanged and decide in
                // convertToAlgorithmData which results get filled.
                return convertToAlgorithmData(bleScaleData, algorithmUser, YLPacker.pack(jsBody.toString()), body_index_flag, other_target_flag);
            }

            //sdk处理好的50和500低电阻。
            int resistance_50 = jsBody.optInt("resistance_50");
            int resistance_500 = jsBody.optInt("resistance_500");
            int resistance_50_adjust = jsBody.optInt("resistance_50_adjust");
            int resistance_500_adjust = jsBody.optInt("resistance_500_adjust");
            // A positive adjusted value takes priority over the raw one; 0, negative or a missing
            // key falls back to resistance_50 or resistance_500.
            int curResistance50 = resistance_50_adjust > 0 ? resistance_50_adjust : resistance_50;
            int curResistance500 = resistance_500_adjust > 0 ? resistance_500_adjust : resistance_500;

            // threshold, the previous resistances and both fix values start at 0; a fix value left
            // at 0 later means no clamp was applied.
            double threshold = 0;
            int lastResistance50 = 0;
            int lastResistance500 = 0;
            int fixResistance50 = 0;
            int fixResistance500 = 0;

            {
                int lastResistance50pre = 0, lastResistance500pre = 0, lastResistance50AdjustPre = 0, lastResistance500AdjustPre = 0;
                if (!TextUtils.isEmpty(lastHmac)) {

                    threshold = jsBody.optDouble("threshold");       //阻抗差阈值
                    // The previous packet is unpacked only if lastHmac is non-empty and threshold
                    // is positive; a missing threshold reads as NaN, which fails 0 < threshold, so
                    // no history is used and no clamping happens.
                    if (0 < threshold) {
                        String last_rawjs = YLPacker.unpack(lastHmac);
                        JSONObject lastjs = new JSONObject(last_rawjs);
                        lastResistance50pre = lastjs.optInt("resistance_50");
                        lastResistance500pre = lastjs.optInt("resistance_500");
                        lastResistance50AdjustPre = lastjs.optInt("resistance_50_adjust");
                        lastResistance500AdjustPre = lastjs.optInt("resistance_500_adjust");
                        // The previous packet's effective resistance is chosen by the same rule as
                        // the current one: adjusted if positive, raw otherwise.
                        lastResistance50 = (lastResistance50AdjustPre > 0 ? lastResistance50AdjustPre : lastResistance50pre);
                        lastResistance500 = (lastResistance500AdjustPre > 0 ? lastResistance500AdjustPre : lastResistance500pre);
                    }
                }
            }

            {
                //与上次阻抗差超过阈值时，限制在上次阻抗±20倍阈值内
                if (lastResistance50 > 0 && lastResistance500 > 0) {

                    // Clamping needs both previous resistances positive. Example: threshold 2.5
                    // gives val 50; with previous 500 and current 580 the difference 80 exceeds
                    // 50, so fixResistance50 becomes 550; with current 430 it becomes 450; with
                    // current 530 the difference 30 is within range and the fix stays 0.
                    double val = 20.0 * threshold;
                    int resistance50Sub = curResistance50 - lastResistance50;
                    int resistance500Sub = curResistance500 - lastResistance500;
                    if (Math.abs(resistance50Sub) > val) {
                        if (resistance50Sub > 0) {
                            fixResistance50 = (int) Math.round(lastResistance50 + val);
                        } else {
                            fixResistance50 = (int) Math.round(lastResistance50 - val);
                        }
                    }
                    if (Math.abs(resistance500Sub) > val) {
                        if (resistance500Sub > 0) {
                            fixResistance500 = (int) Math.round(lastResistance500 + val);
                        } else {
                            fixResistance500 = (int) Math.round(lastResistance500 - val);
                        }
                    }
                    // These puts run whenever the comparison ran, so the packet's
                    // resistance_*_adjust keys are replaced by the clamp results (0 where no clamp
                    // was applied), and the previous values are stored beside them in the repacked
                    // JSON.
                    jsBody.put("resistance_50_adjust", fixResistance50);
                    jsBody.put("resistance_500_adjust", fixResistance500);
                    jsBody.put("last_resistance_50_adjust", lastResistance50);
                    jsBody.put("last_resistance_500_adjust", lastResistance500);
                }
            }

            // The raw readings are kept as the true resistances, while the values the algorithm
            // uses are the clamped ones when a clamp happened, otherwise the adjusted-or-raw
            // choice made above.
            bleScaleData.setTrueResistance50(resistance_50);
            bleScaleData.setTrueResistance500(resistance_500);
            bleScaleData.setResistance50(fixResistance50 > 0 ? fixResistance50 : curResistance50);
            bleScaleData.setResistance500(fixResistance500 > 0 ? fixResistance500 : curResistance500);
            // The resistances are set before init, which receives method straight from the packet
            // (0 if the key is missing) together with the user built above.
            bleScaleData.init(method, algorithmUser);

            jsBody.put("body_fat_rate", bleScaleData.getBodyfat());

            QNLogger.logD(QnAlgorithmPluginConstant.ALGORITHM_TAG, "调用算法库得到:  \n" + bleScaleData);
            return convertToAlgorithmData(bleScaleData, algorithmUser, YLPacker.pack(jsBody.toString()), body_index_flag, other_target_flag);

        } catch (Exception e) {
            // Any exception, from unpacking, JSON parsing, a missing required key or the algorithm
            // itself, is printed, logged and turned into a null result.
            e.printStackTrace();
            QNLogger.logE(QnAlgorithmPluginConstant.ALGORITHM_TAG, "algorithm error: " + e);
            return null;
        }
    }

    //将算法结果转换成QNAlgorithmData
    private static QNAlgorithmData convertToAlgorithmData(BleScaleData md, AlgorithmUser user, String hmac, long bodyIndexFlag, int otherTargetFlag) {

        // Weight and BMI are always set; each other base metric is set only when
        // ParameterUtils.isNeedShow reports its type as requested in bodyIndexFlag, and
        // unrequested ones keep QNAlgorithmData's defaults.
        QNAlgorithmData algorithmData = new QNAlgorithmData();
        algorithmData.setWeight(ConvertUtils.splitDecimal(md.getWeight(), 2)); //体重
        algorithmData.setBmi(ConvertUtils.splitDecimal(md.getBmi(), 2));  //bmi
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_BODYFAT)) {
            algorithmData.setBodyFatRate(ConvertUtils.splitDecimal(md.getBodyfat(), 1)); //体脂率
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_SUBFAT)) {
            algorithmData.setSubcutaneousFatRate(ConvertUtils.splitDecimal(md.getSubfat(), 1)); //皮下脂肪
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_VISFAT)) {
            // Visceral fat, BMR, body shape and body age are passed through String.valueOf as they
            // are, without the splitDecimal call used for the other metrics.
            algorithmData.setVisceralFatLevel(String.valueOf(md.getVisfat()));  //内脏脂肪等级

        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_WATER)) {
            algorithmData.setBodyWaterRate(ConvertUtils.splitDecimal(md.getWater(), 1)); //身体水分率
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_MUSCLE)) {
            // For eight-electrode data this field is set again further down, from muscle rate
            // times weight, and that later value replaces this one.
            algorithmData.setSkeletalMuscleMass(ConvertUtils.splitDecimal(md.getMuscle(), 1)); //骨骼肌率
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_BONE)) {
            algorithmData.setBoneMass(ConvertUtils.splitDecimal(md.getBone(), 2)); //骨量
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_BMR)) {
            algorithmData.setBmr(String.valueOf(md.getBmr())); //基础代谢率
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_BODY_SHAPE)) {
            algorithmData.setBodyType(String.valueOf(md.getBodyShape())); //体型
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_PROTEIN)) {
            algorithmData.setProteinRate(ConvertUtils.splitDecimal(md.getProtein(), 1)); //蛋白质
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_LBM)) {
            algorithmData.setLeanBodyMass(ConvertUtils.splitDecimal(md.getLbm(), 2)); //去脂体重
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_MUSCLE_MASS)) {
            algorithmData.setMuscleMass(ConvertUtils.splitDecimal(md.getMuscleMass(), 2)); //肌肉量
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_BODY_AGE)) {
            algorithmData.setBodyAge(String.valueOf(md.getBodyAge())); //身体年龄
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_SCORE)) {
            algorithmData.setHealthScore(ConvertUtils.splitDecimal(md.getScore(), 1)); //健康得分
        }
        // Heart rate needs both the requested flag and a positive reading, so a missing
        // heart_rate, read as 0, leaves the field unset.
        if (md.getHeartRate() > 0 && ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_HEART_RATE)) {
            algorithmData.setHeartRate(String.valueOf(md.getHeartRate())); //心率
        }
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_HEART_INDEX)) {
            algorithmData.setHeartIndex(ConvertUtils.splitDecimal(md.getHeartIndex(), 1)); // 心脏指数
        }
        //脂肪肝风险等级
        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_FATTY_LIVER_RISK_CONTROL)) {
            algorithmData.setFattyLiverRiskLevel(ParameterUtils.fetchFattyLiverRiskLevel(md.getVisfat()));
        }

        if (ParameterUtils.isNeedShow(bodyIndexFlag, ParameterUtils.TYPE_RESISTANCE_CONTROL)) {
            // Both fields receive both resistances, with the first argument 0 or 1 selecting which
            // one fetchResistance returns for each field.
            algorithmData.setRes50KHZ(ParameterUtils.fetchResistance(0, md.getResistance50(), md.getResistance500()));
            algorithmData.setRes500KHZ(ParameterUtils.fetchResistance(1, md.getResistance50(), md.getResistance500()));
        }
        // The segment values in this block are set from isEightData alone, without consulting
        // bodyIndexFlag.
        if (md.isEightData()) {
            algorithmData.setLeftArmBodyfatRate(ConvertUtils.splitDecimal(md.getFatLH(), 2));
            algorithmData.setLeftLegBodyfatRate(ConvertUtils.splitDecimal(md.getFatLF(), 2));
            algorithmData.setRightArmBodyfatRate(ConvertUtils.splitDecimal(md.getFatRH(), 2));
            algorithmData.setRightLegBodyfatRate(ConvertUtils.splitDecimal(md.getFatRF(), 2));
            algorithmData.setTrunkBodyfatRate(ConvertUtils.splitDecimal(md.getFatT(), 2));
            // Each segment fat mass is that segment's fat rate taken as a percentage of total
            // weight: a rate of 30.0 at 70 kg gives 30.0 * 70 / 100 = 21.0.
            algorithmData.setLeftArmFatMass(ConvertUtils.splitDecimal((md.getFatLH() * md.getWeight()) / 100, 2));
            algorithmData.setLeftLegFatMass(ConvertUtils.splitDecimal((md.getFatLF() * md.getWeight()) / 100, 2));
            algorithmData.setRightArmFatMass(ConvertUtils.splitDecimal((md.getFatRH() * md.getWeight()) / 100, 2));
            algorithmData.setRightLegFatMass(ConvertUtils.splitDecimal((md.getFatRF() * md.getWeight()) / 100, 2));
            algorithmData.setTrunkFatMass(ConvertUtils.splitDecimal((md.getFatT() * md.getWeight()) / 100, 2));

            algorithmData.setLeftArmMuscleMass(ConvertUtils.splitDecimal(md.getMuscleLH(), 2));
            algorithmData.setLeftLegMuscleMass(ConvertUtils.splitDecimal(md.getMuscleLF(), 2));
            algorithmData.setRightArmMuscleMass(ConvertUtils.splitDecimal(md.getMuscleRH(), 2));
            algorithmData.setRightLegMuscleMass(ConvertUtils.splitDecimal(md.getMuscleRF(), 2));
            algorithmData.setTrunkMuscleMass(ConvertUtils.splitDecimal(md.getMuscleT(), 2));
            algorithmData.setSkeletalMuscleMass(ConvertUtils.splitDecimal((md.getMuscle() * md.getWeight()) / 100, 2));     //骨骼肌计算：骨骼肌率 基础体重/100
            // Example: protein 18.0, body fat 22.0 and water 55.0 give 100 - 18 - 22 - 55 = 5.0.
            String mineralSaltRate = ConvertUtils.splitDecimal(100 - md.getProtein() - md.getBodyfat() - md.getWater(), 1);
            algorithmData.setMineralSaltRate(mineralSaltRate);  //无机盐（用100-蛋白质-脂肪-水分代替）

        }

        // This block runs for eight-electrode data or when otherTargetFlag is 1, and like the
        // segment block it ignores bodyIndexFlag.
        if (md.isEightData() || otherTargetFlag == 1) {
            algorithmData.setBodyFatMass(ParameterUtils.fetchBodyFatMass(md.getWeight(), md.getBodyfat()));  //脂肪量

            if (md.isEightData()) {
                double standardWeight = ParameterUtils.fetchEightStandardWeight(user, md);
                // Eight-electrode obesity is weight as a percentage of standard weight and is not
                // clamped: 77 kg against a 70 kg standard gives 110.0.
                double obesity = ((md.getWeight() / standardWeight) * 100);
                algorithmData.setObesity(ConvertUtils.splitDecimal(obesity, 1));  //肥胖度
            } else {
                double standWeight = ParameterUtils.fetchStandWeight(user);
                // The other path uses the excess over standard weight, reading weight from user,
                // and clamps the result to 0..100: 77 kg against 70 kg gives 10.0, while 63 kg
                // gives -10 and is raised to 0.
                double obesity = ((user.getWeight() - standWeight) * 100) / standWeight;
                if (obesity > 100) {
                    obesity = 100;
                }
                if (obesity < 0) {
                    obesity = 0;
                }
                algorithmData.setObesity(ConvertUtils.splitDecimal(obesity, 1));  //肥胖度
            }
            algorithmData.setBodyWaterMass(ParameterUtils.fetchBodyWaterMass(md.getWeight(), md.getWater()));  //水含量

            algorithmData.setProteinMass(ParameterUtils.fetchProteinMass(md.getWeight(), md.getProtein())); //蛋白质量

            algorithmData.setMineralLevel(String.valueOf(ParameterUtils.fetchMineralSaltLevel(user, md)));  //无机盐含量等级
            algorithmData.setDreamWeight(ConvertUtils.splitDecimal(ParameterUtils.calcBestWeight(user), 2));  //梦想体重
            // Standard weight, weight control, fat control and muscle control each use the
            // eight-electrode ParameterUtils method when isEightData is true and the general one
            // otherwise.
            if (md.isEightData()) {
                algorithmData.setStandWeight(ConvertUtils.splitDecimal(ParameterUtils.fetchEightStandWeight(user, md), 2));  //标准体重
            } else {
                algorithmData.setStandWeight(ConvertUtils.splitDecimal(ParameterUtils.fetchStandWeight(user), 2));  //标准体重
            }
            if (md.isEightData()) {
                algorithmData.setWeightControl(ConvertUtils.splitDecimal(ParameterUtils.fetchEightWeightControl(user, md), 2));  //体重控制量
            } else {
                algorithmData.setWeightControl(ConvertUtils.splitDecimal(ParameterUtils.fetchWeightControl(user, md), 2));  //体重控制量
            }
            if (md.isEightData()) {
                algorithmData.setBodyFatControl(ConvertUtils.splitDecimal(ParameterUtils.fetchEightBodyfatControl(user, md), 2));  //脂肪控制量
            } else {
                algorithmData.setBodyFatControl(ConvertUtils.splitDecimal(ParameterUtils.fetchFatControl(user, md), 2));  //脂肪控制量
            }
            if (md.isEightData()) {
                algorithmData.setMuscleControl(ConvertUtils.splitDecimal(ParameterUtils.fetchEightMuscleControl(user, md), 2));  //肌肉控制量
            } else {
                algorithmData.setMuscleControl(ConvertUtils.splitDecimal(ParameterUtils.fetchMuscleControl(user, md), 2));  //肌肉控制量
            }

            algorithmData.setMuscleRate(ParameterUtils.fetchMuscleRate(md.getWeight(), md.getMuscleMass()));  //肌肉率
        }
        // The stored hmac is the repacked JSON built in algorithm, so passing it back as lastHmac
        // on the next call supplies the history used for clamping or fitting.
        algorithmData.setHmac(hmac);

        QNLogger.logD(QnAlgorithmPluginConstant.ALGORITHM_TAG, "调用算法库得到:  \n" + algorithmData);
        return algorithmData;
    }
}
