/*
 * Holds one menu entry's display and behaviour data as plain mutable properties: a name, an icon
 * address, a function, a value, and colours for the text and the icon. Every field starts as null,
 * and each setter stores its argument unchanged, with no checks. menuValue is typed Object, so any
 * kind of value can be stored, and callers must cast what getMenuValue returns.
 */
package com.dornemex.mobile.healthmanagement.model.jsreq;

public class WebMenu {

    //菜单名称
    private String menuName;
    //菜单icon,完整的url路径
    private String menuIcon;
    //菜单功能
    private String menuFunc;
    //菜单值
    private Object menuValue;
    //菜单文字颜色
    private String menuNameColor;
    //图标颜色
    private String iconColor;


    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuFunc() {
        return menuFunc;
    }

    public void setMenuFunc(String menuFunc) {
        this.menuFunc = menuFunc;
    }

    public Object getMenuValue() {
        return menuValue;
    }

    public void setMenuValue(Object menuValue) {
        this.menuValue = menuValue;
    }

    public String getMenuNameColor() {
        return menuNameColor;
    }

    public void setMenuNameColor(String menuNameColor) {
        this.menuNameColor = menuNameColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }
}
