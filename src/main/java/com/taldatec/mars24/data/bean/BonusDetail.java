/*
 * Holds five int values for one bonus entry, including a current count and a maximum count, each
 * with a getter and setter.
 */
package com.taldatec.mars24.data.bean;

public class BonusDetail {
    private int bonusSum;
    private int bonusPoint;
    private int currNum;
    private int maxNum;
    private int type;

    public int getBonusSum() {
        return bonusSum;
    }

    public void setBonusSum(int bonusSum) {
        this.bonusSum = bonusSum;
    }

    public void setBonusPoint(int bonusPoint) {
        this.bonusPoint = bonusPoint;
    }

    public int getBonusPoint() {
        return bonusPoint;
    }

    /**
     * Setters accept any int. Nothing here checks that currNum stays between 0 and maxNum, or that
     * bonusSum is non-negative.
     */
    public void setCurrNum(int currNum) {
        this.currNum = currNum;
    }

    public int getCurrNum() {
        return currNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
