/*
 * Caches the shop name and address views of a delivery row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

final class DeliveryHomeHolder{
    TextView shopNameText;
    TextView addressText;
}
