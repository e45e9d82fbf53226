/*
 * Read-only snapshot of the withdrawal terms: the allowed amount range, two balance figures, a fee
 * rate, a service charge and how many withdrawals are left.
 */
package com.briberio.im.activity.mine.entity;

/**
 * Withdrawal limits and fees; rate is a fraction.
 */
public class WithdrawInfoEntity {

    private double lowestMoney;
    private double highestMoney;
    private double leftMoney;
    private double totalMoney;
    /**
     * Held as a fraction, so 0.006 means 0.6 percent.
     */
    private double rate;
    private double serviceCharge;
    private int leftTimes;

    public double getLowestMoney() {
        return lowestMoney;
    }

    public double getHighestMoney() {
        return highestMoney;
    }

    public double getLeftMoney() {
        return leftMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getRate() {
        return rate;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public int getLeftTimes() {
        return leftTimes;
    }
}
