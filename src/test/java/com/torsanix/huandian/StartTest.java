/*
 * Checks the launch flow with a clock advanced by pass. A first start shows a three-page guide and
 * then HomeActivity, whose bar reads 积分互换, 积分管家, 互换牌价, 我的, and it stores the defaults APP and HD
 * in sDataKeeper. A second launch must finish at once and go straight home, so the first-start
 * state has to persist between launches.
 */
package com.torsanix.huandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torsanix.huandian.activity.home.HomeActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class StartTest extends AppTest {
    @Test
    public void firstStartShowsTheGuideThenTheHome() throws Exception {
        Activity launch = launch();
        assertEquals("activity.LaunchActivity", launch.getLocalClassName());
        // 2000 ms covers the splash delay before the guide becomes visible.
        pass(2000);
        ViewPager guide = launch.findViewById(R.id.id_vp_home);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(3, guide.getAdapter().getCount());
        guide.setCurrentItem(2);
        launch.findViewById(R.id.id_view_home).performClick();
        Activity home = next(launch);
        assertTrue(home instanceof HomeActivity);
        List<String> texts = texts(home.findViewById(R.id.id_cl_home));
        assertEquals(Arrays.asList("积分互换", "积分管家", "互换牌价", "我的"), texts);
        // The stored value is written after the home screen opens, hence the wait.
        until(() -> "APP".equals(HuanDianApplication.sDataKeeper.get("authorize_object_cv", "")));
        assertEquals("HD", HuanDianApplication.sDataKeeper.get("plat_cv", ""));
    }

    @Test
    public void secondStartGoesStraightHome() throws Exception {
        Activity first = launch();
        pass(2000);
        // id_iv_next leaves the guide from its first page, so there is no need to page through it.
        first.findViewById(R.id.id_iv_next).performClick();
        next(first);
        Activity second = launch();
        pass(2000);
        assertTrue(second.isFinishing());
        assertTrue(next(second) instanceof HomeActivity);
    }
}
