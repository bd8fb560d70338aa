/*
 * Describes a jump as an action tag string plus a Parameter object holding its arguments; both
 * fields start null, and the setters store them unchanged.
 */
package com.dornemex.mobile.healthmanagement.model.response.find;

public class Action<T> {
    private String action;//跳转标识
    private Parameter actionParameter;//跳转参数

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Parameter getActionParameter() {
        return actionParameter;
    }

    public void setActionParameter(Parameter actionParameter) {
        this.actionParameter = actionParameter;
    }
}
