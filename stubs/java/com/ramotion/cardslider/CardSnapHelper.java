/*
 * Stand-in for the card slider library's snap helper, which no registry serves: snaps the card nearest
 * the centre, as LinearSnapHelper does.
 */
package com.ramotion.cardslider;

import androidx.recyclerview.widget.LinearSnapHelper;

public class CardSnapHelper extends LinearSnapHelper {
}
