/*
 * Shows a one-field form for an invoice head name and posts it to user/invoice_add, either as a
 * new invoice or as an edit of one passed in by the caller. onCreate injects the views, takes the
 * shared HttpUtils and then calls setupForm, which reads the "flag" extra and, in "change" mode,
 * the invoice to edit. A submit click checks that the field is not empty and calls submitInvoice,
 * and AddInvoiceResultCallback handles the POST result. The flag and invoice fields carry the mode
 * from setup through to submit.
 */
package evsato.com.middleoil.module.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.config.AppConfig;
import evsato.com.middleoil.entities.InvoiceEntity;
import evsato.com.middleoil.util.ApiConstants;
import evsato.com.middleoil.util.DeviceUtils;
import evsato.com.middleoil.util.PreferenceUtils;
import evsato.com.middleoil.util.ToastUtils;

/**
 *
 * 添加发票
 *
 */
public class AddInvoiceActivity extends BaseActivity{


    @ViewInject(R.id.editText_add_invoice)
    EditText headNameInput;
    @ViewInject(R.id.imageButton_clear)
    ImageButton clearButton;
    @ViewInject(R.id.textView_invoice_title)
    private TextView titleText;


    /**
     * Holds "add" or "change" as read from the intent. submitInvoice calls equals on it, so
     * setupForm must have set it before any submit.
     */
    private String flag;
    private HttpUtils httpClient;
    /**
     * Set only in "change" mode; it stays null when adding or when the intent has no
     * "invoiceEntity" extra.
     */
    private InvoiceEntity invoice;

    /**
     * Runs once from onCreate, so a return to this screen keeps the typed text and adds no
     * second HeadNameWatcher. The intent must carry a "flag" extra: a switch on a null String
     * throws NullPointerException. Only "change" alters the screen.
     */
    public void setupForm(){
        Bundle args = getIntent().getExtras();
        flag = args.getString("flag");
        switch (flag){
            case "add":
                break;
            case "change":
                titleText.setText("修改发票信息");
                invoice = (InvoiceEntity)args.getSerializable("invoiceEntity");
                if(invoice != null){
                    // The text is filled in before the watcher is added below, so this initial
                    // value does not reach HeadNameWatcher.
                    headNameInput.setText(invoice.getHead_name());
                }
                break;
        }

        headNameInput.addTextChangedListener(new HeadNameWatcher(AddInvoiceActivity.this));
    }

    public void submitInvoice(){
        RequestParams params = new RequestParams("UTF-8");
        String url = ApiConstants.baseUrl+"user/invoice_add";
        String token = (String)PreferenceUtils.getPreference(getApplicationContext(),"token","1");
        params.addBodyParameter("uuid", DeviceUtils.getDeviceId(getApplicationContext()));
        params.addBodyParameter("token",token);
        // A new invoice sends a blank id, and an edit sends the existing one. In change mode with
        // no invoice extra, no id parameter is added at all.
        if(flag.equals("add")){
            params.addBodyParameter("id","");
        }else{
            if(invoice != null){
                params.addBodyParameter("id", invoice.getId());
            }
        }
        params.addBodyParameter("head_name",headNameInput.getText().toString());
        // Address is sent blank, and default and sequence are sent as "0", whatever the form
        // holds.
        params.addBodyParameter("address","");
        params.addBodyParameter("default","0");
        params.addBodyParameter("sequence","0");
        httpClient.send(HttpMethod.POST, url, params,
                new AddInvoiceResultCallback(AddInvoiceActivity.this));
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.imagButton_addInvoice_back:
                finish();
                break;
            case R.id.imageButton_clear:
                headNameInput.setText("");
                break;
            case R.id.button_addInvoice_submit:
                // isEmpty does not trim, so a name of only spaces passes this check and is
                // submitted.
                if(!headNameInput.getText().toString().isEmpty()) {
                    submitInvoice();
                }else{
                    ToastUtils.showToast(getApplicationContext(),"请输入单位名称");
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invoice);
        ViewUtils.inject(AddInvoiceActivity.this);
        // This must be set before setupForm or any click, since submitInvoice sends through it.
        httpClient = AppConfig.getHttpUtils();
        setupForm();
    }
}
