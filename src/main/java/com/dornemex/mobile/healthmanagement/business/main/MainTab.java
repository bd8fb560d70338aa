/*
 * Defines the four bottom tabs in display order, each with its position, title string, icon and
 * fragment class. MainActivity adds the tabs in values() order and tags each one with its index as
 * a string. The index must therefore equal the constant's position in the enum, or the lookups by
 * tag, the current-tab checks and the badge positions stop lining up.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.main.fragments.FindFragment;
import com.dornemex.mobile.healthmanagement.business.main.fragments.IndexFragment3;
import com.dornemex.mobile.healthmanagement.business.main.fragments.MessageFragment;
import com.dornemex.mobile.healthmanagement.business.main.fragments.MyFragment;

/**
 * 主界面 Tab 标识枚举。
 */
public enum MainTab {
    INDEX(0, R.string.tab_name_health, R.drawable.main_tab_health, IndexFragment3.class),
    MESSAGE(1,R.string.tab_name_message, R.drawable.main_tab_msg, MessageFragment.class),
    FIND(2,R.string.tab_name_find,R.drawable.main_tab_find,FindFragment.class),
    MY(3,R.string.tab_name_my,R.drawable.main_tab_my,MyFragment.class);

    /**
     * Serves both as the tab position and, as a string, as the fragment tag.
     */
    private int index;

    private int titleRes;

    private int iconRes;

    private Class<?> fragmentClass;

    MainTab(int index, int titleRes, int iconRes, Class<?> fragmentClass) {
        this.index = index;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.fragmentClass = fragmentClass;
    }

    public int getIndex() {
        return index;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
