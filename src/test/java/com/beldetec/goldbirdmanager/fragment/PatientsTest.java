/*
 * Exercises the patients tab of MainActivity for each signed-in role. It covers a doctor's sorted
 * member list with warning styling, letter index and navigation, and an attache's name search kept
 * through pull-to-refresh. It also covers a drugstore's list built from opened chats, with names
 * from LitePal and the server, and the message tab. Each list is awaited by its row count plus
 * one, the extra row being the footer that states the patient count.
 */
package com.beldetec.goldbirdmanager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.beldetec.goldbirdmanager.AppTest;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.activity.ChatWithFriendsActivity;
import com.beldetec.goldbirdmanager.activity.MainActivity;
import com.beldetec.goldbirdmanager.activity.ScanMemberActivity;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.intent.ChatIntent;
import com.google.gson.Gson;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatientsTest extends AppTest {

    /**
     * The activity is created on the first openTab call. JUnit makes a new test instance per test,
     * so it never carries over between tests.
     */
    private MainActivity main;

    private Fragment openTab(int radioButtonId) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        click(main.findViewById(radioButtonId));
        // The fragment is found by the clicked button's id as a string, the tag the activity gives
        // each tab's fragment.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(radioButtonId));
    }

    private static ListView loaded(Fragment fragment, int rows) {
        ListView list = fragment.getView().findViewById(R.id.listView);
        // The + 1 is the footer row, so loaded(fragment, 4) waits for four patients.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows + 1);
        return list;
    }

    private static String footer(ListView list) {
        return row(list, list.getAdapter().getCount() - 1);
    }

    private static void openChat(int userId) {
        // Setting up a chat screen for this user id is how these tests create the conversations
        // the drugstore list and message tab show.
        ChatIntent chatIntent = new ChatIntent();
        chatIntent.setUserId(userId);
        Robolectric.buildActivity(ChatWithFriendsActivity.class,
                new android.content.Intent().putExtra("obj", chatIntent)).setup();
    }

    @Test
    public void doctorSeesOwnMembersWithLettersWarningsAndCount() {
        signIn("doctor", "13800000001");
        Fragment fragment = openTab(R.id.radioButton_friends);
        click(fragment.getView().findViewById(R.id.textView_A)); // nothing loaded yet: nothing happens
        ListView list = loaded(fragment, 4);

        // Rows sort by index letter, and the name whose first letter is not A to Z goes last under
        // #.
        assertEquals("C|陈明|JQ0101", row(list, 0));
        assertEquals("L|李华|JQ0102", row(list, 1));
        assertEquals("Z|张伟|JQ0103", row(list, 2));
        assertEquals("#|8床老赵|JQ0106", row(list, 3));
        assertEquals("4位患者", footer(list));
        assertTrue(images.toString(), images.stream().anyMatch(url -> url.startsWith("http://www.health-app.example/images/")));

        // Row 1 carries a high warning and row 2 a low one: warning icon plus red name for the
        // first, a blue member number for the second.
        View high = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, high.findViewById(R.id.imageView_head_warning).getVisibility());
        assertEquals(ContextCompat.getColor(main, R.color.red), ((TextView) high.findViewById(R.id.textView_name)).getCurrentTextColor());
        View low = list.getAdapter().getView(2, null, list);
        assertEquals(ContextCompat.getColor(main, R.color.blue), ((TextView) low.findViewById(R.id.textView_num)).getCurrentTextColor());
        // a recycled warning row shown for a member without warning loses the icon and colour
        View recycled = list.getAdapter().getView(0, high, list);
        assertEquals(View.INVISIBLE, recycled.findViewById(R.id.imageView_head_warning).getVisibility());
        assertEquals(ContextCompat.getColor(main, R.color.text_black_deep), ((TextView) recycled.findViewById(R.id.textView_name)).getCurrentTextColor());

        click(fragment.getView().findViewById(R.id.textView_symbol));
        // # jumps to the last row, 3, and Z to row 2.
        assertEquals(3, list.getSelectedItemPosition());
        click(fragment.getView().findViewById(R.id.textView_Z));
        assertEquals(2, list.getSelectedItemPosition());

        list.performItemClick(null, 1, 0);
        ChatIntent chatIntent = (ChatIntent) nextStarted(main).getSerializableExtra("obj");
        assertEquals(102, chatIntent.getUserId());
        click(fragment.getView().findViewById(R.id.imageView_action));
        assertEquals(ScanMemberActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void attacheSearchesByNameAndRefreshes() {
        signIn("attache", "13800000003");
        Fragment fragment = openTab(R.id.radioButton_friends);
        ListView list = loaded(fragment, 4);
        assertEquals("A|安静|JQ0104", row(list, 0));

        EditText search = fragment.getView().findViewById(R.id.editText_search);
        search.setText("刘");
        // Firing the search action reloads with only names containing the typed character: one row
        // and a footer of 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        loaded(fragment, 1);
        assertEquals("L|刘洋|JQ0105", row(list, 0));
        assertEquals("1位患者", footer(list));

        // pull-to-refresh keeps the typed name
        ((FriendsFragment) fragment).onRefresh();
        // onRefresh turns the indicator on at once, and it clears when the reload answers. The
        // footer staying at 1 shows the search text was reused.
        assertTrue(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) fragment.getView().findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        waitUntil(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) fragment.getView().findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertEquals("1位患者", footer(list));
    }

    @Test
    public void drugstoreListsConversationsFromCacheThenServer() throws Exception {
        signIn("drugstore", "13800000002");
        // a member the server does not know stays as cached
        new Gson().fromJson("{\"userId\":999,\"name\":\"旧名\",\"memberNum\":\"JQ0999\"}", UserInfoBean.class)
                .saveOrUpdate("userId=?", "999");
        openChat(999);
        openChat(102);

        Fragment fragment = openTab(R.id.radioButton_friends);
        ListView list = loaded(fragment, 2);
        assertEquals("2位患者", footer(list));
        // The answer for 102 is stored in LitePal, so the test waits for it before reading the
        // name.
        waitUntil(() -> !LitePal.where("userId=?", "102").find(UserInfoBean.class).isEmpty());
        assertEquals("李华", LitePal.where("userId=?", "102").find(UserInfoBean.class).get(0).getName());
        // Drugstore rows carry no index letter, only name and member number.
        assertEquals("李华|JQ0102", row(list, 0));
        assertEquals("旧名|JQ0999", row(list, 1));

        // a row recycled for another conversation before its answer comes keeps the new one
        View recycled = list.getAdapter().getView(0, null, list);
        // Row 0's view is reused for row 1 while row 0's lookup is still pending.
        list.getAdapter().getView(1, recycled, list);
        Thread.sleep(500); // the answers wait on the main looper until it runs
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("旧名|JQ0999", texts(recycled));

        list.performItemClick(null, 0, 0);
        assertEquals(102, ((ChatIntent) nextStarted(main).getSerializableExtra("obj")).getUserId());

        // shown again after another chat was opened: reloads
        openTab(R.id.radioButton_me);
        openChat(103);
        openTab(R.id.radioButton_friends);
        loaded(fragment, 3);
        assertEquals("3位患者", footer(list));
    }

    @Test
    public void messageTabListsPrivateConversations() {
        signIn("doctor", "13800000001");
        openChat(101);
        Fragment message = openTab(R.id.radioButton_message);
        assertEquals("消息", ((TextView) message.getView().findViewById(R.id.textView_title)).getText().toString());
        // The private conversation opened with user 101 is listed under that id.
        assertEquals("101", texts(message.getView().findViewById(R.id.rong_content)));
    }
}
