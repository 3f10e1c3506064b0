/*
 * Holds a SeekArc and three TextViews together as one group.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.widget.TextView;

public class Views {
	SeekArc seekArc;
	TextView value,sign,lebel;
}
