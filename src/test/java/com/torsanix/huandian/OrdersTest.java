/*
 * Tests the swap query screen's three tabs, each with its own list: pending orders paged and
 * cancelled, done orders filtered by month, and cancelled orders. Orders are created directly on
 * the test server by publish, which sends a subOrder request, so the screen only has to load them.
 * The helper query opens the screen from the home screen, and rows lays a list out and reads each
 * row as the point and amount given, then the point and amount got.
 */
package com.torsanix.huandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsanix.huandian.activity.SwapQueryActivity;
import com.torsanix.huandian.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.ServerStandIn;

public class OrdersTest extends AppTest {
    /** Publishes an order for a user as the exchange tab does, by a subOrder request to the server. */
    static void publish(ServerStandIn.User user, String sell, String sellAmount, String buy, String buyAmount) throws Exception {
        // The token comes from a new server session for the user, so no login through the app is
        // needed.
        String body = "{\"request\":{\"security\":{\"session\":{\"token\":\"" + server.newSession(user) + "\"}},"
                + "\"service\":{\"bl\":\"gp.point.bl.OrderBL\",\"function\":\"subOrder\"},\"parameters\":{\"parameter\":{"
                + "\"sell_child_id_point\":\"" + sell + "\",\"sell_amount\":\"" + sellAmount + "\",\"buy_child_id_point\":\"" + buy
                + "\",\"buy_amount\":\"" + buyAmount + "\"}}}}";
        // The request goes to the api path under the host given by the huandian.host system
        // property.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("huandian.host") + "api").openConnection();
        connection.setDoOutput(true);
        // setDoOutput turns the request into a POST; the body is written as UTF-8 and the stream
        // closed before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; the input stream is then closed to release
        // the connection.
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }

    /** The rows of a list as "name1 amount1 → name2 amount2", laid out as on a phone. */
    private static List<String> rows(RecyclerView list) {
        // Laid out at 1080 by 20000 pixels so that every loaded order gets a row view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_name1)).getText() + " " + ((TextView) row.findViewById(R.id.tv_oldnum1)).getText()
                    + " → " + ((TextView) row.findViewById(R.id.tv_name2)).getText() + " " + ((TextView) row.findViewById(R.id.tv_oldnum2)).getText());
        }
        return rows;
    }

    private static SwapQueryActivity query(HomeActivity home) throws Exception {
        Thread.sleep(1100); // the app's guard against double taps counts real time
        // The screen is reached through the home screen's query button.
        click(home, R.id.tv_changequery);
        return (SwapQueryActivity) next(home);
    }

    @Test
    public void pendingOrdersPageThroughAndCancel() throws Exception {
        ServerStandIn.User user = loggedIn("100", "101");
        // Eleven orders give 100·i of point 101 for 85·i of point 100, for i = 1 to 11. The order
        // published last gives 50 of point 100 for 58 of point 101.
        for (int i = 1; i <= 11; i++) {
            publish(user, "101", String.valueOf(100 * i), "100", String.valueOf(85 * i));
        }
        publish(user, "100", "50", "101", "58");
        SwapQueryActivity query = query(home());
        RecyclerView pending = query.findViewById(R.id.id_rv_change_query_todeal);
        // The first page holds ten of the twelve orders.
        until(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 10);
        // Newest first; either way a row shows what is given, then what is got.
        assertEquals("平台积分 50 → 航空里程 58", rows(pending).get(0));
        assertEquals("航空里程 1100 → 平台积分 935", rows(pending).get(1));
        SmartRefreshLayout refresh = query.findViewById(R.id.id_srl_change_query_todeal);
        // Page 2 adds the last two orders, for 12 in total. The next load-more asks for page 3,
        // gets nothing, and ends loading.
        refresh.autoLoadmore();
        until(() -> pending.getAdapter().getItemCount() == 12);
        pass(1000);
        refresh.autoLoadmore();
        until(() -> loadmoreFinished(refresh));
        assertEquals("3", server.lastParameters.get("queryUserUnDealOrderByPage").get("pPage").getAsString());
        assertTrue(!refresh.autoLoadmore());

        // Called only to lay the rows out, so that row 1 exists for the click.
        rows(pending);
        // Row 1 is the order of 1100 for 935; its cancel dialog shows the point given and the two
        // amounts as a ratio.
        pending.getChildAt(1).findViewById(R.id.id_ly_todeal).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("航空里程", ((TextView) dialog.findViewById(R.id.id_tv_cancellations_out)).getText().toString());
        assertEquals("1100:935", ((TextView) dialog.findViewById(R.id.id_tv_cancellations_releaseQuantity)).getText().toString());
        dialog.findViewById(R.id.id_tv_cancellations_submit).performClick();
        // After the cancel, the list reloads from page one, so it holds 10 rows rather than the 11
        // orders left.
        until(() -> "撤单成功".equals(toast()) && pending.getAdapter().getItemCount() == 10);
        assertTrue(!rows(pending).contains("航空里程 1100 → 平台积分 935"));
        // 12000 held, 6600 put into the eleven orders, 1100 back from the cancelled one.
        assertEquals("6500", user.holdings.get("101").toPlainString());

        ((android.widget.RadioButton) query.findViewById(R.id.rb_tips_3)).setChecked(true);
        // The third tab lists cancelled orders with their state text.
        pass(0);
        RecyclerView cancelled = query.findViewById(R.id.id_rv_change_query_undo);
        until(() -> cancelled.getAdapter() != null && cancelled.getAdapter().getItemCount() == 1);
        assertEquals("航空里程 1100 → 平台积分 935", rows(cancelled).get(0));
        assertEquals("已撤单", ((TextView) cancelled.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void doneOrdersByMonthAndTabsKeepTheirOwnLists() throws Exception {
        // Another user publishes 85 of point 100 for 100 of point 101. The user's first order, 100
        // of point 101 for 85 of point 100, is its mirror and lands in done, while the order of
        // 200 for 170 stays pending.
        ServerStandIn.User other = new ServerStandIn.User();
        other.phone = "+86 13599990000";
        other.seq = "59999";
        other.inviteCv = "O1";
        other.userNo = "1";
        server.bind(other, "100");
        server.bind(other, "101");
        publish(other, "100", "85", "101", "100");
        ServerStandIn.User user = loggedIn("100", "101");
        publish(user, "101", "100", "100", "85");
        publish(user, "101", "200", "100", "170");
        SwapQueryActivity query = query(home());
        TextView month = query.findViewById(R.id.id_right);
        // The month label is shown only on the done tab.
        assertEquals(View.GONE, month.getVisibility());
        RecyclerView pending = query.findViewById(R.id.id_rv_change_query_todeal);
        until(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 1);

        ((android.widget.RadioButton) query.findViewById(R.id.rb_tips_2)).setChecked(true);
        pass(0);
        Calendar now = Calendar.getInstance();
        // The label starts at the current year and month as yyyy-MM.
        assertEquals(String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), month.getText().toString());
        assertEquals(View.VISIBLE, month.getVisibility());
        RecyclerView done = query.findViewById(R.id.id_rv_change_query_over);
        until(() -> done.getAdapter() != null && done.getAdapter().getItemCount() == 1);
        assertEquals("航空里程 100 → 平台积分 85", rows(done).get(0));
        // A next page that could not be fetched is asked for again.
        SmartRefreshLayout doneRefresh = query.findViewById(R.id.id_srl_change_query_over);
        loadMoreOffline(doneRefresh);
        doneRefresh.autoLoadmore();
        until(() -> loadmoreFinished(doneRefresh));
        // A failed ask does not advance the page, so the retry still asks for page 2.
        assertEquals("2", server.lastParameters.get("dealOrderByPages").get("pPage").getAsString());

        click(query, R.id.id_right);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup content = picker.findViewById(android.R.id.content);
        // Inside the picker, the second child of this group holds the year wheel first, and the
        // first child holds the confirm button second.
        ViewGroup wheelsAndBar = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) wheelsAndBar.getChildAt(1)).getChildAt(0)).setValue(now.get(Calendar.YEAR) - 1);
        TextView confirm = (TextView) ((ViewGroup) wheelsAndBar.getChildAt(0)).getChildAt(1);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        // Going back a year changes the label and the query_time sent, which has no dash: yyyyMM.
        assertEquals((now.get(Calendar.YEAR) - 1) + String.format("-%02d", now.get(Calendar.MONTH) + 1), month.getText().toString());
        until(() -> String.format("%d%02d", now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH) + 1)
                .equals(server.lastParameters.get("dealOrderByPages").get("query_time").getAsString()));
        // There are no orders a year back, so the list empties and its empty image shows.
        until(() -> done.getAdapter().getItemCount() == 0 && query.findViewById(R.id.img_null_over).getVisibility() == View.VISIBLE);

        ((android.widget.RadioButton) query.findViewById(R.id.rb_tips_1)).setChecked(true);
        // Switching to pending hides the month and leaves the pending list as it was; switching
        // back keeps the chosen year.
        pass(0);
        assertEquals(View.GONE, month.getVisibility());
        assertEquals(1, pending.getAdapter().getItemCount());
        ((android.widget.RadioButton) query.findViewById(R.id.rb_tips_2)).setChecked(true);
        pass(0);
        assertEquals((now.get(Calendar.YEAR) - 1) + String.format("-%02d", now.get(Calendar.MONTH) + 1), month.getText().toString());
    }
}
