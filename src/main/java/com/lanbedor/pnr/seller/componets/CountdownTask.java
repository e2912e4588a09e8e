package com.lanbedor.pnr.seller.componets;

/**
 * 倒计时的任务
 */
final class CountdownTask implements Runnable {
    final CashVerifierButton button;

    CountdownTask(CashVerifierButton button) {
        this.button = button;
    }

    /**
     * Shows the count, then reposts itself every 1000 ms. Because the decrement follows the
     * display, starting at 60 shows 60 down to 0 before reset.
     */
    @Override
    public final void run() {
        this.button.setText(this.button.remainingCount + "s " + "重新获取");
        this.button.setEnabled(false);
        if (this.button.remainingCount > 0) {
            this.button.handler.postDelayed(this, 1000);
        } else {
            this.button.resetState();
        }
        this.button.remainingCount--;
    }
}
