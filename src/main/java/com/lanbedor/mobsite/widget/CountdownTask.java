/*
 * Runnable that drives VerifierButton's resend countdown: it shows the seconds left and reposts
 * itself every second until the count reaches zero, then restores the button.
 */
package com.lanbedor.mobsite.widget;

import com.lanbedor.mobsite.R;

final class CountdownTask implements Runnable {

    final VerifierButton button;

    CountdownTask(VerifierButton owner) {

        button = owner;

    }

    @Override
    public final void run() {

        button.setText(button.countdown + "秒重发 ");

        button.setBackgroundResource(R.drawable.reyzmborder);

        button.setTextColor(button.getResources().getColor(R.color.identify_code_color));

        button.setEnabled(false);

        if (button.countdown > 0) {

            button.handler.postDelayed(this, 1000L);

        } else {

            button.setEnabled(true);

            button.setText("重获验证码");

            button.setBackgroundResource(R.drawable.yanzhengmaborder);

            button.setTextColor(button.getResources().getColor(R.color.registe_text_color));

            button.countdown = 180;

        }
        // This decrement runs on both paths, so after the reset to 180 the next countdown first
        // shows 179.
        button.countdown--;

    }

}
