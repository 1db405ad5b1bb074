/*
 * Tests the shared default StateManager: posted states reach a registered listener, isLogin
 * follows the latest state, and the visitor id survives a login and a later logout that set none.
 */
package cn.pririrex.www.state;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StateManagerTest {

    @Test
    public void loginAndLogoutReachTheListenersAndKeepTheVisitorId() {
        StateManager manager = StateManager.getDefaultInstance();
        List<BaseState> seen = new ArrayList<>();
        StateManager.StateListener listener = seen::add;
        manager.registe(listener);
        // Registering the same listener twice must still deliver each state once; three posts
        // giving three entries checks this.
        manager.registe(listener);
        try {
            LogoutState visitor = new LogoutState();
            visitor.setVId("visitor-1");
            manager.post(visitor);
            LoginState user = new LoginState();
            manager.post(user);
            assertTrue(manager.isLogin());
            assertSame(user, seen.get(1));
            // The LoginState set no visitor id, so this one must come from the earlier
            // LogoutState.
            assertEquals("visitor-1", manager.getCurState().getVId());

            manager.post(new LogoutState());
            assertFalse(manager.isLogin());
            assertEquals("visitor-1", manager.getCurState().getVId());
            assertEquals(3, seen.size());
        } finally {
            // The manager is shared, so the listener is removed even when an assertion fails.
            manager.unregiste(listener);
        }
        manager.post(new LogoutState());
        // After unregistering, the list must not grow.
        assertEquals(3, seen.size());
    }
}
