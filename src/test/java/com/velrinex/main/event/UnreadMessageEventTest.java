package com.velrinex.main.event;

import static org.junit.Assert.assertEquals;

import com.telbelix.base.network.LifecycleEvent;
import com.velrinex.main.TestApp;
import com.velrinex.main.entity.UnreadMessageCount;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.repository.Repository;
import com.velrinex.main.util.StorageUtils;

import io.reactivex.subjects.PublishSubject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The unread total that the personal tab's badge shows: the server's counts per kind of message,
 * as the main screen asks for them, with the IM service's own count.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreadMessageEventTest {

    @Before
    public void setUp() {
        TestApp.server("unread.json");
        StorageUtils.put("USER_ID", "u1");
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
    }

    /** The server's unread counts, asked for as the main screen does. */
    private static UnreadMessageCount serverCounts() {
        UnreadMessageCount[] answer = new UnreadMessageCount[1];
        new Repository(PublishSubject.<LifecycleEvent>create()).getUnreadMessageCount(
                new AbsDataLoadAdapter<UnreadMessageCount>() {
                    @Override
                    public void onLoadSucceed(UnreadMessageCount result) {
                        answer[0] = result;
                    }
                });
        TestApp.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void socialSystemChallengeAndImCountsAddUp() {
        // Unread: a like and a comment (social), one system, one challenge; the IM service has 2
        // and its count replaces whatever the server says for IM.
        assertEquals(6, new UnreadMessageEvent(serverCounts(), 2).getCount());
    }

    @Test
    public void anAnswerWithoutCountsClearsTheTotal() {
        assertEquals(4, new UnreadMessageEvent(serverCounts(), 0).getCount());
        assertEquals(0, new UnreadMessageEvent(new UnreadMessageCount(), 0).getCount());
    }
}
