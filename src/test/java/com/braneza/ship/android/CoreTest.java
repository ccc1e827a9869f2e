/*
 * Tests parts of the app that need no screen. A RecordingView collects what MVPPresenter reports,
 * so order-list calls can be checked against the backend and against an unreachable address.
 * DeclareUtil.formateNumber's two-decimal output is pinned for empty, null, string and float
 * input. CacheManager is rebuilt to show what it keeps on disk and what it keeps only in memory.
 */
package com.braneza.ship.android;

import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.module.ChargeDayDetailListData;
import com.braneza.ship.android.module.OrderListData;
import com.braneza.ship.android.module.UserData;
import com.braneza.ship.android.module.YachtListData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.utils.DeclareUtil;
import com.common.android.fsp.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Presenter calls with no screen, DeclareUtil and CacheManager. */
public class CoreTest extends AppTestBase {

    /** A view that keeps what the presenter reports. */
    static class RecordingView implements MVPContract.View {
        /**
         * Error codes (boxed Integers) and data objects share one list in arrival order, so tests
         * check both by index.
         */
        final List<Object> results = new ArrayList<>();

        @Override
        public void showError(int errorCode) {
            results.add(errorCode);
        }

        @Override
        public void showSuccess(Object data) {
            results.add(data);
        }
    }

    @Test
    public void orderListsReachTheBackendAndComeBackToTheView() {
        signIn("13800000001", "123456");
        final RecordingView view = new RecordingView();
        MVPPresenter presenter = new MVPPresenter();
        presenter.setVM(view, new MVPModel());

        presenter.getOrderList();
        // Waiting for the first answer before making the second call keeps indexes 0 and 1 tied to
        // the call order.
        waitUntil(() -> view.results.size() == 1);
        presenter.getOrderYachtList();
        waitUntil(() -> view.results.size() == 2);

        assertTrue(view.results.get(0) instanceof OrderListData);
        assertTrue(view.results.get(1) instanceof ChargeDayDetailListData);
    }

    @Test
    public void presenterReportsAnUnreachableServerAsMinusOne() {
        // Port 1 on the loopback address is used so that the connection fails; the next test's
        // @Before writes SERVER_URL again.
        SharedPreferencesUtil.getInstance().putString("SERVER_URL", "http://127.0.0.1:1/yacht_arrival/api/v1/");
        final RecordingView view = new RecordingView();
        MVPPresenter presenter = new MVPPresenter();
        presenter.setVM(view, new MVPModel());

        presenter.getOrderList();
        waitUntil(() -> !view.results.isEmpty());
        // The failure reaches the view through showError as -1.
        assertEquals(-1, view.results.get(0));
    }

    @Test
    public void declareUtilFormatsTwoDecimals() {
        assertEquals("0.00", DeclareUtil.formateNumber(""));
        assertEquals("0.00", DeclareUtil.formateNumber((String) null));
        assertEquals("3.46", DeclareUtil.formateNumber("3.456"));
        // 0.125 goes down to 0.12 while "3.456" goes up to 3.46, so changing the rounding mode
        // would break this line.
        assertEquals("0.12", DeclareUtil.formateNumber(0.125f));
        assertEquals("12.50", DeclareUtil.formateNumber(12.5f));
    }

    @Test
    public void cacheManagerKeepsTheUserOnDiskAndTheYachtListInMemory() {
        UserData user = signIn("13800000001", "123456");
        CacheManager.getInstance().setYachtlist(Collections.singletonList(new YachtListData.DataBean()));

        // a new process: only what ACache wrote survives
        CacheManager._manager = null;
        CacheManager.init(RuntimeEnvironment.getApplication());
        // Only the phone number is compared; the user was read back from disk by the rebuilt
        // manager.
        assertEquals(user.getData().getPhone(), CacheManager.getInstance().getUserInfo().getData().getPhone());
        // The yacht list set above was held only in memory, so the rebuilt manager starts with an
        // empty one.
        assertTrue(CacheManager.getInstance().getYachtlist().isEmpty());

        CacheManager.getInstance().clear();
        // clear() removes the stored user as well.
        assertNull(CacheManager.getInstance().getUserInfo());
    }
}
