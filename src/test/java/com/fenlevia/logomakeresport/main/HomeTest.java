package com.fenlevia.logomakeresport.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fenlevia.logomakeresport.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class HomeTest extends AppTest {

    @Test
    public void startShowsSplashThenHomeAndLoadsCategories() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
        waitFor(() -> activity.getServerItems.getCategoryNameList() != null);
        assertEquals("Gaming", activity.getServerItems.getCategoryNameList()[0]);
        assertEquals(4, activity.getServerItems.getCategoryLengthList()[0]);
        assertEquals("backgrounds", activity.getServerItems.getBackgroundsNameList());
        assertNotNull(activity.findViewById(R.id.lay_more));
    }
}
