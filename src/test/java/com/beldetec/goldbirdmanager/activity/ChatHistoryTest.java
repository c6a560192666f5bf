/*
 * Tests the two chat-history screens: the list of doctors who have chatted with a member, and one
 * doctor's message history with that member. Both screens take the member bean as the "obj" extra,
 * and the history screen also needs the chosen doctor as "obj_other", which the doctor list passes
 * on when a row is tapped. Each test signs in first and waits for the list adapter to appear as
 * the sign that the first response has been bound. Refresh and paging are then driven by calling
 * the activity's onRefresh and the list's scroll callback directly.
 */
package com.beldetec.goldbirdmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetec.goldbirdmanager.AppTest;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.bean.chart.GetDoctorChatListBean;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.view.ListViewWithLoadMore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest extends AppTest {

    /**
     * Gson builds a bean that holds only the userId, which is all the screens need in order to
     * request data for that member.
     */
    private static UserInfoBean member(int userId) {
        return new Gson().fromJson("{\"userId\":" + userId + "}", UserInfoBean.class);
    }

    @Test
    public void doctorsOfAMemberOpenTheirHistory() {
        signIn("doctor", "13800000001");
        ChartHistoryDoctorListActivity activity = Robolectric.buildActivity(ChartHistoryDoctorListActivity.class,
                new Intent().putExtra("obj", member(101))).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // The adapter stays null until the first response is bound, so its presence marks the end
        // of the first load.
        waitUntil(() -> list.getAdapter() != null);
        // Member 101 has two doctors, and they appear in the order the response lists them.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("张医生", row(list, 0));
        assertEquals("李医生", row(list, 1));
        // images is the inherited list of requested image URLs, and this waits until one of them
        // starts with the expected image prefix.
        waitUntil(() -> images.stream().anyMatch(url -> url.startsWith("http://www.clinic-images.example/images/")));

        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        // onRefresh is called directly, turns the spinner on, and leaves it on until the reload
        // ends, which the following wait observes.
        activity.onRefresh();
        assertTrue(refresh.isRefreshing());
        waitUntil(() -> !refresh.isRefreshing());

        // Position 1 is the second doctor, whose user id 4 comes from the list data rather than
        // from the position.
        list.performItemClick(null, 1, 0);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChartHistoryInfoListActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(101, ((UserInfoBean) history.getSerializableExtra("obj")).getUserId());
        assertEquals(4, ((GetDoctorChatListBean) history.getSerializableExtra("obj_other")).getUserId());
    }

    @Test
    public void memberWithoutChatsShowsEmptyViewThatReloads() {
        signIn("doctor", "13800000001");
        ChartHistoryDoctorListActivity activity = Robolectric.buildActivity(ChartHistoryDoctorListActivity.class,
                new Intent().putExtra("obj", member(102))).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        // When member 102 has no chats, the empty view is shown instead of rows.
        View empty = activity.findViewById(R.id.linearLayout_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        // Tapping the empty view starts a reload in the same way a swipe refresh does, so the
        // spinner turns on.
        empty.performClick();
        assertTrue(refresh.isRefreshing());
        waitUntil(() -> !refresh.isRefreshing());
    }

    @Test
    public void historyPagesOnScrollAndRefreshesToFirstPage() {
        signIn("doctor", "13800000001");
        // The doctor bean carries userId 1, and the history screen receives it as "obj_other" next
        // to the member.
        GetDoctorChatListBean doctor = new Gson().fromJson("{\"userId\":1,\"name\":\"张医生\"}", GetDoctorChatListBean.class);
        ChartHistoryInfoListActivity activity = Robolectric.buildActivity(ChartHistoryInfoListActivity.class,
                new Intent().putExtra("obj", member(101)).putExtra("obj_other", doctor)).setup().get();
        ListViewWithLoadMore list = activity.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        // The first page holds ten messages.
        assertEquals(10, list.getAdapter().getCount());

        // names fill in once the senders' profiles answer; the member's messages are on the left
        waitUntil(() -> row(list, 0).contains("陈明") && row(list, 1).contains("张医生"));
        for (int i = 0; i < 2; i++) {
            View view = list.getAdapter().getView(i, null, list);
            boolean fromMember = row(list, i).contains("陈明");
            // The gravity is masked with HORIZONTAL_GRAVITY_MASK so any vertical bits are ignored:
            // member rows align left and doctor rows align right.
            assertEquals(fromMember ? Gravity.LEFT : Gravity.RIGHT, ((LinearLayout) view).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            // The row text is the time, the sender and the content separated by "|", and replace
            // narrows the pattern's two-name alternation to the one expected sender. The row text
            // is also passed as the failure message.
            assertTrue(row(list, i), row(list, i).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|陈明|张医生\\|[^{}|]+".replace("陈明|张医生", fromMember ? "陈明" : "张医生")));
        }

        // Selecting the last row, laying out and then reporting an idle scroll state is what
        // triggers loading the next page, which adds three rows for a total of 13.
        list.setSelection(9);
        layout(activity);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> list.getAdapter().getCount() == 13);

        // A refresh drops the appended page and reloads page one, so the count returns to ten.
        activity.onRefresh();
        waitUntil(() -> list.getAdapter().getCount() == 10);
    }
}
