/*
 * Builds a header block from a layout containing a slide pager with indicator dots and two advert
 * slots. Construction looks up the child views and immediately calls refresh. refresh posts two
 * requests, each carrying the device id, to the sliders and piles endpoints. HeadDataCallback and
 * PileDataCallback receive this view to handle the replies. Most fields are package-visible so
 * those callbacks and SliderHandler can reach the pager, lists and views directly.
 */
package evsato.com.middleoil.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.config.AppConfig;
import evsato.com.middleoil.entities.AdvertEntity;
import evsato.com.middleoil.util.ApiConstants;
import evsato.com.middleoil.util.DeviceUtils;
import evsato.com.middleoil.util.ViewPagerBean;

public class HeadView extends RelativeLayout {

	List<AdvertEntity> advertList  = new ArrayList<>();
	List<AdvertEntity> pileList  = new ArrayList<>();
	/**
	 * SliderHandler reads this list's size to decide when the pager wraps back to the first page.
	 */
	ArrayList<ViewPagerBean> sliders = new ArrayList<ViewPagerBean>();
	boolean running = true;
	/**
	 * Created with this view, so its messages advance this header's viewPager on the thread that
	 * constructed it.
	 */
	Handler slideHandler = new SliderHandler(this);
	Context context;
	

	private HttpUtils httpUtils;
	BitmapUtils bitmapUtils;
	ViewPager viewPager;
	LinearLayout circleLayout;
	ImageView advertImage1;
	TextView advertText1;
	TextView advertName1;
	ImageView advertImage2;
	TextView advertText2;
	TextView advertName2;
	
	public HeadView(Context context) {
		super(context);
		this.context = context;
		// The shared HttpUtils and BitmapUtils come from AppConfig rather than being created per
		// header.
		httpUtils = AppConfig.getHttpUtils();
		bitmapUtils = AppConfig.getBitmapUtils();

		// The layout must be inflated into this view before the findViewById calls, or they would
		// return null.
		inflate(context, R.layout.include_netoil_heder, this);
		viewPager = (ViewPager)findViewById(R.id.viewPager_netoil);
		circleLayout = (LinearLayout)findViewById(R.id.linearLayout_circle);
		advertImage1 = (ImageView)findViewById(R.id.imageView01);
		advertText1 = (TextView)findViewById(R.id.textView_advert_01);
		advertName1 = (TextView)findViewById(R.id.textView_advert_name01);

		advertImage2 = (ImageView)findViewById(R.id.imageView02);
		advertText2 = (TextView)findViewById(R.id.textView_advert_02);
		advertName2 = (TextView)findViewById(R.id.textView_advert_name02);
		refresh();
	}



	/**
	 * Each call sends both requests again. Nothing here cancels earlier requests or ignores their
	 * replies.
	 */
	public void refresh(){
		loadSliders();
		loadPiles();
	}

	public void loadSliders(){
		String url = ApiConstants.baseUrl + "ad/sliders";
		RequestParams params = new RequestParams("UTF-8");
        // The device id is sent as a UTF-8 form body parameter named uuid.
        params.addBodyParameter("uuid", DeviceUtils.getDeviceId(context));
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new HeadDataCallback(this));
	}

	public void loadPiles(){
		String url = ApiConstants.baseUrl + "ad/piles";
		RequestParams params = new RequestParams("UTF-8");
		params.addBodyParameter("uuid", DeviceUtils.getDeviceId(context));
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new PileDataCallback(this));
	}
}
