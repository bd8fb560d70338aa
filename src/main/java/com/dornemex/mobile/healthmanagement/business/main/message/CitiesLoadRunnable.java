/*
 * Runs on the thread MainMessagePresenter.loadCities starts; until run has stored the list,
 * getCities returns null.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import com.dornemex.mobile.healthmanagement.utils.GeoUtils;

/**
 * Reads the region table into the presenter; GeoUtils builds its name-to-id tables on this first
 * use.
 */
class CitiesLoadRunnable implements Runnable {
    final MainMessagePresenter presenter;

    CitiesLoadRunnable(MainMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.cities = GeoUtils.getProvinceGeos();
    }
}
