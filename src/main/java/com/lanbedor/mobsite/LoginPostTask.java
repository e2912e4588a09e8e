/*
 * Runnable that requests the cart count and then the home messages for LoginActivity, in that
 * order.
 */
package com.lanbedor.mobsite;

final class LoginPostTask
  implements Runnable
{
  final LoginActivity activity;

  LoginPostTask(LoginActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    LoginActivity.requestCartNum(this.activity);
    LoginActivity.requestHomeInfo(this.activity);
  }
}
