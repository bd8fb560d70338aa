/*
 * Runnable that, when run, makes the index fragment recompute its search bar's transparency from
 * the fragment's current state.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

/**
 * 重绘搜索栏
 */
class DelayedRefreshTask implements Runnable {
    final IndexFragment fragment;

    DelayedRefreshTask(IndexFragment indexFragment) {
        fragment = indexFragment;
    }

    @Override
    public void run() {
        fragment.updateSearchAlpha();
    }
}
