/*
 * Pages a fixed list of prebuilt views. Position i maps to the view at index i. That view is added
 * to the container when the pager creates the page and removed when the pager destroys it.
 */
package com.dornemex.mobile.healthmanagement.business.web.dialog;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class PayHelpPagerAdapter extends PagerAdapter {

    final PayHelpDialog dialog;
    private List<View> views;

    public PayHelpPagerAdapter(PayHelpDialog dialog, List<View> views) {
        this.dialog = dialog;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check matches a
        // view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}
