/*
 * Delayed task posted by BrandLocationListener; its run method has an empty body, so it performs
 * nothing.
 */
package com.xp.taocheyizhan.ui.activity.info.brand;

class NoopRunnable implements Runnable {
    
    private final BrandLocationListener outer;
    
    NoopRunnable(BrandLocationListener outer) {
        super();
        this.outer = outer;
    }
    
    public void run() {}
}
