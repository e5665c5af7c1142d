/*
 * Holds the saved settings of one paired device as a Realm row that can also be passed whole
 * between components through Java serialization. Each setting is a private field with a plain
 * getter and setter. The MAC address field is the primary key, so the store keeps at most one row
 * per address. toString prints every field for logging.
 */
package com.fenlerix.springbreezepower.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm needs a public no-argument constructor on model classes, and the implicit one serves here.
 * Adding a constructor with arguments means declaring a no-argument one as well.
 */
public class AddDeviceBean extends RealmObject implements Serializable {
    /**
     * Realm rejects a second row with an existing primary key on a plain insert. Storing a device
     * whose address is already saved has to go through an insert-or-update call instead.
     */
    @PrimaryKey
    private String addressMac;
    private String deviceName;
    private String regType;
    private String cf110Identify;
    /**
     * The int settings default to 0 until a setter runs, so a freshly built bean carries 0 for
     * each of them rather than an unset marker.
     */
    private int unitSwitch;//里程单位切换
    private int safeDistance;//安全距离
    private int lowBattery;//低电压
    private int modelCar;//车型
    private int maxSpeed;//最大速度
    private int lock;
    private int elecFence;//电子围栏
    private int temporaryDrivingTime;//临时驾驶时间
    private int stopTime;

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getCf110Identify() {
        return cf110Identify;
    }

    public void setCf110Identify(String cf110Identify) {
        this.cf110Identify = cf110Identify;
    }

    public int getStopTime() {
        return stopTime;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public int getTemporaryDrivingTime() {
        return temporaryDrivingTime;
    }

    public void setTemporaryDrivingTime(int temporaryDrivingTime) {
        this.temporaryDrivingTime = temporaryDrivingTime;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getElecFence() {
        return elecFence;
    }

    public void setElecFence(int elecFence) {
        this.elecFence = elecFence;
    }

    public int getModelCar() {
        return modelCar;
    }

    public void setModelCar(int modelCar) {
        this.modelCar = modelCar;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getAddressMac() {
        return addressMac;
    }

    public void setAddressMac(String addressMac) {
        this.addressMac = addressMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getUnitSwitch() {
        return unitSwitch;
    }

    public void setUnitSwitch(int unitSwitch) {
        this.unitSwitch = unitSwitch;
    }

    public int getSafeDistance() {
        return safeDistance;
    }

    public void setSafeDistance(int safeDistance) {
        this.safeDistance = safeDistance;
    }

    public int getLowBattery() {
        return lowBattery;
    }

    public void setLowBattery(int lowBattery) {
        this.lowBattery = lowBattery;
    }

    @Override
    public String toString() {
        // Prints cf110Identify before regType, which is not the order the fields are declared in.
        // String fields that were never set appear as null.
        return "AddDeviceBean{" +
                "addressMac='" + addressMac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", cf110Identify='" + cf110Identify + '\'' +
                ", regType='" + regType + '\'' +
                ", unitSwitch=" + unitSwitch +
                ", safeDistance=" + safeDistance +
                ", lowBattery=" + lowBattery +
                ", modelCar=" + modelCar +
                ", maxSpeed=" + maxSpeed +
                ", lock=" + lock +
                ", elecFence=" + elecFence +
                ", temporaryDrivingTime=" + temporaryDrivingTime +
                ", stopTime=" + stopTime +
                '}';
    }
}
