package com.galnovex.dms.cyx.clues;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslIntentionH5Fragment;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.PushHost;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ways the clue tests share from the app's start: the showroom consultant's home tab opens the
 * clue list, a row opens the customer's detail; the online-sales consultant reaches a customer's
 * detail from a tapped push.
 */
public abstract class ClueTestBase extends AppTestBase {

    /** The consultant's clue list, as the home tab's link (body "1") opens it. */
    protected static CustomerManagementGWActivityNew clueList(MainActivityNew main) {
        shown(main, WslIntentionH5Fragment.class).goToNextPage("{\"body\":\"1\",\"value\":\"\"}");
        return launch(nextStarted());
    }

    /** Signs in as gw01, searches his clue list for the customer of this name and opens its row. */
    protected CustomerInfoDetailActivity detailOf(String name) {
        MainActivityNew main = openMain("gw01", null);
        signInSettled();
        CustomerManagementGWActivityNew list = clueList(main);
        ListView rows = list.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        android.widget.EditText search = list.findViewById(R.id.et_search);
        search.setText(name);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows.getAdapter().getCount() > 0
                && name.equals(((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_user_name)).getText().toString()));
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = shownRow(rows, i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_user_name)).getText().toString())) {
                tap(row.findViewById(R.id.linear));
                CustomerInfoDetailActivity detail = launch(nextStarted());
                TextView shown = detail.findViewById(R.id.tv_user_name);
                waitUntil(() -> name.equals(shown.getText().toString()));
                return detail;
            }
        }
        throw new AssertionError("not listed: " + name);
    }

    /**
     * Signs in as the online-sales consultant wx01 and taps the push of a missed call from this
     * customer: the app opens its customer detail for the online-sales consultant.
     */
    protected CustomerInfoDetailActivityConsultantTel telDetailOf(String customerBusinessId, String name) {
        openMain("wx01", null);
        signInSettled();
        PushHost.notifyOpened(RuntimeEnvironment.getApplication(), new NotificationMessage("m1", "未接通电话", name,
                "{\"pushType\":\"TZ\",\"templateCode\":\"70281019\",\"customerBusinessId\":\"" + customerBusinessId + "\"}"));
        CustomerInfoDetailActivityConsultantTel detail = launch(nextStarted());
        TextView shown = detail.findViewById(R.id.tv_user_name);
        waitUntil(() -> name.equals(shown.getText().toString()));
        return detail;
    }

    /**
     * The login screen stores the dictionary on a thread of its own and the main screen fetches the
     * user's permitted actions; a user's next tap comes after both.
     */
    protected void signInSettled() {
        String code = stub.server.Store.str(server().store.table("tcCodes").get(0).getAsJsonObject(), "code");
        waitUntil(() -> !com.galnovex.dms.cyx.utils.SqlLiteUtil.getTcNameByCode(RuntimeEnvironment.getApplication(), code).isEmpty()
                && com.orhanobut.hawk.Hawk.get("appAction") != null);
    }

    /** The next screen the app asked for, a system one (no component) included. */
    protected static Intent nextIntent() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** An intent for a screen that nothing in the app starts (or a picker started with its extras). */
    protected static Intent screen(Class<? extends android.app.Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** What a view's background shows in its present state (picked, reached or not). */
    protected static Object look(View view) {
        return view.getBackground().getCurrent().getConstantState();
    }

    /** The row at this position as the list shows it (scrolled into sight). */
    protected static View shownRow(ListView rows, int position) {
        rows.setSelection(position);
        shadowOf(getMainLooper()).idle();
        return rows.getChildAt(position - rows.getFirstVisiblePosition());
    }
}
