/*
 * Checks that a GirlItem written to a Parcel and read back through CREATOR keeps both its title
 * and its image id.
 */
package com.mellafen.app.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GirlItemTest {

    @Test
    public void survivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new GirlItem("Anna", 42).writeToParcel(parcel, 0);
        // Rewinds to the start so CREATOR reads what writeToParcel wrote instead of reading past
        // its end.
        parcel.setDataPosition(0);
        GirlItem copy = GirlItem.CREATOR.createFromParcel(parcel);
        assertEquals("Anna", copy.title);
        assertEquals(42, copy.imageRes);
    }
}
