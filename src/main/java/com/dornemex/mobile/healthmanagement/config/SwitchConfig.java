/*
 * Holds eight independent boolean switches, each exposed through a plain getter and setter with no
 * validation or logic linking them; a new instance starts with every switch on except switchFour.
 */
package com.dornemex.mobile.healthmanagement.config;

public class SwitchConfig {
    /**
     * These defaults apply only to a freshly constructed instance; nothing here loads or saves
     * them, so callers who need other values must call the setters.
     */
    private boolean switchOne = true;
    private boolean switchTwo = true;
    private boolean switchThree = true;
    /**
     * switchFour is the only switch that starts off, so getSwitchFour returns false until
     * setSwitchFour(true) is called.
     */
    private boolean switchFour = false;
    private boolean switchFive = true;
    private boolean switchSix = true;
    private boolean switchSeven = true;
    private boolean switchEight = true;

    public boolean getSwitchOne() {
        return switchOne;
    }

    public void setSwitchOne(boolean switchOne) {
        this.switchOne = switchOne;
    }

    public boolean getSwitchTwo() {
        return switchTwo;
    }

    public void setSwitchTwo(boolean switchTwo) {
        this.switchTwo = switchTwo;
    }

    public boolean getSwitchThree() {
        return switchThree;
    }

    public void setSwitchThree(boolean switchThree) {
        this.switchThree = switchThree;
    }

    public boolean getSwitchFour() {
        return switchFour;
    }

    public void setSwitchFour(boolean switchFour) {
        this.switchFour = switchFour;
    }

    public boolean getSwitchFive() {
        return switchFive;
    }

    public void setSwitchFive(boolean switchFive) {
        this.switchFive = switchFive;
    }

    public boolean getSwitchSix() {
        return switchSix;
    }

    public void setSwitchSix(boolean switchSix) {
        this.switchSix = switchSix;
    }

    public boolean getSwitchSeven() {
        return switchSeven;
    }

    public void setSwitchSeven(boolean switchSeven) {
        this.switchSeven = switchSeven;
    }

    public boolean getSwitchEight() {
        return switchEight;
    }

    public void setSwitchEight(boolean switchEight) {
        this.switchEight = switchEight;
    }
}
