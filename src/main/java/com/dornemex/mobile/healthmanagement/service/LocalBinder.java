/*
 * Binder that carries the AppService instance to code in this package.
 */
package com.dornemex.mobile.healthmanagement.service;

import android.os.Binder;

public class LocalBinder extends Binder {
    final AppService service;

    public LocalBinder(AppService appService) {
        this.service = appService;
    }
}
