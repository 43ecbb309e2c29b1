/*
 * Robolectric tests of the invoice screens against ApiServer. They cover the option popup on the
 * list and its edit and delete entries, adding and changing a head name through
 * AddInvoiceActivity, the empty-name check, and the toast each screen shows when the server is
 * stopped. Each test starts a new server holding one invoice. Server state lasts for the whole
 * test, so a second InvoiceActivity started later shows whether a change really reached the
 * server. submit runs the add screen between pausing and resuming the list, and the list is read
 * again only after resume and a settle.
 */
package evsato.com.middleoil.module.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.entities.InvoiceEntity;
import evsato.com.middleoil.host.ApiServer;
import evsato.com.middleoil.util.ToastUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoices listed, edited, removed and added through the server, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {
    /**
     * Toast every failed request must show.
     */
    private static final String NETWORK_TOAST = "亲，网络连接不稳定哦，请重试";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.serve();
        ToastUtils.toastEnabled = true;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void invoiceListPopupEditAndDeleteThroughServer() throws Exception {
        InvoiceActivity a = start(InvoiceActivity.class, new Intent());
        ListView list = a.findViewById(R.id.listView_invoice);
        assertEquals("上海产油科技有限公司", text(row(list, 0), R.id.textView_item_invoice));
        assertEquals(View.GONE, a.findViewById(R.id.textView_empty).getVisibility());

        // Tapping row 0 opens the options popup, titled with that invoice, and shows the row's
        // mark. Option 1 edits and option 2 deletes.
        ListView options = openOptions(a, list);
        assertEquals("上海产油科技有限公司", text(popup().getContentView(), R.id.textView_addInvoice_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imageView_item_invoice).getVisibility());
        options.performItemClick(null, 1, 1);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddInvoiceActivity.class.getName(), edit.getComponent().getClassName());
        // An edit opens the add screen with flag "change" and the chosen invoice, id "1", and
        // closes the popup.
        assertEquals("change", edit.getStringExtra("flag"));
        assertEquals("1", ((InvoiceEntity) edit.getSerializableExtra("invoiceEntity")).getId());
        assertFalse(popup().isShowing());

        openOptions(a, list).performItemClick(null, 2, 2);
        server.settle();
        // Delete asks for confirmation; the request goes out only after the dialog's submit
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_submit).performClick();
        server.settle();
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.textView_empty).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A fresh list screen shows no invoices, proving the delete reached the server.
        assertEquals(0, ((ListView) start(InvoiceActivity.class, new Intent()).findViewById(R.id.listView_invoice)).getCount());
    }

    @Test
    public void addAndChangeInvoiceThroughServer() throws Exception {
        ActivityController<InvoiceActivity> screen = Robolectric.buildActivity(InvoiceActivity.class, new Intent()).setup();
        InvoiceActivity a = screen.get();
        server.settle();
        ListView list = a.findViewById(R.id.listView_invoice);

        a.findViewById(R.id.textView_register).performClick();
        // A new invoice starts with an empty field and is appended after the existing one, making
        // two.
        submit(screen, shadowOf(a).getNextStartedActivity(), "", "浦东加油有限公司");
        assertEquals(2, list.getCount());
        assertEquals("浦东加油有限公司", text(row(list, 1), R.id.textView_item_invoice));

        openOptions(a, list).performItemClick(null, 1, 1);
        // Changing prefills the current name, replaces row 0 and keeps the count at two.
        submit(screen, shadowOf(a).getNextStartedActivity(), "上海产油科技有限公司", "上海产油集团");
        assertEquals(2, list.getCount());
        assertEquals("上海产油集团", text(row(list, 0), R.id.textView_item_invoice));
    }

    @Test
    public void emptyHeadNameToastsAndSendsNothing() throws Exception {
        AddInvoiceActivity add = start(AddInvoiceActivity.class, new Intent().putExtra("flag", "add"));
        add.findViewById(R.id.button_addInvoice_submit).performClick();
        server.settle();
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // A new list still holds one invoice, so nothing was sent.
        assertEquals(1, ((ListView) start(InvoiceActivity.class, new Intent()).findViewById(R.id.listView_invoice)).getCount());
    }

    @Test
    public void failedRequestsToastAndChangeNothing() throws Exception {
        InvoiceActivity a = start(InvoiceActivity.class, new Intent());
        ListView list = a.findViewById(R.id.listView_invoice);
        // The server is stopped from here on, so every request below fails.
        server.stop();
        openOptions(a, list).performItemClick(null, 2, 2);
        server.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_submit).performClick();
        server.settle();
        assertEquals(NETWORK_TOAST, ShadowToast.getTextOfLatestToast());
        // The failed delete leaves the list untouched.
        assertEquals(1, list.getCount());

        AddInvoiceActivity add = start(AddInvoiceActivity.class, new Intent().putExtra("flag", "add"));
        ((TextView) add.findViewById(R.id.editText_add_invoice)).setText("浦东加油有限公司");
        // Clears the delete's toast, so only the add screen's own toast can pass the check.
        ShadowToast.reset();
        add.findViewById(R.id.button_addInvoice_submit).performClick();
        server.settle();
        assertEquals(NETWORK_TOAST, ShadowToast.getTextOfLatestToast());
        // The add screen stays open after a failed submit.
        assertFalse(add.isFinishing());

        // Each screen that loads on start must show the network toast when that load fails.
        for (Class<? extends Activity> screen : List.of(InvoiceActivity.class, PersonalCenterActivity.class,
                LoveCarActivity.class, SelectBrandActivity.class)) {
            ShadowToast.reset();
            start(screen, new Intent());
            assertEquals(screen.getSimpleName(), NETWORK_TOAST, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Types a head name into the add screen the list started, submits it and returns to the list. */
    private void submit(ActivityController<InvoiceActivity> screen, Intent started, String shown, String name) throws Exception {
        // The list is paused while the add screen runs, and resumed afterwards.
        screen.pause();
        ActivityController<AddInvoiceActivity> addScreen = Robolectric.buildActivity(AddInvoiceActivity.class, started).setup();
        server.settle();
        AddInvoiceActivity add = addScreen.get();
        TextView input = add.findViewById(R.id.editText_add_invoice);
        // shown is the field's expected start: empty for an add, the current name for a change.
        assertEquals(shown, input.getText().toString());
        input.setText(name);
        // Pausing and resuming the add screen must keep what was typed.
        addScreen.pause().resume();
        assertEquals("leaving and returning keeps the typed name", name, input.getText().toString());
        add.findViewById(R.id.button_addInvoice_submit).performClick();
        server.settle();
        assertTrue(add.isFinishing());
        screen.resume();
        // After resuming, the list is read only after a settle, so it reflects the server.
        server.settle();
    }

    private ListView openOptions(InvoiceActivity a, ListView list) throws Exception {
        list.performItemClick(list.getChildAt(0), 0, 0);
        server.settle();
        // The options list is taken from the latest popup, the one the tap just opened.
        return popup().getContentView().findViewById(R.id.listView_select_action);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        server.settle();
        return activity;
    }

    private static View row(ListView list, int position) {
        // With no convert view, the adapter builds a fresh row for the position.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
