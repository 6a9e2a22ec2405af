/*
 * Runs under Robolectric, which loads the app's built resources, and checks that the app_name
 * string resolves to the expected display name.
 */
package ru.aldera.hivetaxidriverapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appNameComesFromTheBuiltResources() {
        // Fails when the resource set built for this R differs from the one expected.
        assertEquals("Такси Водитель", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
