/*
 * Stand-in for the scale SDK's user model, which can't be had: the constructor as the plug-in
 * calls it and the getters that the plug-in reads. Sport mode, the protein adjustment and the
 * herbalife flag are taken but not used by the stand-in's calculation.
 */
package com.dravanex.scale.model;

public class AlgorithmUser {

    /**
     * 0 female, 1 otherwise.
     */
    private final int gender;
    private final int age;
    /**
     * cm
     */
    private final double height;
    /**
     * kg
     */
    private final double weight;

    public AlgorithmUser(int gender, int age, double height, double weight, int sportMode, int adjustProtein, boolean herbalife) {
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.weight = weight;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public double getHeight() {
        return height;
    }

    public double getWeight() {
        return weight;
    }
}
