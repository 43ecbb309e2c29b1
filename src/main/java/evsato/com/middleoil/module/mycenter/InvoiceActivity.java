/*
 * Lists the user's invoices and lets the user open actions on one, delete one or start adding one.
 * onResume calls initList, which builds the adapter over the invoices list and posts to
 * user/invoices with InvoiceListCallback, so the list is fetched again whenever the screen
 * returns. Tapping a row highlights it and opens a bottom popup of actions from
 * R.array.addInvoice, titled with that invoice's head name. showDeleteDialog gives the invoice to
 * InvoiceDeleteClickListener, and removeInvoice posts to user/invoice_remove and hands the invoice
 * to InvoiceDeleteCallback. The register text opens AddInvoiceActivity with flag "add".
 */
package evsato.com.middleoil.module.mycenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.InvoiceAdapter;
import evsato.com.middleoil.adapter.OptionAdapter;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.config.AppConfig;
import evsato.com.middleoil.entities.InvoiceEntity;
import evsato.com.middleoil.util.ApiConstants;
import evsato.com.middleoil.util.DeviceUtils;
import evsato.com.middleoil.util.PreferenceUtils;

/**
 *
 * 管理发票
 *
 */
public class InvoiceActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    @ViewInject(R.id.listView_invoice)
    private ListView invoiceList;
    @ViewInject(R.id.textView_empty)
    private TextView emptyView;


    private HttpUtils httpClient;
    private TextView addTitleText;
    private ListView addOptionList;
    private Button deleteCancelButton;
    private Button deleteSubmitButton;
    private Button addDismissButton;
    /**
     * Rebuilt on each showAddPopup call, so this field holds the most recent popup.
     */
    PopupWindow addPopup;
    /**
     * Kept in a field; its cancel and delete listeners receive only the activity, and the invoice
     * for delete, but not the dialog.
     */
    Dialog deleteDialog;
    InvoiceAdapter invoiceAdapter;
    private String[] addInvoiceOptions;
    /**
     * The adapter is built over this same list object.
     */
    List<InvoiceEntity> invoices = new ArrayList<>();
    Intent intent = DeviceUtils.createIntent();
    /**
     * The labels for the popup's options, refilled from R.array.addInvoice on each opening.
     */
    private List<String> optionLabels = new ArrayList<>();


    /**
     * Posts the device uuid and the invoice id. The invoice is also given to InvoiceDeleteCallback
     * together with the request.
     */
    public void removeInvoice(InvoiceEntity invoice){
        RequestParams params = new RequestParams("UTF-8");
        String url = ApiConstants.baseUrl+"user/invoice_remove";
        params.addBodyParameter("uuid", DeviceUtils.getDeviceId(getApplicationContext()));
        params.addBodyParameter("id",invoice.getId());
        httpClient.send(HttpMethod.POST, url, params,
                new InvoiceDeleteCallback(InvoiceActivity.this,invoice));
    }

    public void showAddPopup(InvoiceEntity invoice){
        // Cleared first so that repeated openings do not append the labels again. For example, a
        // 3-item array stays 3 labels rather than growing to 6.
        optionLabels.clear();
        addInvoiceOptions = getResources().getStringArray(R.array.addInvoice);
        for(int i=0;i<addInvoiceOptions.length;i++){
            optionLabels.add(addInvoiceOptions[i]);
        }
        View v = LayoutInflater.from(InvoiceActivity.this).inflate(R.layout.popup_add_invoice,null);
        addPopup = new PopupWindow(v,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addTitleText = (TextView) v.findViewById(R.id.textView_addInvoice_title);
        addOptionList = (ListView) v.findViewById(R.id.listView_select_action);
        addDismissButton = (Button) v.findViewById(R.id.button_dismiss);
        addPopup.setFocusable(true);
        addPopup.setAnimationStyle(R.style.PopupWindowStyle);
        // A non-null background together with setFocusable lets an outside touch or the back key
        // dismiss the popup.
        addPopup.setBackgroundDrawable(new BitmapDrawable());
        addPopup.setTouchable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup shows. The alpha stays at
        // 0.5 until the window attributes are set again.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        addPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);

        addDismissButton.setOnClickListener(new InvoiceDismissClickListener(InvoiceActivity.this));
        // Titles the popup with the tapped invoice's head name.
        addTitleText.setText(invoice.getHead_name());
        final OptionAdapter optionAdapter = new OptionAdapter(getApplicationContext(),optionLabels);
        addOptionList.setAdapter(optionAdapter);
        addOptionList.setOnItemClickListener(new InvoiceItemClickListener(InvoiceActivity.this,optionAdapter,invoice));
        addPopup.setOnDismissListener(new InvoiceDismissListener(InvoiceActivity.this));
    }

    public void showDeleteDialog(InvoiceEntity invoice){
        View v = LayoutInflater.from(InvoiceActivity.this).inflate(R.layout.dialog_invoice_delete,null);
        deleteCancelButton = (Button) v.findViewById(R.id.button_dialog_cancle);
        deleteSubmitButton = (Button) v.findViewById(R.id.button_dialog_submit);

        // A new dialog is made on every call and replaces the field.
        deleteDialog = new Dialog(InvoiceActivity.this, R.style.transparentFrameWindowStyle);
        deleteDialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = deleteDialog.getWindow();
        window.setWindowAnimations(R.style.dialogStyle); //设置窗口弹出动画
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        deleteDialog.onWindowAttributesChanged(params);
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.show();

        deleteCancelButton.setOnClickListener(new InvoiceCancelClickListener(InvoiceActivity.this));
        deleteSubmitButton.setOnClickListener(new InvoiceDeleteClickListener(InvoiceActivity.this,invoice));

    }

    /**
     * Creates a fresh adapter and starts a new request on each call. setEmptyView shows
     * textView_empty while the adapter has no rows.
     */
    public void initList(){
        invoiceAdapter = new InvoiceAdapter(getApplicationContext(),invoices);
        invoiceList.setAdapter(invoiceAdapter);
        invoiceList.setEmptyView(emptyView);
        invoiceList.setOnItemClickListener(InvoiceActivity.this);
        loadInvoices();
    }

    /**
     * The POST returns at once and InvoiceListCallback handles the response later, so the list can
     * show as empty until then.
     */
    public void loadInvoices(){
        RequestParams params = new RequestParams("UTF-8");
        String url = ApiConstants.baseUrl+"user/invoices";
        String token = (String)PreferenceUtils.getPreference(getApplicationContext(),"token","1");
        params.addBodyParameter("uuid",DeviceUtils.getDeviceId(getApplicationContext()));
        params.addBodyParameter("token",token);
        httpClient.send(HttpMethod.POST, url, params,
                new InvoiceListCallback(InvoiceActivity.this));
    }


    public void onClick(View v){
        switch (v.getId()) {
            case R.id.imageButton_invoice_back:
                finish();
                break;
            case R.id.textView_register:
                // The Intent is shared, so "flag" is put again on every click and overwrites any
                // earlier value. With "add", AddInvoiceActivity sends a blank id.
                Bundle args = new Bundle();
                args.putString("flag", "add");
                intent.putExtras(args);
                intent.setClass(getApplicationContext(), AddInvoiceActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ViewUtils.inject(InvoiceActivity.this);
        httpClient = AppConfig.getHttpUtils();

    }

    /**
     * Reloading here lets an invoice added or changed in AddInvoiceActivity show up on return
     * without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the row, then notifyDataSetChanged redraws the list with the new selection before
        // the popup opens.
        invoiceAdapter.selectItem(position);
        invoiceAdapter.notifyDataSetChanged();
        // getItem returns Object, hence the cast. The popup then acts on this tapped invoice.
        showAddPopup((InvoiceEntity)invoiceAdapter.getItem(position));
    }
}
