/*
 * A WebView that shows one HTML book page and turns touch gestures into page-turn and tap
 * callbacks on a RightLeftSlitherListener. loadText stores the target size, fit mode, font size
 * and page number; the overridden loadDataWithBaseURL reads those fields and injects JavaScript
 * and CSS into the page head. In the page, window.onload runs adaptScreen to scale the page layer.
 * adaptStyle then centres the page, either with margins or by calling back through the "android"
 * bridge. That bridge also reaches the progress-dialog methods and the image callbacks.
 * onScrollChanged records horizontal scrolling so that a swipe which scrolled the content does not
 * also turn the page.
 */
package com.fenvoza.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenvoza.ebook.app.module.book.ui.activity.EBookReadingActivity;
import com.fenvoza.framework.utility.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RollListenerWebView extends WebView {
	private Context context;
	private float downX = 0, downY = 0, upX = 0, upY = 0;
	private int pointerCount;
	private RightLeftSlitherListener leftRightListener;
	private int maxWidth = 100;
	private ProgressBar bar;
	private int pagenum = 0;
	private float sw = 0, sh = 0;
	private int mFontSize = 15;
	private boolean isOrientation = false;
	private ImageClickListener imageClickListener;
	private ArrayList<String> mImgPath = new ArrayList<String>();
	/**
	 * Horizontal delta of the latest scroll callback; any non-zero value blocks both swipe
	 * callbacks until ACTION_UP resets it.
	 */
	private int xChangeValue = 0;

	public RollListenerWebView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		this.context = paramContext;
		init();
	}

	/**
	 * Unlike the other constructors, this one neither stores context nor calls init().
	 */
	public RollListenerWebView(Context paramContext) {
		super(paramContext, null);
	}

	public RollListenerWebView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		this.context = paramContext;
		init();
	}

	public void setOnRightLeftListener(RightLeftSlitherListener listener) {
		leftRightListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_MASK strips the pointer index, so ACTION_POINTER_DOWN matches for any additional
		// finger.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// A new gesture starts at one pointer; each extra finger raises the count, so pinches
			// fail the swipe test (<2) and the tap test (==1).
			pointerCount = 1;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			pointerCount++;
			break;
		case MotionEvent.ACTION_UP:
			upX = event.getX();
			upY = event.getY();
			float offsetX = Math.abs(upY - downY);
			float offsetY = Math.abs(upX - upY);
			int scrollY = getScrollY();
			if (scrollY == 0) {

			} else {
				float diff1 = Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY()));
				float diff = Math.floor(diff1) == 0 ? 0 : diff1;
				if (diff == 0) {

				} else {
					if (diff == 1) {

					} else {

					}
				}
			}
			// A swipe needs more than 200 px of horizontal travel, e.g. down at 100 and up at 350
			// gives 250. The listener is dereferenced without a null check, so
			// setOnRightLeftListener must be called before the first touch ends.
			if (upX - downX > 200 && xChangeValue == 0 && pointerCount < 2) {// 从左向右
				leftRightListener.leftToRight();
			}
			if (upX - downX < -200 && xChangeValue == 0 && pointerCount < 2) {// 从右向左
				leftRightListener.rightToLeft();
			}
			// A tap means both axes moved at most 20 px, so it can never also pass the ±200 swipe
			// tests.
			if (Math.abs(downX - upX) <= 20 && Math.abs(downY - upY) <= 20 && pointerCount == 1) {// 单击
				leftRightListener.webViewOnClick();
			}
			xChangeValue = 0;
			pointerCount = 0;
			break;
		case MotionEvent.ACTION_POINTER_UP:

			break;
		case MotionEvent.ACTION_CANCEL:

			break;
		}

		// The event is always passed on, so the WebView still scrolls and zooms after these
		// callbacks fire.
		return super.onTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Only the last callback counts; a purely vertical scroll sets this back to 0.
		xChangeValue = l - oldl;
		System.out.println("xChangeValue:" + xChangeValue);
	}

	@Override
	public void setOnScrollChangeListener(OnScrollChangeListener l) {
		super.setOnScrollChangeListener(l);
	}

	public void init() {
		WebSettings settings = this.getSettings();
		// JavaScript must be on for the injected adaptScreen, addFont and adaptStyle functions to
		// run.
		settings.setJavaScriptEnabled(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setDefaultFontSize(17);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDomStorageEnabled(true);
		settings.setSavePassword(false);
		setVerticalScrollBarEnabled(true);
		setVerticalScrollbarOverlay(true);
		setHorizontalScrollBarEnabled(false);
		setHorizontalScrollbarOverlay(false);
		setOverScrollMode(OVER_SCROLL_NEVER);
		setWebChromeClient(new WebChromeClient());
		// Exposes this view to page scripts as the global "android" object used by the injected
		// code.
		addJavascriptInterface(this, "android");
	}

	@Override
	public void setOnLongClickListener(OnLongClickListener l) {
		// The passed listener is never used; the installed one returns true, so every long click
		// is reported as handled.
		super.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				return true;
			}
		});
	}

	/** 转换px到dip，四舍五入有偏移 */
	public int px2dip(float pxValue) {
		// For example, density 3.0 and 1080 px gives 360 + 0.5, truncated to 360.
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/** 更改字号 */
	public void changeFont(int percent) {
		// Type "handle" makes adaptStyle skip its android.adaptStyle callback, so a font change
		// does not scroll the view. The percent value is divided by 15 in addFont; for example, 30
		// doubles the fitted scale.
		String javascript = "javascript:addFont(" + percent + ",\"handle\")";
		loadUrl(javascript);
	}

	public void loadText(String content, int page, float sw, float sh, boolean isOrientation, int fontSize, boolean isOnlineRead, String type) {
		// Page ids are "pf" plus the hex of page+1; for example, page 9 gives "pfa".
		this.pagenum = page + 1;
		this.sw = sw;
		this.sh = sh;
		this.isOrientation = isOrientation;
		this.mFontSize = fontSize;
		this.isOnlineRead = isOnlineRead;
		this.fromType=type;
		// Every field above must be set first, because the overridden load reads them when
		// building the scripts.
		loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
	}

	private boolean isOnlineRead = false;

	@Override
	public void loadDataWithBaseURL(final String baseUrl, String data, final String mimeType, final String encoding, final String historyUrl) {
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();
		maxWidth = px2dip(dm.widthPixels);
		String pageid = Integer.toHexString(pagenum);
		final float wpx = sw;
		float hpx = sh;
		final String changeScaleJS;
		final String adaptScreenJS;
		// In this branch the page is fitted to the height minus 20 px. With sh=800, hpx=780, and a
		// 1560 px high layer gives percent 0.5; the width is scaled by the same factor.
		if (isOrientation) {
			hpx -= 20;
			adaptScreenJS = "function adaptScreen(){"// 0自适应
					+ "android.showWaitting();" // 显示缩放progressbar
					+ "var scale = document.getElementById(\"pfscale\");" // 获取缩放图层
					+ "var pf = document.getElementById(\"pf" + pageid + "\");" // 获取页面层
					+ "var h = scale.offsetHeight;" // 获取(缩放图层)高度h（原始）
					+ "var w = scale.offsetWidth;" // 获取(缩放图层)宽度w（原始）
					+ "var percent = " + hpx + "/h;" // 计算缩放倍率percent
					+ "var dw = w*percent;"// 根据缩放倍率换算缩放后的宽度
					+ "scale.style.transform=\"scale(\"+percent+\")\";" // 设置缩放
					+ "pf.style.width = dw+\"px\";"// 设置页面层宽度dw
					+ "pf.style.height=\"" + hpx + "px\";" // 设置页面层高度hpx
					+ "hscale = percent;" // 记录缩放百分比
					+ "hpfh = " + hpx + ";"// 记录页面层高度hpx
					+ "hpfw = dw;"// 记录页面层宽度dw
					+ "adaptStyle(" + hpx + ",dw);"// 执行adaptStyle
					+ "}";

			// 缩放换算算法
			changeScaleJS = "function addFont(scaleValue,type){"// 0自适应
					+ "var percent = scaleValue/15;" // 计算缩放倍率percent
					+ "var scale = document.getElementById(\"pfscale\");" // 获取缩放图层
					+ "var v = percent*hscale;" // 计算可替换数字串
					+ "var fs = \"scale(\"+v+\")\";" // 换算实际缩放字符串
					+ "scale.style.transform=fs;"// 执行计算后的缩放
					+ "var pf = document.getElementById(\"pf" + pageid + "\");" // 获取页面层
					+ "var hv = percent*" + hpx + ";"// 根据缩放倍率算出缩放后的高度
					+ "pf.style.height=hv+\"px\";" // 设置页面层高度
					+ "var wv = percent*" + hpx + "*hpfw/hpfh;"// 根据缩放倍率算出缩放后的宽度
					+ "pf.style.width = wv+\"px\";"// 设置页面层宽度
					+ "adaptStyle(hv,wv,type);" // 执行居中算法
					+ "}";
		} else {
			// This branch fits the page to the width sw, derives the height from it and adds the
			// pfmargin class.
			adaptScreenJS = "function adaptScreen(){"// 0自适应
					+ "android.showWaitting();" // 显示缩放progressbar
					+ "var scale = document.getElementById(\"pfscale\");" // 获取缩放图层
					+ "var pf = document.getElementById(\"pf" + pageid + "\");" // 获取页面层
					+ "var h = scale.offsetHeight;" // 获取(缩放图层)高度h（原始）
					+ "var w = scale.offsetWidth;" // 获取(缩放图层)宽度w（原始）
					+ "var percent = " + wpx + "/w;" // 计算缩放倍率percent
					+ "var dh = h*percent;"// 根据缩放倍率换算缩放后的高度
					+ "scale.style.transform=\"scale(\"+percent+\")\";" // 设置缩放
					+ "pf.classList.add(\"pfmargin\");"// 自适应模式下的页面层class
					+ "pf.style.width = \"" + wpx + "px\";"// 设置页面层宽度wpx
					+ "pf.style.height=dh+\"px\";" // 设置页面层高度dh
					+ "hscale = percent;" // 记录缩放百分比
					+ "hpfh = dh;"// 记录页面层高度dh
					+ "hpfw = " + wpx + ";"// 记录页面层宽度wpx
					+ "adaptStyle(dh," + wpx + ");"// 执行adaptStyle
					+ "}";

			// addFont scales relative to hscale, the factor stored by adaptScreen, so a value of
			// 15 restores the fitted size. The other dimension follows the stored hpfh/hpfw aspect
			// ratio.
			changeScaleJS = "function addFont(scaleValue,type){"// 点击事件附加方法(字体缩放后适应)
					+ "var percent = scaleValue/15;" // 计算缩放倍率percent
					+ "var scale = document.getElementById(\"pfscale\");" // 获取缩放图层
					+ "var v = percent*hscale;" // 计算可替换数字串
					+ "var fs = \"scale(\"+v+\")\";" // 换算实际缩放字符串
					+ "scale.style.transform=fs;"// 执行计算后的缩放
					+ "var pf = document.getElementById(\"pf" + pageid + "\");" // 获取页面层
					+ "var wv = percent*" + wpx + ";"// 根据缩放倍率算出缩放后的宽度
					+ "pf.style.width=wv+\"px\";" // 设置页面层宽度
					+ "var hv = percent*" + wpx + "*hpfh/hpfw;"// 根据缩放倍率算出缩放后的高度
					+ "pf.style.height=hv+\"px\";"// 设置页面层高度
					+ "adaptStyle(hv,wv,type);" // 执行居中算法
					+ "}";
		}

		final String readJSHeight = "function headJS(){"
				+ "hscale = document.getElementById(\"pfscale\").style.transform.replace(\"scale(\",\"\").replace(\")\",\"\");"
				+ "hpfh = document.getElementById(\"pf" + pageid + "\").style.height.replace(\"px\",\"\");"
				+ "hpfw = document.getElementById(\"pf" + pageid + "\").style.width.replace(\"px\",\"\");" + "}";

		// In the page, wv and hv are half the overflow past the window. Any overflow is handed to
		// android.adaptStyle to scroll to the centre. A non-overflowing axis is centred by the
		// negative of its half-gap used as a margin. The body stays hidden until this has run.
		final String adaptStyleJS = "function adaptStyle(height,width,type){"// 判断是否需要进行居中运算
				+ "var pf = document.getElementById(\"pf" + pageid + "\");"// 获取页面层
				+ "var wv = (width - " + wpx + ")/2;"// 计算当前缩放后宽度和窗口宽度差值
				+ "var hv = (height - " + hpx + ")/2;"// 计算当前缩放后高度和窗口高度差值
				+ "if(wv>0&&hv>0){" // 宽度和高度都超出窗口范围
				+ "if(type!=\"handle\"){android.adaptStyle(width,height);}" // 回调Android端，调用adaptStyle(0自适应)
				+ "}else if(wv>0&&hv<=0){" // 仅仅宽度超出窗口范围
				+ "if(type!=\"handle\"){android.adaptStyle(width,0);}" // 回调Android端，调用adaptStyle(0自适应)
				+ "pf.style.marginTop=(-hv)+\"px\";" // 设置页面层marginTop和page居中对齐
				+ "}else if(wv<=0&&hv>0){" // 仅仅高度超出窗口范围
				+ "if(type!=\"handle\"){android.adaptStyle(0,height);}" // 回调Android端，调用adaptStyle(0自适应)
				+ "pf.style.marginLeft=(-wv)+\"px\";" // 设置页面层marginLeft和page居右对齐
				+ "}else if(wv<=0&&hv<=0){" // 宽度和高度都未超出窗口范围
				+ "pf.style.marginLeft=(-wv)+\"px\";pf.style.marginTop=(-hv)+\"px\";" // 设置页面层marginLeft,marginTop
				+ "}android.closeWaitting();" // 关闭progressbar
				+ "var body = document.getElementById(\"bodyID\");body.style.visibility=\"visible\";"// 缩放部分代码执行完成,完成页面展示
				+ "}"
				+ "window.onload=function(){adaptScreen();}";

		// When isNotEmpty is false, super.loadDataWithBaseURL is never called and nothing is
		// loaded.
		if (StringUtil.isNotEmpty(data)) {
			String fd = data;
			// Injection relies on literal "</head>" and "<body>" tags, and every occurrence is
			// replaced. The style is inserted before the same closing tag, after the script.
			String fd1 = fd.replace("</head>", "<script type=\"text/javascript\">" + "var hscale = 0;" + "var hpfh = 0;" + "var hpfw = 0;" + changeScaleJS + adaptScreenJS + adaptStyleJS + "</script></head>");
			String fd2 = fd1.replace("</head>", "<style type=\"text/css\">" + ".pfmargin{margin: 0px;padding 0px;}" + "</style></head>");
			String fd3 = fd2.replace("<body>", "<body id=\"bodyID\" style=\"margin: 0px;padding: 0px;visibility:hidden;\">");
			// Only this exact viewport meta string is removed; any other spelling is left in
			// place.
			fd = fd3.replace("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">", "");
			final String fd_1 = fd;
			post(new Runnable() {
				@Override
				public void run() {
					RollListenerWebView.super.loadDataWithBaseURL(baseUrl, fd_1, mimeType, encoding, historyUrl);
					// A new WebViewClient is installed on each load, replacing the previous one.
					RollListenerWebView.this.setWebViewClient(new WebViewClient() {
						@Override
						public void onPageFinished(WebView view, String url) {
							super.onPageFinished(view, url);
							// Re-applies the saved font size with an empty type, so adaptStyle may
							// call back to scroll the view.
							String javascript = "javascript:addFont(" + mFontSize + ",\"\")";
							loadUrl(javascript);
							float densityDPI = context.getResources().getDisplayMetrics().density;
						}
					});
				}
			});
		}
	}

	private void moveLine(final WebView webView, float fromx, float tox) {
		AnimationSet animationSet = new AnimationSet(true);
		// Moves the view horizontally over 500 ms; setFillAfter keeps it at the end position.
		TranslateAnimation mTransAnim = new TranslateAnimation(fromx, tox, 0, 0);
		mTransAnim.setDuration(500);
		mTransAnim.setFillAfter(true);
		animationSet.addAnimation(mTransAnim);
		webView.startAnimation(mTransAnim);
		mTransAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if ("LeftToRight".equals(fromType)) {

				} else if ("RightToLeft".equals(fromType)) {

				}
			}
		});
	}

	/**
	 * Set from loadText's type argument and compared with "LeftToRight" and "RightToLeft".
	 */
	private String fromType;
	
	public interface ImageClickListener {
		public void onClickImage(String path);

		public void onClickBigImage(String path);
	}

	public interface RightLeftSlitherListener {
		public void webViewOnClick();

		public void leftToRight();

		public void rightToLeft();
	}

	@JavascriptInterface
	public void showWaitting() {
		// Shows the dialog only for online reading; the context must be an EBookReadingActivity,
		// or the cast throws ClassCastException.
		if (isOnlineRead) {
			((EBookReadingActivity) context).showWebDia();
		}
	}

	@JavascriptInterface
	public void closeWaitting() {
		((EBookReadingActivity) context).dismissWebDia(true);
	}

	@JavascriptInterface
	public void adaptStyle(float width, float height) {
		float hv = 0, wv = 0;
		if (width > 0) {
			wv = (width - sw) / 2;
		}

		if (height > 0) {
			// The height difference is cut to an int before halving, so integer division applies:
			// 901.5-800 gives 101, then 50.
			hv = (int) (height - sh) / 2;
		}
		final int x = (int) wv;
		final int y = (int) hv;
		// JavaScript bridge calls arrive off the UI thread, so scrollTo is posted to the view.
		post(new Runnable() {
			@Override
			public void run() {
				scrollTo(x, y);
			}
		});
	}

	@JavascriptInterface
	public void tosh(int index) {
		// The index is sent as a string, and imageClickListener must already be set.
		imageClickListener.onClickImage(index + "");
		System.out.println("imageClickListener    " + index);
	}

	@JavascriptInterface
	public void toshowImageName(String imageName) {
		System.out.println("bigImage    " + imageName);
		String str = "";
		// Matches by substring; the last matching path wins, and "" is passed when nothing
		// matches.
		for (String string : mImgPath) {
			if (string.indexOf(imageName) >= 0) {
				str = string;
			}
		}
		imageClickListener.onClickBigImage(str + "");
	}

	@JavascriptInterface
	public void getList(String[] path) {
		for (int j = 0; j < path.length; j++) {
			// Paths are appended and never cleared, so repeated calls accumulate duplicates.
			mImgPath.add(path[j]);
		}
	}

	public void setOnImageClickListener(ImageClickListener imageClickListener) {
		this.imageClickListener = imageClickListener;
	}

	/**
	 * Copies only the top-level keys; nested values stay JSONObject or JSONArray. Returns null
	 * when parsing fails.
	 */
	private Map<String, Object> getMapForJson(String jsonStr) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonStr);

			Iterator<String> keyIter = jsonObject.keys();
			String key;
			Object value;
			Map<String, Object> valueMap = new HashMap<String, Object>();
			while (keyIter.hasNext()) {
				key = (String) keyIter.next();
				value = jsonObject.get(key);
				valueMap.put(key, value);
			}
			return valueMap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
