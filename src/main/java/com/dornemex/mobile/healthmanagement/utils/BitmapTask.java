/*
 * Runs MediaUtils.applyBitmap on its list and bitmap on whatever thread executes it, then counts
 * down a shared latch so a waiting thread learns it finished.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 处理图片的任务，完成后对latch计数减一
 */
final class BitmapTask implements Runnable {
	final List images;
	final Bitmap bitmap;
	final CountDownLatch doneLatch;

	BitmapTask(List images, Bitmap bitmap, CountDownLatch doneLatch) {
		this.images = images;
		this.bitmap = bitmap;
		this.doneLatch = doneLatch;
	}

	@Override
	public void run() {
		try {
			MediaUtils.applyBitmap(images, bitmap);
		} finally {
			// Placed in finally so waiters are released even if applyBitmap throws.
			doneLatch.countDown();
		}
	}
}
